// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not served here: only the members the app calls.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the prepared media source, play/pause, volume and position and reports its states; renders nothing. */
public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaSource mMediaSource;
    private boolean mPlayWhenReady;
    private int mState = STATE_IDLE;
    private long mPosition;
    private float mVolume = 1f;

    SimpleExoPlayer() {
    }

    /**
     * Loads nothing: READY follows on the next main-loop pass, and the position never advances or
     * reaches ENDED, unlike ExoPlayer.
     */
    public void prepare(MediaSource mediaSource) {
        mMediaSource = mediaSource;
        mPosition = 0;
        setState(STATE_BUFFERING);
        mHandler.post(() -> {
            if (mMediaSource == mediaSource && mState == STATE_BUFFERING) {
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Listeners hear even an unchanged flag; ExoPlayer reports only changes.
        mPlayWhenReady = playWhenReady;
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return mState;
    }

    @Override
    public void seekTo(long positionMs) {
        mPosition = positionMs;
        for (EventListener listener : mListeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        mListeners.clear();
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    private void setState(int state) {
        mState = state;
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
    }
}
