/*
 * Pairs a rest view, started with a duration and the next exercise's name, with a presenter that
 * computes the rest and releases its audio.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface RestContract {

    interface View {
        void startRest(int seconds, String nextExerciseName);
    }

    interface Presenter extends MvpPresenter<View> {
        void getRest(int previousExercise, int nextExercise);

        void clearRestAudio();
    }
}
