/*
 * Full-screen video player built on ExoPlayer. Callers start it with an intent carrying a URL and
 * a cached flag. initializeUi builds the player and picks the media source from that flag, and the
 * lifecycle methods start, pause and release playback. onResume, onPause and onDestroy all use
 * mExoPlayer, so it must be created before they run.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;

/**
 * Plays a video full screen: a cached video from the cache proxy, otherwise the HLS stream; back closes it
 */
public class ExoPlayerActivity extends ObtenexActivity {
    /**
     * Package-visible so the VideoPlayerActivity subclass can build intents with the same keys.
     */
    static final String EXTRA_IS_CACHED = "isCached";
    static final String EXTRA_URL = "url";

    @BindView(R.id.video_player)
    PlayerView mPlayerView;

    private SimpleExoPlayer mExoPlayer;

    public static Intent newIntent(Context context, boolean isCached, String url) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(EXTRA_IS_CACHED, isCached);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first; mPlayerView is found in it by id, so binding needs this call to
        // have run.
        setContentView(R.layout.activity_exo_player);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // One bandwidth meter feeds both the adaptive track selector and the data source factory,
        // so the bandwidth measured during loading guides the choice of track.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "obtenex"), bandwidthMeter);
        String url = getIntent().getStringExtra(EXTRA_URL);
        MediaSource mediaSource;
        // A missing flag counts as false. With isCached=true the proxy's URL is played as a
        // progressive file; anything else treats the URL itself as an HLS stream.
        if (getIntent().getBooleanExtra(EXTRA_IS_CACHED, false)) {
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(
                    WorkoutApplication.getInstance().getWorkoutAppComponent().proxy().getProxyUrl(url)));
        } else {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }
        // Preparing does not start playback; it starts when onResume sets playWhenReady.
        mExoPlayer.prepare(mediaSource);
        mPlayerView.setPlayer(mExoPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mExoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        mExoPlayer.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After release the player must not be used again.
        mExoPlayer.stop();
        mExoPlayer.release();
        super.onDestroy();
    }
}
