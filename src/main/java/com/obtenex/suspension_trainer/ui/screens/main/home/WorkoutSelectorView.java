/*
 * A horizontal workout selector: setWorkoutTexts fills the inner LinearLayout with one
 * WorkoutSelectorItemView per title and wires touch handling that reports the tapped index to the
 * listener, while setSelectedWorkout marks one item selected so its touches are ignored. The
 * triangle and the item strip are placed horizontally against a target x, each clamped by
 * constrain so it stays within the screen width. The strip's position is applied only on the next
 * layout pass, when its width is known.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutSelectorView extends LinearLayout {

    @BindView(R.id.workout_selector_layout)
    LinearLayout mRectangle;
    @BindView(R.id.workout_selector_triangle)
    ImageView mTriangle;

    /**
     * Items in display order; the index in this list is the position passed to the listener. Each
     * setWorkoutTexts call replaces the list rather than clearing it.
     */
    private ArrayList<WorkoutSelectorItemView> mViews = new ArrayList<>();
    private OnItemClickedListener mListener;

    public WorkoutSelectorView(Context context) {
        super(context);
        init(context);
    }

    public WorkoutSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkoutSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_workout_selector, this);
        ButterKnife.bind(this);
    }

    public void setWorkoutTexts(List<String> titles) {
        mViews = new ArrayList<>();
        // Old items are removed so repeated calls do not stack one list of items on another.
        mRectangle.removeAllViews();
        for (String title : titles) {
            WorkoutSelectorItemView itemView = new WorkoutSelectorItemView(getContext());
            itemView.setText(title);
            mRectangle.addView(itemView);
            mViews.add(itemView);
            itemView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A selected item consumes every event without pressing or reporting, so
                    // tapping the current workout does nothing.
                    if (v.isSelected()) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) v.setPressed(true);
                    // On release the item is reported only if it is still pressed, then every
                    // item's pressed state is cleared; returning true consumes the events, so the
                    // items' own click handling never runs.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (mListener != null && v.isPressed()) {
                            mListener.onItemClicked(mViews.indexOf(v));
                        }
                        for (View view : mViews) {
                            view.setPressed(false);
                        }
                    }
                    return true;
                }
            });
        }
    }

    public void setSelectedWorkout(int index) {
        for (View view : mViews) {
            view.setSelected(false);
        }
        // A negative index only clears the selection; any other index must be below the item count
        // or get throws.
        if (index >= 0) {
            mViews.get(index).setSelected(true);
        }
    }

    public void setTriangleCenter(float x, int screenWidth) {
        // Centers the triangle on x, clamped to [0, screenWidth - width]; with width 40 on a 1080
        // screen, x 100 gives 80 and x 10 gives 0.
        mTriangle.setX(constrain(x - mTriangle.getWidth() / 2, 0, screenWidth - mTriangle.getWidth()));
    }

    public void setRectangleProportional(float x, int screenWidth, float proportion) {
        // Deferred to the next layout change so the rectangle's laid-out width is read; the
        // listener removes itself, so each call positions the strip once.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Puts x at the given fraction of the strip's width: x 500, width 600 and
                // proportion 0.66 give 500 - 396 = 104, which is within the 480 limit for a 1080
                // screen.
                mRectangle.setX(constrain(x - mRectangle.getWidth() * proportion, 0, screenWidth - mRectangle.getWidth()));
                removeOnLayoutChangeListener(this);
            }
        });
    }

    public void setRectangleProportional(float x, int screenWidth) {
        setRectangleProportional(x, screenWidth, 0.66f);
    }

    /**
     * When max is below min, as when the view is wider than the screen, the result is min.
     */
    private float constrain(float val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

}
