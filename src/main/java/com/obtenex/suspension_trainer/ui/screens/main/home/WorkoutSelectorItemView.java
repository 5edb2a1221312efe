/*
 * Selectable row showing an all-caps label and a check mark, whose colors follow the view's
 * pressed, selected and completed states. Each state setter stores its state and then recomputes
 * colors in update, which ranks pressed over selected, selected over complete, and complete over
 * the default look. Every constructor inflates and binds before setPressed(false) paints the first
 * colors.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;

public class WorkoutSelectorItemView extends LinearLayout {

    @BindView(R.id.workout_selector_item_text)
    TextView mText;

    @BindView(R.id.workout_selector_item_check)
    ImageView mCheck;

    /**
     * Not a built-in View state, so setComplete keeps it here and update reads it through
     * isComplete.
     */
    private boolean mComplete;

    public WorkoutSelectorItemView(Context context) {
        super(context);
        init(context);
    }

    public WorkoutSelectorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkoutSelectorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_workout_selector_item, this);
        ButterKnife.bind(this);
        mText.setAllCaps(true);
        // Calls the override below, painting the initial colors once the views are bound.
        setPressed(false);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    public void setComplete(boolean complete) {
        mComplete = complete;
        update();
        // INVISIBLE keeps the check's space, so labels stay aligned whether or not a row is
        // complete.
        mCheck.setVisibility(complete ? View.VISIBLE : View.INVISIBLE);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * The theme color is resolved on every update; a row that is both selected and complete shows
     * the gray selected background with theme-colored text, since selected is checked first.
     */
    private void update() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.themeGenderColor, value, true);
        int color = value.data;
        if (isPressed()) {
            setBackgroundColor(color);
            mText.setTextColor(getResources().getColor(R.color.text_secondary));
        } else if (isSelected()) {
            setBackgroundColor(getResources().getColor(R.color.indicator_gray));
            mText.setTextColor(color);
        } else if (isComplete()) {
            setBackgroundColor(getResources().getColor(R.color.background_main));
            mText.setTextColor(getResources().getColor(R.color.text_paywall));
        } else {
            setBackgroundColor(getResources().getColor(R.color.background_main));
            mText.setTextColor(getResources().getColor(R.color.text_primary));
        }
    }

    public boolean isComplete() {
        return mComplete;
    }

}
