/*
 * Lists a workout's exercises as preview rows, each with a name, an animated image, a selection
 * overlay, a lock shown to non-subscribers and a completion check. Tapping a row reports its
 * position to the item selector and redraws all rows, so the overlay follows mSelected. Tapping a
 * check flips it and reports the new state to the completion selector, which is also asked for
 * each row's stored state at bind time. On the first bind of position 0 the adapter clicks that
 * row itself, so the first exercise starts out selected.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying workout previews
 *
 */
public class WorkoutPreviewStreamingAdapter extends RecyclerView.Adapter<WorkoutPreviewStreamingAdapter.WorkoutPreviewViewHolder> {

    /**
     * The constructor copies the given items into this list, so adding or removing items in the
     * caller's list does not change the rows.
     */
    private List<ExerciseGroupExercise> mExercises = new ArrayList<>();
    private Integer mSelected = 0;
    private WorkoutPreviewItemSelector mSelector;
    private ExerciseCompletionSelector mCompletionSelector;
    /**
     * True until the first row click, which is the adapter's own click on position 0. That click
     * skips notifyDataSetChanged, so no full redraw is requested from inside onBindViewHolder.
     * Once false, it stays false for this adapter.
     */
    private boolean mIsInit;
    private boolean mIsSubscribed;

    interface WorkoutPreviewItemSelector {
        void onItemSelected(int index, ExerciseGroupExercise exercise);
    }

    interface ExerciseCompletionSelector {
        void onCheckSelected(int index, int exerciseId, boolean isChecked);
        boolean isExerciseCompleted(int index, int exerciseId);
    }

    WorkoutPreviewStreamingAdapter(List<ExerciseGroupExercise> exercises,
                          WorkoutPreviewItemSelector selector,
                          ExerciseCompletionSelector completionSelector) {
        mExercises.addAll(exercises);
        mSelector = selector;
        mCompletionSelector = completionSelector;
        mIsInit = true;
    }

    @NonNull
    @Override
    public WorkoutPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_preview, parent, false);
        return new WorkoutPreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutPreviewViewHolder holder, int position) {
        final ExerciseGroupExercise exercise = mExercises.get(position);
        holder.mName.setText(exercise.getExercise().getName());

        holder.mImage.setController(ImageUtils.getGifController(exercise.getExercise().getImageUrl()));

        holder.itemView.setOnClickListener(view -> {
            // getAdapterPosition gives the row's position at click time rather than the position
            // captured when it was bound.
            mSelected = holder.getAdapterPosition();
            mSelector.onItemSelected(mSelected, exercise);
            if (mIsInit) {
                mIsInit = false;
            } else {
                // Redrawing every row moves the selected overlay from the old row to the new one.
                notifyDataSetChanged();
            }
        });

        if (mSelected != null &&  position == mSelected) {
            holder.mOverlay.setSelected(true);
        } else {
            holder.mOverlay.setSelected(false);
        }

        if (mIsSubscribed) {
            holder.mLock.setVisibility(View.GONE);
        } else {
            holder.mLock.setVisibility(View.VISIBLE);
        }

        holder.mCheck.setSelected(mCompletionSelector.isExerciseCompleted(
                holder.getAdapterPosition(),
                exercise.getExerciseId()));

        holder.mCheck.setOnClickListener(view -> {
            holder.mCheck.setSelected(!holder.mCheck.isSelected());
            mCompletionSelector.onCheckSelected(
                    holder.getAdapterPosition(),
                    exercise.getExerciseId(),
                    holder.mCheck.isSelected());
        });

        // Fires only while mIsInit is true, so position 0 is selected automatically once; the
        // click then clears mIsInit.
        if (position == 0 && mIsInit) {
            holder.itemView.performClick();
        }
    }

    void setSubscribed(boolean isSubscribed) {
        mIsSubscribed = isSubscribed;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }

    class WorkoutPreviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.preview_exercise_name)
        TextView mName;

        @BindView(R.id.preview_exercise_image)
        SimpleDraweeView mImage;

        @BindView(R.id.preview_exercise_overlay)
        View mOverlay;

        @BindView(R.id.preview_lock)
        RelativeLayout mLock;

        @BindView(R.id.preview_check)
        ImageView mCheck;

        WorkoutPreviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
