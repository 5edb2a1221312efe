/*
 * Plays spoken workout audio as ordered clip sequences: one countdown, one per exercise, a
 * transition, a rest and a one-off clip. Each is a ClipSequence that loads its clips through the
 * HTTP cache proxy into MediaPlayers. Loading a sequence releases the one it replaces. The
 * countdown, transition, rest and single sequences are prepared at once, but exercise sequences
 * are only added and must be prepared by position before they can play. stopAudio pauses every
 * sequence without reporting completion.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Plays the trainer's voice clips (countdown, directives, transitions, rests, single clips) through the cache proxy
 */
public class MediaHelper implements IMediaHelper {

    private Context mContext;
    private HttpProxyCacheServer mProxy;

    private ClipSequence mCountdownAudio;
    /**
     * Indexed by exercise position, in the order addExerciseMedia was called.
     */
    private List<ClipSequence> mExerciseAudio = new ArrayList<>();
    private ClipSequence mTransitionAudio;
    private ClipSequence mRestAudio;
    private ClipSequence mSingleAudio;

    @Inject
    public MediaHelper(Context context, HttpProxyCacheServer proxy) {
        mContext = context;
        mProxy = proxy;
    }

    @Override
    public void loadCountdownAudio(List<String> audioUrls, ExerciseAudioListener audioListener) {
        release(mCountdownAudio);
        mCountdownAudio = new ClipSequence(audioUrls, null);
        mCountdownAudio.prepare(audioListener::onCountdownAudioReady);
    }

    @Override
    public void addExerciseMedia(List<String> audioUrls, AudioListener audioListener, float volume) {
        // Not prepared here: until prepareExerciseAudio runs for this position, playing it finds
        // no prepared clip and reports completion at once.
        mExerciseAudio.add(new ClipSequence(audioUrls, audioListener));
    }

    @Override
    public void prepareExerciseAudio(int position, ExerciseAudioListener exerciseAudioListener) {
        if (position < mExerciseAudio.size()) {
            mExerciseAudio.get(position).prepare(exerciseAudioListener::onDirectiveAudioReady);
        }
    }

    @Override
    public void resetExerciseAudio(int position, List<String> audioUrls) {
        if (position < mExerciseAudio.size()) {
            ClipSequence old = mExerciseAudio.get(position);
            old.release();
            // The replacement keeps the old listener but starts unprepared, so this position needs
            // prepareExerciseAudio again.
            mExerciseAudio.set(position, new ClipSequence(audioUrls, old.mListener));
        }
    }

    @Override
    public void clearWorkoutMedia() {
        for (ClipSequence sequence : mExerciseAudio) {
            sequence.release();
        }
        mExerciseAudio.clear();
    }

    @Override
    public void setTransitionAudio(AudioListener audioListener, List<String> audioUrls, float volume) {
        release(mTransitionAudio);
        mTransitionAudio = new ClipSequence(audioUrls, audioListener);
        mTransitionAudio.prepare(audioListener::onAudioSet);
    }

    @Override
    public void setRestAudio(AudioListener audioListener, List<String> audioUrls, float volume) {
        release(mRestAudio);
        mRestAudio = new ClipSequence(audioUrls, audioListener);
        mRestAudio.prepare(audioListener::onAudioSet);
    }

    @Override
    public void playCountdownAudio(int count, float volume) {
        if (mCountdownAudio != null) {
            // Plays only the clip at index count, e.g. count 3 plays the fourth clip; an index
            // past the end plays nothing.
            mCountdownAudio.play(count, count + 1, volume);
        }
    }

    @Override
    public void playExerciseAudio(int position, float volume) {
        if (position < mExerciseAudio.size()) {
            mExerciseAudio.get(position).play(volume);
        }
    }

    @Override
    public void playTransitionAudio(float volume) {
        if (mTransitionAudio != null) {
            mTransitionAudio.play(volume);
        }
    }

    @Override
    public void playRestAudio(float volume) {
        if (mRestAudio != null) {
            mRestAudio.play(volume);
        }
    }

    @Override
    public void playSingleAudio(String path, float volume) {
        playSingleAudio(path, volume, null);
    }

    @Override
    public void playSingleAudio(String path, float volume, SettingsFragment.SampleAudioListener sampleAudioListener) {
        // Releasing the previous single clip also drops its pending ready callback, so an earlier
        // clip that is still loading never plays.
        release(mSingleAudio);
        final ClipSequence single = new ClipSequence(Collections.singletonList(path), null);
        mSingleAudio = single;
        single.prepare(() -> {
            if (sampleAudioListener != null) {
                sampleAudioListener.onSampleAudioReady();
            }
            single.play(volume);
        });
    }

    @Override
    public void stopAudio() {
        stop(mCountdownAudio);
        for (ClipSequence sequence : mExerciseAudio) {
            sequence.stop();
        }
        stop(mTransitionAudio);
        stop(mRestAudio);
        stop(mSingleAudio);
    }

    @Override
    public void clearRestAudio() {
        // Nulling after release makes playRestAudio do nothing until setRestAudio is called again.
        release(mRestAudio);
        mRestAudio = null;
    }

    @Override
    public void clearTransitionAudio() {
        release(mTransitionAudio);
        mTransitionAudio = null;
    }

