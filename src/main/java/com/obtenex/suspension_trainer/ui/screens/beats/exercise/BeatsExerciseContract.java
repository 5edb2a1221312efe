/*
 * Links the exercise screen and its presenter: the presenter loads an audio workout asynchronously
 * and answers through addAudioExercise or onDataError.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;

public interface BeatsExerciseContract {
    interface View {
        void addAudioExercise(AudioWorkout audioWorkout);
        void onDataError();
    }

    interface Presenter extends MvpPresenter<View> {
        void getAudioExercise(String categoryId, String audioWorkoutId);
        boolean isSubscribed();
        String getBackgroundImage(String categoryId);
    }
}
