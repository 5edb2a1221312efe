/*
 * Connects the workout screen's view to stored data: each call reads from the DataManager held by
 * the base presenter and either pushes the value to the attached view or returns it.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.util.Log;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

/**
 *  Presenter that manages UI interaction for workout data
 *
 */
public class WorkoutPresenter extends BaseDataPresenter<WorkoutContract.View> implements WorkoutContract.Presenter {

    @Inject
    public WorkoutPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Get current workout
     */
    @Override
    public void getCurrentWorkout() {
        // Needs an attached view; the stored current workout number becomes the view's title.
        getMvpView().updateTitle(getDataManager().getCurrentWorkoutNum());
    }

    @Override
    public boolean isTrainerAudioPersisted() {
        Log.e("CHECKING TRAINER AUDIO", String.valueOf(getDataManager().getPrefSettingsTrainer()));
        // The trainer preference is passed back to DataManager to ask whether audio for that
        // trainer is stored.
        return getDataManager().isTrainerAudioPersisted(getDataManager().getPrefSettingsTrainer());
    }

    @Override
    public boolean isSubscribed() {
        return getDataManager().getIsUserSubscribed();
    }
}
