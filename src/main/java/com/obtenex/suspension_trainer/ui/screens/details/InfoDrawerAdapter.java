package com.obtenex.suspension_trainer.ui.screens.details;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.List;

import uk.co.deanwild.flowtextview.FlowTextView;

/**
 * Pages through info entries inside the info drawer, and each page shows text, an animated image
 * or both. instantiateItem inflates a page, adds it to the container, binds mText and mFrame to
 * that page's views and then fills it. Because of that, those two fields point at the most
 * recently created page. getItemPosition returns POSITION_NONE, so after setInfos the pager
 * rebuilds its pages instead of keeping the old ones.
 */
public class InfoDrawerAdapter extends PagerAdapter {
    @BindView(R.id.exercise_step_text) FlowTextView mText;
    @BindView(R.id.exercise_step_image) SimpleDraweeView mFrame;

    private List<ExerciseInfo> mInfos;
    private DetailsContext mDetailsContext;
    private Context mContext;

    public InfoDrawerAdapter(Context context, List<ExerciseInfo> infos, DetailsContext detailsContext) {
        mContext = context;
        mInfos = infos;
        mDetailsContext = detailsContext;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater
                .from(mContext)
                .inflate(R.layout.info_drawer_page, container, false);

        // The page is attached here because the pager expects instantiateItem to add the view it
        // returns, and destroyItem later removes that same view.
        container.addView(layout);
        ButterKnife.bind(this, layout);

        ExerciseInfo info = mInfos.get(position);

    /* For text exercise info */
        if (info.getText() != null) {
            mText.setText(info.getText());
            TypedValue value = new TypedValue();
            // The dimension is read as a raw float through TypedValue and passed to setTextSize
            // without conversion.
            mContext.getResources().getValue(R.dimen.info_pager_text_size, value, true);
            mText.setTextSize(value.getFloat());
        } else {
        /* For gif exercise info */
        /* Choose frame size based on the layout context */
            if (mDetailsContext == DetailsContext.WORKOUT) {
                mFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (mDetailsContext == DetailsContext.EXERCISE || mDetailsContext == DetailsContext.LANDSCAPE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFrame.getLayoutParams();
                int height = (mDetailsContext == DetailsContext.EXERCISE) ?
                        (int) mContext.getResources().getDimension(R.dimen.info_pager_height) :
                        ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = height;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, 0);
                mFrame.setLayoutParams(params);
            }
            // Every image page fills the width, whatever the context.
            mFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    /* Use animated gifs for info pages after the first */
        if (info.getUrl() != null && position != 0) {
            DraweeController controller = ImageUtils.getGifController(info.getUrl());
            GenericDraweeHierarchy hierarchy = ImageUtils.getScaledHierarchy(mContext.getResources());
            mFrame.setHierarchy(hierarchy);
            mFrame.setController(controller);
        } else {
            mFrame.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page layout returned by instantiateItem, which is why it can be cast
        // to View.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own layout view, because instantiateItem returns that view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so a data change recreates pages
        // instead of reusing them.
        return POSITION_NONE;
    }

    public void setInfos(List<ExerciseInfo> infos) {
        mInfos = infos;
        notifyDataSetChanged();
    }
}
