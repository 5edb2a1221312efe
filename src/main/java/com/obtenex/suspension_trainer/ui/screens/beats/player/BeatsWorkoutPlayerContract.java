/*
 * Defines the player screen's view and presenter pair. The presenter controls playback from a URL
 * and seek actions, and it pushes state back through the view callbacks: formatted times, seekbar
 * progress and maximum, the play or pause icon, images and completion or error events.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.content.Context;
import android.widget.SeekBar;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface BeatsWorkoutPlayerContract {

    interface View {
        void audioPrepared();
        /**
         * Both times arrive already formatted as strings, so the view does no arithmetic.
         */
        void updateTimes(String current, String remaining);
        void updateSeekbarProgress(int progress);
        void showPauseIcon();
        void showPlayIcon();
        void updateImage(int currentPosition);
        /**
         * Lets the presenter obtain a Context through the view.
         */
        Context getContext();
        void onAudioFinished();
        void setSeekbarMax(int max);
        void onDataError();
    }

    /**
     * attachView and the rest of the lifecycle come from MvpPresenter.
     */
    interface Presenter extends MvpPresenter<View> {
        void mediaPause();
        void mediaStop();
        /**
         * Must run before the playback and seek calls have anything to act on.
         */
        void initPlayer(String url);
        void updateSeekbar(SeekBar seekBar);
        void onTouchSeekbar();
        void onPlayClicked();
        String getBackgroundImage(String categoryId);
        void forward30();
        void back30();
    }
}
