package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.content.Context;
import android.widget.SeekBar;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface BeatsWorkoutPlayerContract {

    interface View {
        void audioPrepared();
        void updateTimes(String remaining, String current);
        void updateSeekbarProgress(int progress);
        void pausePlayer();
        void playPlayer();
        void updateImage(int resource);
        Context getContext();
        void onAudioFinished();
        void setSeekbarMax(int max);
        void onDataError();
    }

    interface Presenter extends MvpPresenter<View> {
        void mediaPause();
        void mediaStop();
        void initPlayer(String scriptId);
        void updateSeekbar(SeekBar seekBar);
        void onTouchSeekbar();
        void onPlayClicked();
        String getBackgroundImage(String scriptId);
        void forward30();
        void back30();
    }
}
