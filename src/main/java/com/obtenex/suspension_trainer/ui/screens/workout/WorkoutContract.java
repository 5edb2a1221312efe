/*
 * Defines the workout view, which shows the workout number, and a presenter that loads the current
 * workout and reports subscription and trainer-audio state.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface WorkoutContract {
    interface View {
        void updateTitle(int workoutNumber);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCurrentWorkout();

        boolean isSubscribed();

        boolean isTrainerAudioPersisted();
    }
}
