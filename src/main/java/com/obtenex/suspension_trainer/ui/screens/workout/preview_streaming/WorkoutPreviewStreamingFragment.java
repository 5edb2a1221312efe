/*
 * Drives the workout preview screen: it shows the exercise list, plays the selected exercise's
 * video and keeps the player behind the subscription. On resume it asks the presenter for
 * exercises and subscription state. loadExercises builds the adapter that setSubscribed then
 * updates, so the exercises must arrive first. A row selection goes through onItemSelected, which
 * reports the index to WorkoutActivity and, for subscribers, reuses one ExoPlayer, using a proxy
 * URL for downloaded videos and the HLS stream otherwise. Completion checks pass straight to the
 * presenter, and the mute state carries over to a newly created player.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.ExoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutComponent;
import com.obtenex.suspension_trainer.utils.StringUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

import javax.inject.Inject;

/**
 * UI controller for the workout preview fragment
 *
 */
public class WorkoutPreviewStreamingFragment extends ObtenexFragment
        implements WorkoutPreviewStreamingContract.View,
        WorkoutPreviewStreamingAdapter.WorkoutPreviewItemSelector,
        WorkoutPreviewStreamingAdapter.ExerciseCompletionSelector {

    /**
     * Both fields are injected in onCreateView, and only when the activity supplies a
     * WorkoutComponent.
     */
    @Inject WorkoutPreviewStreamingContract.Presenter mPresenter;
    @Inject LinearLayoutManager mLayoutManager;

    @BindView(R.id.workout_directive)
    TextView mDirective;

    @BindView(R.id.workout_exercise_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.workout_player_expand)
    ImageView mExpand;

    @BindView(R.id.workout_player_sound)
    ImageView mSound;

    @BindView(R.id.workout_player_lock)
    RelativeLayout mLock;

    @BindView(R.id.workout_player)
    PlayerView mPlayerView;

    @BindView(R.id.workout_player_group)
    FrameLayout mPlayerGroup;

    /**
     * Set in onAttach only when the host is a WorkoutActivity; while it is null, getComponent
     * returns null and nothing is injected or bound.
     */
    private WorkoutActivity mActivity;
    /**
     * Created on the first selection of an exercise with an HLS URL, reused afterwards and
     * released in onDestroy.
     */
    SimpleExoPlayer mExoPlayer = null;
    private WorkoutPreviewStreamingAdapter mAdapter = null;
    /**
     * URL of the media last prepared, either the downloaded video URL or the HLS URL; the expand
     * button opens it full screen together with mIsCached.
     */
    private String mCurrentMediaUrl;
    /**
     * Volume saved when muting so that unmuting restores it; it starts at full volume, 1.
     */
    private float mVolume = 1f;
    private boolean mIsMuted = false;
    private boolean mIsCached;
    /**
     * Mirrors the last setSubscribed value; onItemSelected sets the directive and plays video only
     * while it is true.
     */
    private boolean mIsSubscribed = false;

    @Override
    protected void initializeUi(View view) {
        // Views are bound in onCreateView
    }

    public static WorkoutPreviewStreamingFragment newInstance() {
        return new WorkoutPreviewStreamingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_streaming, container, false);
        WorkoutComponent component = getComponent();

        // Without a component the view is returned unbound and no presenter is attached, so the
        // bound fields and mPresenter stay null.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            // The presenter is attached here and detached in onDestroyView, matching the life of
            // the bound views.
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WorkoutActivity) {
            mActivity = (WorkoutActivity) context;
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume; when the list comes back through loadExercises a new adapter is
        // built, and its selection starts again at position 0.
        mPresenter.getExercises();
        mPresenter.isSubscribed();
    }

    @Override
    public void loadExercises(List<ExerciseGroupExercise> exercises) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WorkoutPreviewStreamingAdapter(exercises, this, this);
        mRecyclerView.setAdapter(mAdapter);

        mExpand.setOnClickListener(view -> {
            // Does nothing until a video has been prepared; the cached flag is passed along with
            // the URL.
            if (mCurrentMediaUrl != null) startActivity(ExoPlayerActivity.newIntent(getContext(), mIsCached, mCurrentMediaUrl));
        });
    }

    @Override
    public void launchPaywall() {
        startActivity(PaywallActivity.newIntent(getContext()));
    }

    @Override
    public void setSubscribed(boolean isSubscribed) {
        // mAdapter is set only by loadExercises, so this call needs the exercise list to be loaded
        // first.
        mAdapter.setSubscribed(isSubscribed);
        mIsSubscribed = isSubscribed;
        // Subscribers see the player and the directive text; others see only the lock in their
        // place.
        if (isSubscribed) {
            mPlayerGroup.setVisibility(View.VISIBLE);
            mDirective.setVisibility(View.VISIBLE);
            mLock.setVisibility(View.GONE);
        } else {
            mPlayerGroup.setVisibility(View.GONE);
            mDirective.setVisibility(View.GONE);
            mLock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int index, ExerciseGroupExercise exercise) {
        // Runs whether or not the user is subscribed, so the activity tracks the selected index
        // even when the video is locked.
        if (getActivity() != null) {
            ((WorkoutActivity) getActivity()).updateExerciseSelected(index);
        }

        if (mIsSubscribed) {
            mDirective.setText(StringUtils.getDirectiveText(getResources(), exercise));

            // An exercise without an HLS URL leaves the player untouched.
            if (exercise.getExercise().getHlsUrl() != null) {
                // Stops the previous video before a new source is prepared on the same player.
                if (mExoPlayer != null) mExoPlayer.stop();

                // Display the player for a new video
                mPlayerView.setVisibility(View.VISIBLE);

                // The track selector takes effect only when a player is created; the bandwidth
                // meter also feeds the data source factory below.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                // Captured before creation so that the looping listener below is added once, to a
                // new player, and is not stacked on each selection.
                boolean isNewPlayer = mExoPlayer == null;
                if (mExoPlayer == null) {
                    mExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
                    // A mute made before any player existed is applied to the new player here.
                    if (mIsMuted) mExoPlayer.setVolume(0);
                }
                String userAgent = Util.getUserAgent(getContext(), "obtenex");
                DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), userAgent, bandwidthMeter);
                MediaSource mediaSource;
                // A downloaded video is played as a progressive source from the proxy URL that the
                // app component's proxy returns for its video URL; otherwise the HLS stream is
                // used.
                if (mPresenter.isVideoDownloaded(exercise.getExercise().getVideoUrl())) {
                    // Stores the original video URL, not the proxy URL, for the expand button.
                    mCurrentMediaUrl = exercise.getExercise().getVideoUrl();
                    mIsCached = true;
                    ExtractorMediaSource.Factory extractorMediaSourceFactory = new ExtractorMediaSource.Factory(mediaDataSourceFactory);
                    mediaSource = extractorMediaSourceFactory.createMediaSource(
                            Uri.parse(((WorkoutApplication) getActivity().getApplicationContext())
                                    .getWorkoutAppComponent().proxy()
                                    .getProxyUrl(exercise.getExercise().getVideoUrl())));
                    mExoPlayer.prepare(mediaSource);
                } else {
                    mCurrentMediaUrl = exercise.getExercise().getHlsUrl();
                    mIsCached = false;
                    HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                    mediaSource = hlsMediaSourceFactory.createMediaSource(Uri.parse(exercise.getExercise().getHlsUrl()));
                    mExoPlayer.prepare(mediaSource);
                }

                if (isNewPlayer) mExoPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // When video finishes, loop indefinitely until new video is selected
                        if (playbackState == Player.STATE_ENDED) {
                            // mExoPlayer is read when the event fires, and since it holds the one
                            // reused player, the seek always goes to the player that ended.
                            mExoPlayer.seekTo(0);
                        }
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }
                });
                // Playback starts as soon as the source is ready.
                mExoPlayer.setPlayWhenReady(true);

                mPlayerView.setPlayer(mExoPlayer);
                mPlayerView.hideController();
            }
        }
    }

    private WorkoutComponent getComponent() {
        // Returns null before onAttach or when the host is not a WorkoutActivity.
        if (mActivity != null) {
            return mActivity.getWorkoutComponent();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player built by onItemSelected, if there is one.
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
        }
    }

    @OnClick(R.id.workout_player_sound)
    void mute() {
        // Toggles between muted and unmuted; the icon and mIsMuted change even when no player
        // exists yet.
        if (mIsMuted) {
            mSound.setImageResource(R.drawable.sound_on);
            if (mExoPlayer != null) mExoPlayer.setVolume(mVolume);
            mIsMuted = false;
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            if (mExoPlayer != null) {
                // Saves the current volume so that unmuting restores the same level; for example,
                // 0.5 comes back as 0.5.
                mVolume = mExoPlayer.getVolume();
                mExoPlayer.setVolume(0);
            }
            mIsMuted = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mutes an audible player and nothing unmutes it on resume, so the sound stays off
        // until the user taps the sound button.
        if (mExoPlayer != null && !mIsMuted) {
            mute();
        }
    }

    @Override
    public void onCheckSelected(int index, int exerciseId, boolean isChecked) {
        // The presenter stores completion state keyed by both list index and exercise id.
        mPresenter.setCompletionState(index, exerciseId, isChecked);
    }

    @Override
    public boolean isExerciseCompleted(int index, int exerciseId) {
        return mPresenter.isCompleted(index, exerciseId);
    }

    /**
     * Lets the host activity reload exercises and subscription state outside onResume, with the
     * same effect as a resume.
     */
    public void updateExercises() {
        mPresenter.getExercises();
        mPresenter.isSubscribed();
    }

    public void stopPlayer() {
        // Stops playback but keeps the player so the next selection can reuse it.
        if (mExoPlayer != null) {
            mExoPlayer.stop();
        }
    }
}
