/*
 * A custom card showing a trainer's avatar, name and description, plus a play button for sample
 * audio. Each constructor inflates the card layout into itself. The XML constructors first read
 * optional name, description and avatar attributes and apply them as starting values. The String
 * and resource-id setters can overwrite those values later, and setSampleClicker wires the play
 * button.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class TrainerSelectionView extends LinearLayout {

    private TextView mNameView;
    private TextView mDescriptionView;
    private SimpleDraweeView mAvatarView;
    private ImageView mSampleView;

    public TrainerSelectionView(@NonNull Context context) {
        super(context);
        // No attributes exist here, so no starting values are applied.
        initializeUi(null);
    }

    public TrainerSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        XmlData data = getDataFromXml(attrs);
        initializeUi(data);
    }

    public TrainerSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        XmlData data = getDataFromXml(attrs);
        initializeUi(data);
    }


    @NonNull
    private XmlData getDataFromXml(AttributeSet attrs) {
        // The default style attribute and default style resource are both 0, so only values set on
        // the tag itself (or its style) are read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TrainerSelectionView, 0, 0);
        String name = a.getString(R.styleable.TrainerSelectionView_trainerName);
        String description = a.getString(R.styleable.TrainerSelectionView_trainerDescription);
        // 0 marks an unset avatar; setAvatar(int) skips it, so the layout's own image stays.
        int avatar = a.getResourceId(R.styleable.TrainerSelectionView_trainerAvatar, 0x0);
        // Returns the TypedArray for reuse, which is why all values are read into XmlData before
        // this line.
        a.recycle();
        return new XmlData(name, description, avatar);
    }

    private void initializeUi(@Nullable XmlData data) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated layout becomes a child of this view and v is this
        // view itself, so the lookups below search the new children.
        View v = inflater.inflate(R.layout.view_trainer_selection, this, true);
        mNameView = (TextView) v.findViewById(R.id.trainer_selection_name);
        mDescriptionView = (TextView) v.findViewById(R.id.trainer_selection_description);
        mAvatarView = (SimpleDraweeView) v.findViewById(R.id.trainer_selection_avatar);
        mSampleView = (ImageView) v.findViewById(R.id.trainer_selection_play);

        // Missing string attributes come back null and set empty text. Null data, from the
        // Context-only constructor, leaves the inflated layout as it is.
        if (data != null) {
            setName(data.mName);
            setDescription(data.mDescription);
            setAvatar(data.mAvatarRes);
        }
    }

    public void setName(@Nullable String name) {
        mNameView.setText(name);
    }

    public void setName(@StringRes int nameRes) {
        mNameView.setText(nameRes);
    }

    public void setDescription(@Nullable String description) {
        mDescriptionView.setText(description);
    }

    public void setDescription(@StringRes int descriptionRes) {
        mDescriptionView.setText(descriptionRes);
    }

    public void setAvatar(@DrawableRes int avatarRes) {
        if(avatarRes != 0) {
            mAvatarView.setImageResource(avatarRes);
        }
    }

    public void setAvatar(@Nullable String uri) {
        mAvatarView.setImageURI(uri);
    }

    public void setSampleClicker(@NonNull OnClickListener clickListener) {
        mSampleView.setOnClickListener(clickListener);
    }

    /**
     * A plain holder that keeps attribute reading separate from applying. Its three fields match
     * the three styleable attributes one to one.
     */
    private class XmlData {
        String mName;
        String mDescription;
        @DrawableRes int mAvatarRes;

        XmlData(String name, String description, int avatarRes) {
            mName = name;
            mDescription = description;
            mAvatarRes = avatarRes;
        }
    }
}
