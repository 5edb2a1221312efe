/*
 * Displays the exercise library: a list of exercises and an inline HLS video player that plays
 * whichever exercise is selected. On creation it takes the presenter and layout manager from the
 * host activity's component, binds its views and attaches itself to the presenter. initializeUi
 * then asks for subscription state and exercises. The presenter answers through loadExercises,
 * onEmptyList, onUserSubscribed and updateExercises. The adapter answers through onClick, which
 * prepares the single shared player for the chosen stream. Subscription state decides whether the
 * player is locked behind the paywall.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.ExoPlayerActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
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

public class LibraryFragment extends ObtenexFragment implements LibraryContract.View,LibraryExerciseAdapter.LibraryExerciseClickListener {

    @BindView(R.id.library_exercise_list)
    RecyclerView mExerciseList;
    @BindView(R.id.library_player)
    PlayerView mPlayerView;
    @BindView(R.id.library_player_group)
    FrameLayout mPlayerGroup;
    @BindView(R.id.library_player_lock)
    RelativeLayout mLock;
    @BindView(R.id.library_player_sound)
    ImageView mMute;
    @BindView(R.id.library_progress)
    ProgressBar mProgress;
    @BindView(R.id.library_empty_text)
    TextView mEmptyText;
    @BindView(R.id.library_filter)
    MainButtonView mFilterButton;
    @BindView(R.id.library_player_expand)
    ImageView mExpand;
    @Inject
    LibraryContract.Presenter mPresenter;
    @Inject
    LinearLayoutManager mLayoutManager;
    private LibraryExerciseAdapter mAdapter;
    /**
     * Set only when the hosting context is a MainScreenActivity; otherwise it stays null and
     * getComponent returns null.
     */
    private MainScreenActivity mActivity;
    /**
     * One player is reused for every selected exercise; it is created on the first onClick that
     * has a URL.
     */
    private SimpleExoPlayer mExoPlayer = null;
    private boolean mIsMuted = false;
    /**
     * Set by initializeUi so that the next playback calls mute(); cleared after that playback.
     */
    private boolean mIsInit = false;
    /**
     * Volume saved by the last mute and restored on unmute. It stays 0 until a mute happens while
     * a player exists.
     */
    private float mVolume;
    /**
     * Stream URL of the selected exercise; the expand button uses it to open the full-screen
     * player.
     */
    private String mCurrentMediaUrl;

    public static LibraryFragment newInstance(){
        LibraryFragment fragment = new LibraryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        if( context instanceof MainScreenActivity){
            mActivity = (MainScreenActivity) context;
        }
    }

    public MainScreenComponent getComponent(){
        if( mActivity != null){
            return mActivity.getMainScreenComponent();
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_library, container, false);
        // Injection, view binding and presenter attachment happen only when the component is
        // available. With any other host activity, the injected fields stay unset.
        MainScreenComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            mPresenter.attachView(this);
        }
        return v;
    }

    @Override
    protected void initializeUi(View v) {
        // configure video player if user was subscribed
        mProgress.setVisibility(View.VISIBLE);
        // The answer arrives through onUserSubscribed, which sets up the lock overlay and the
        // player controls.
        mPresenter.checkSubscription();
        // configure exercise list
        if(mAdapter == null){
            // The presenter answers with loadExercises or onEmptyList, and both of these hide the
            // progress bar again.
            mPresenter.getExercises();
        }
        else{
            // On a rebuilt view, the existing adapter, with its data and selection, is attached to
            // the new list instead of fetching again.
            mProgress.setVisibility(View.GONE);
            mExerciseList.setLayoutManager(mLayoutManager);
            mExerciseList.setAdapter(mAdapter);
        }
        mFilterButton.widenButton();
        mFilterButton.setOnClickListener(view -> {
            if (getActivity() != null) getActivity().startActivityForResult(FilterActivity.newIntent(getContext()), 23553);
        });
        // The next onClick then calls mute(). With sound on at that moment, the first video to
        // start plays silently.
        mIsInit = true;
    }
    @Override
    public void updateExercises(){
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.getExercises();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads only when the presenter finds the data layer's update flag set; it then calls
        // back updateExercises.
        mPresenter.checkShouldUpdate();
    }

    @Override
    public void onUserSubscribed(boolean isSubscribed){
        if ( isSubscribed){
            mLock.setVisibility(View.GONE);
            mPlayerView.setUseController(true);
        }
        else {
            mLock.setVisibility(View.VISIBLE);
            mPlayerView.setUseController(false);
            // While locked, tapping the player area opens the paywall instead of controlling
            // playback.
            mPlayerGroup.setOnClickListener(view -> startActivity(PaywallActivity.newIntent(getContext())));
        }
        // The lambda captures isSubscribed from this call, so the expand button keeps this answer
        // until onUserSubscribed runs again.
        mExpand.setOnClickListener(view -> {
            if (isSubscribed) {
                // Does nothing if no exercise has been selected yet.
                if (mCurrentMediaUrl != null) {
                    startActivity(ExoPlayerActivity.newIntent(getContext(), false, mCurrentMediaUrl));
                }
            } else {
                startActivity(PaywallActivity.newIntent(getContext()));
            }
        });
    }

    @Override
    public void onClick(String mediaUrl){
        mCurrentMediaUrl = mediaUrl;
        if(mCurrentMediaUrl != null) {

            // Stops the current stream before preparing the next one, so switching exercises does
            // not overlap playback.
            if (mExoPlayer != null) mExoPlayer.stop();

            mPlayerView.setVisibility(View.VISIBLE);
            Handler mainHandler = new Handler();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);

            // Checked before the player is created, so the listener below is attached once rather
            // than once per selected exercise.
            boolean isNewPlayer = mExoPlayer == null;
            if(mExoPlayer == null)
                mExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);

            // The data source uses the app's user agent built with the token "obtenex" and reports
            // transfers to the bandwidth meter.
            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "obtenex"), bandwidthMeter);
            // init source for exoplayer
            HlsMediaSource videoSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(mCurrentMediaUrl));
            mExoPlayer.prepare(videoSource);
            if (isNewPlayer) mExoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // When a video finishes it is sought back to the start. playWhenReady is still
                    // true, so the exercise plays again in a loop.
                    if (playbackState == Player.STATE_ENDED) {
                        mExoPlayer.seekTo(0);
                    }
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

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
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
            // Starts as soon as enough is buffered, with the controls hidden until the user
            // touches the player, if controls are enabled.
            mExoPlayer.setPlayWhenReady(true);
            mPlayerView.setPlayer(mExoPlayer);
            mPlayerView.hideController();
            // Only the first playback after initializeUi toggles mute; later selections keep the
            // current mute state.
            if (mIsInit) {
                mute();
                mIsInit = false;
            }
        }

    }

    @Override
    public void loadExercises(List<Exercise> exercises) {
        mEmptyText.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mPlayerGroup.setVisibility(View.VISIBLE);
        mExerciseList.setVisibility(View.VISIBLE);
        // The first result creates the adapter. Binding its row 0 auto-selects that row and starts
        // playback through onClick. Later results only replace the adapter's data.
        if(mAdapter == null){
            mAdapter = new LibraryExerciseAdapter(exercises, this);
            mExerciseList.setLayoutManager(mLayoutManager);
            mExerciseList.setAdapter(mAdapter);
        }
        else{
            mAdapter.updateExercises(exercises);
        }
    }

    @Override
    public void onEmptyList(){
        // show text if list is empty
        mPlayerGroup.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.VISIBLE);
        mExerciseList.setVisibility(View.GONE);
    }

    @OnClick(R.id.library_player_sound)
    void mute() {
        if (mIsMuted) {
            mMute.setImageResource(R.drawable.sound_on);
            if (mExoPlayer != null)
                mExoPlayer.setVolume(mVolume);
            mIsMuted = false;
        } else {
            mMute.setImageResource(R.drawable.sound_off);
            if(mExoPlayer != null){
                mVolume = mExoPlayer.getVolume();
                mExoPlayer.setVolume(0);
            }
            mIsMuted = true;
        }
    }

    public void pauseVideo() {
        if (mExoPlayer != null)
            mExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onPause() {
        // Only clears playWhenReady, so the prepared stream and its position are kept.
        pauseVideo();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Frees the player's decoders and network resources before the fragment is destroyed.
        if (mExoPlayer != null)
            mExoPlayer.release();
        super.onDestroy();
    }

}