    private static void stop(ClipSequence sequence) {
        if (sequence != null) {
            sequence.stop();
        }
    }

    private static void release(ClipSequence sequence) {
        if (sequence != null) {
            sequence.release();
        }
    }

    /**
     * A list of clips, each prepared in its own MediaPlayer, played one after another;
     * missing or failing clips are skipped. The listener hears onAudioComplete() after the last clip.
     */
    private class ClipSequence implements MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        private final List<String> mUrls;
        private final AudioListener mListener;
        /**
         * Holds one entry per URL, null where the URL was empty or its data source failed, so the
         * indices match the URL list.
         */
        private final List<MediaPlayer> mPlayers = new ArrayList<>();
        /**
         * Players whose prepareAsync has not answered yet; mPrepared holds the ones ready to
         * start.
         */
        private final Set<MediaPlayer> mPreparing = new HashSet<>();
        private final Set<MediaPlayer> mPrepared = new HashSet<>();
        private Runnable mOnReady;
        /**
         * Counts the outstanding preparations plus one guard held while prepare is still looping.
         */
        private int mPending;
        private int mCurrent = -1;
        private int mEnd;
        private float mVolume;

        ClipSequence(List<String> urls, AudioListener listener) {
            mUrls = new ArrayList<>(urls);
            mListener = listener;
        }

        /**
         * Prepares every clip, then runs onReady
         */
        void prepare(Runnable onReady) {
            release();
            mOnReady = onReady;
            // The guard of one keeps onReady from running while preparations are still being
            // started. Example: with three URLs, where one is empty and one throws on
            // setDataSource, mPending ends the loop at 2. The final onClipSettled takes it to 1,
            // and the single onPrepared takes it to 0 and runs onReady. If no clip can be
            // prepared, onReady runs before prepare returns.
            mPending = 1;
            for (String url : mUrls) {
                MediaPlayer player = null;
                if (url != null && !url.isEmpty()) {
                    player = new MediaPlayer();
                    player.setOnPreparedListener(this);
                    player.setOnCompletionListener(this);
                    player.setOnErrorListener(this);
                    try {
                        player.setDataSource(mContext, Uri.parse(mProxy.getProxyUrl(url)));
                        mPreparing.add(player);
                        mPending++;
                        player.prepareAsync();
                    } catch (IOException e) {
                        Crashlytics.logException(e);
                        player.release();
                        player = null;
                    }
                }
                mPlayers.add(player);
            }
            onClipSettled();
        }

        private void onClipSettled() {
            mPending--;
            if (mPending == 0 && mOnReady != null) {
                // Cleared before running, so onReady runs at most once per prepare.
                Runnable onReady = mOnReady;
                mOnReady = null;
                onReady.run();
            }
        }

        void play(float volume) {
            play(0, mPlayers.size(), volume);
        }

        /**
         * Plays the prepared clips from index from (inclusive) to index to (exclusive)
         */
        void play(int from, int to, float volume) {
            // Stopping first keeps a clip that is already playing from overlapping the new range.
            stop();
            mVolume = volume;
            mEnd = Math.min(to, mPlayers.size());
            playFrom(from);
        }

        private void playFrom(int index) {
            // Skips nulls and clips that are unprepared or failed, e.g. with only clips 0 and 2
            // prepared, playFrom(1) starts clip 2.
            while (index < mEnd && !mPrepared.contains(mPlayers.get(index))) {
                index++;
            }
            if (index < mEnd) {
                mCurrent = index;
                MediaPlayer player = mPlayers.get(index);
                player.setVolume(mVolume, mVolume);
                player.start();
            } else {
                // Past the range there is nothing left to play, so the sequence reports
                // completion; this also happens at once when no clip in the range was prepared.
                mCurrent = -1;
                if (mListener != null) {
                    mListener.onAudioComplete();
                }
            }
        }

        void stop() {
            if (mCurrent >= 0) {
                MediaPlayer player = mPlayers.get(mCurrent);
                // Cleared before pausing so that a completion callback from this player no longer
                // advances the sequence.
                mCurrent = -1;
                player.pause();
                // Rewinding lets the next play start this clip from its beginning.
                player.seekTo(0);
            }
        }

        void release() {
            for (MediaPlayer player : mPlayers) {
                if (player != null) {
                    player.release();
                }
            }
            mPlayers.clear();
            mPreparing.clear();
            mPrepared.clear();
            mOnReady = null;
            mPending = 0;
            mCurrent = -1;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Only players from the current round count, so a callback for a player no longer
            // tracked after release is ignored.
            if (mPreparing.remove(mp)) {
                mPrepared.add(mp);
                onClipSettled();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Only the clip now playing advances the sequence, so a clip that finishes after stop
            // is ignored.
            if (mCurrent >= 0 && mPlayers.get(mCurrent) == mp) {
                playFrom(mCurrent + 1);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Crashlytics.log("MediaPlayer error " + what + "/" + extra);
            mPrepared.remove(mp);
            // A clip that fails while preparing still settles, so onReady is not held back; a clip
            // that fails while playing is skipped like a finished one.
            if (mPreparing.remove(mp)) {
                onClipSettled();
            } else if (mCurrent >= 0 && mPlayers.get(mCurrent) == mp) {
                playFrom(mCurrent + 1);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion and advance a second time.
            return true;
        }
    }
}
