/*
 * Presenter for the exercise screen that forwards each request to the DataManager held by
 * BaseDataPresenter. It reads preferences, loads the exercise group list into the attached view,
 * and loads or clears workout media.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.utils.AudioListener;

import javax.inject.Inject;

public class ExercisePresenter extends BaseDataPresenter<ExerciseContract.View>
        implements ExerciseContract.Presenter {

    @Inject
    public ExercisePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public boolean getSettingsLandscape(){
        return getDataManager().getPrefSettingsExerciseLandscape();
    }

    @Override
    public void getExercises() {
        // Fetches the list and pushes it into the view in one step; a null view here would throw
        // NullPointerException.
        getMvpView().initController(getDataManager().getExerciseGroupExercises());
    }

    @Override
    public void setExerciseMedia(AudioListener listener){ getDataManager().loadWorkoutMedia(listener); }

    @Override
    public void clearExerciseMedia(){ getDataManager().clearWorkoutMedia(); }

    @Override
    public boolean isTrainerAudioPersisted(){
        // Reads the trainer preference first, then asks the DataManager whether audio for that
        // trainer is persisted.
        return getDataManager().isTrainerAudioPersisted(getDataManager().getPrefSettingsTrainer());
    }
}
