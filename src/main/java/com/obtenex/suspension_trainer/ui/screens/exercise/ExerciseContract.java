/*
 * Pairs the exercise screen's view, which receives the list of exercises, with a presenter that
 * reads settings, loads those exercises and starts or clears the workout media.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

public interface ExerciseContract {

    interface View {
        void initController(List<ExerciseGroupExercise> exercises);
    }

    interface Presenter extends MvpPresenter<View> {
        boolean getSettingsLandscape();
        /**
         * Returns nothing; ExercisePresenter hands the loaded list to View.initController instead.
         */
        void getExercises();
        void setExerciseMedia(AudioListener listener);
        void clearExerciseMedia();
        boolean isTrainerAudioPersisted();
    }
}
