/*
 * Shows a scrolling list of exercises. Each row has a directive, a name, an animated preview, an
 * optional video button and an info drawer with a pager that can open and close. onBindViewHolder
 * sets up each row from mExercises, mIsExpandedMap and mIsSubscribed, and the holder's onClick
 * updates the map when the tab or preview is tapped. Every user action goes to the
 * DetailsCallback, so setCallback should come before rows are created, because each holder copies
 * the callback when it is made. setExercises and setSubscribed replace state and rebind every row.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.ImageUtils;
import com.obtenex.suspension_trainer.utils.StringUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder> {
    private DetailsCallback mCallback;
    private Resources mResources;
    private DetailsContext mDetailsContext;
    private List<ExerciseGroupExercise> mExercises;
    /**
     * Holds the positions whose drawer is open. Missing keys read as false, so every row starts
     * closed.
     */
    private SparseBooleanArray mIsExpandedMap = new SparseBooleanArray();
    private boolean mIsSubscribed = false;

    public DetailsAdapter(Resources resources, List<ExerciseGroupExercise> exercises, DetailsContext detailsContext) {
        mResources = resources;
        mExercises = exercises;
        mDetailsContext = detailsContext;
        // Only the WORKOUT context is locked behind a subscription. Any other context, including
        // null, starts unlocked until setSubscribed changes it.
        if (mDetailsContext != DetailsContext.WORKOUT) {
            mIsSubscribed = true;
        }
    }

    public void setCallback(DetailsCallback callback) {
        mCallback = callback;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.details_item, parent, false);

        // The holder keeps its own copy of mCallback, so a callback set after this point never
        // reaches holders that already exist.
        return new DetailsViewHolder(itemView, mCallback);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, final int position) {
        // The first row has no row above it, so its top shadow is hidden, and every later row
        // shows it.
        if (position == 0) {
            holder.mTopShadow.setVisibility(View.GONE);
        } else {
            holder.mTopShadow.setVisibility(View.VISIBLE);
        }
        if (!mExercises.isEmpty()) {
            ExerciseGroupExercise egx = mExercises.get(position);
            final Exercise exercise = egx.getExercise();

        /* Directive and name for workouts, only the name as directive for exercises */
            if (mDetailsContext == DetailsContext.WORKOUT) {
                holder.mDirective.setText(StringUtils.getDirectiveText(mResources, egx));
                holder.mName.setText(exercise.getName());
            } else if (mDetailsContext == DetailsContext.EXERCISE) {
                holder.mDirective.setText(exercise.getName());
                holder.mName.setVisibility(View.GONE);
            }

        /* Load the animated gif of the first exercise info */
            holder.mAnimation.setHierarchy(ImageUtils.getScaledHierarchy(mResources));
            // Needs at least one ExerciseInfo per exercise, and the URL of the first one drives
            // the row preview.
            holder.mAnimation.setController(ImageUtils.getGifController(exercise.getExerciseInfos().get(0).getUrl()));

        /* Check to see if there is a video for this exercise */
            if (exercise.getYouTubeId() != null || !exercise.getVideoUrl().isEmpty()) {
                holder.mVideoButton.setVisibility(View.VISIBLE);
                holder.mVideoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Subscription is checked at click time, so setSubscribed also affects
                        // rows that were bound earlier.
                        if (mIsSubscribed) {
                            mCallback.onPlayVideo(exercise.getYouTubeId(), exercise.getVideoUrl());
                        } else {
                            mCallback.onNotSubscribed();
                        }
                    }
                });
            } else {
                holder.mVideoButton.setVisibility(View.GONE);
            }

        /* Check to see if the info drawer is in an expanded state */
            if (mIsExpandedMap.get(position)) {
                holder.mDrawer.setVisibility(View.VISIBLE);
                mCallback.onUpdateAdapter(position, holder.mPager, holder.mIndicator);
            } else {
                holder.mDrawer.setVisibility(View.GONE);
            }

        /* Show lock if user isn't subscribed */
            if (mIsSubscribed) {
                holder.mLock.setVisibility(View.GONE);
            } else {
                holder.mLock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The expanded map keeps its keys. A drawer open at position 2 stays open for whichever
     * exercise now sits at position 2.
     */
    public void setExercises(List<ExerciseGroupExercise> exercises) {
        mExercises = exercises;
        notifyDataSetChanged();
    }

    public void setSubscribed(boolean subscribed) {
        mIsSubscribed = subscribed;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }

    class DetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exercise_directive) TextView mDirective;
        @BindView(R.id.exercise_name) TextView mName;
        @BindView(R.id.preview_animation) SimpleDraweeView mAnimation;
        @BindView(R.id.preview_lock) RelativeLayout mLock;
        @BindView(R.id.video_button) ImageView mVideoButton;
        @BindView(R.id.info_drawer) ViewGroup mDrawer;
        @BindView(R.id.info_pager) ViewPager mPager;
        @BindView(R.id.info_pager_indicator) CirclePageIndicator mIndicator;
        @BindView(R.id.info_drawer_tab) ImageView mTab;
        @BindView(R.id.top_shadow) View mTopShadow;

        private DetailsCallback mCallback;

        DetailsViewHolder(View itemView, DetailsCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCallback = callback;
        }

        /**
         * Toggles the drawer at this holder's current adapter position. An open drawer is
         * collapsed and its key deleted, and a closed one is expanded and marked true, so later
         * binds show the same state. When not subscribed, only onNotSubscribed is called and the
         * map does not change.
         */
        @OnClick({R.id.info_drawer_tab, R.id.preview_animation})
        void onClick() {
            if (mIsSubscribed) {
                if (mIsExpandedMap.get(getAdapterPosition())) {
                    mCallback.onCollapse(mDrawer, getAdapterPosition());
                    mIsExpandedMap.delete(getAdapterPosition());
                } else {
                    mCallback.onExpand(mDrawer, getAdapterPosition(), mPager, mIndicator);
                    mIsExpandedMap.put(getAdapterPosition(), true);
                }
            } else {
                mCallback.onNotSubscribed();
            }
        }
    }
}
