/*
 * Computes the rest following an exercise from the data manager's exercise-group list and starts
 * the view's countdown. For a rest above zero it loads rest audio with itself as AudioListener,
 * which plays the audio once set and clears it when done.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

import javax.inject.Inject;

public class RestPresenter extends BaseDataPresenter<RestContract.View>
        implements RestContract.Presenter, AudioListener {

    @Inject
    public RestPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Starts the rest after an exercise: the rest between sets of the same exercise, otherwise the rest after it
     */
    @Override
    public void getRest(int previousExercise, int nextExercise) {
        List<ExerciseGroupExercise> exercises = getDataManager().getExerciseGroupExercises();
        ExerciseGroupExercise previous = exercises.get(previousExercise);
        // Equal indices mean another set of the same exercise: with previous and next both 2, the
        // rest is exercise 2's rest between sets; with 2 and 3 it is exercise 2's rest after.
        int seconds = previousExercise == nextExercise ? previous.getRestBetweenSets() : previous.getRestAfter();
        getMvpView().startRest(seconds, exercises.get(nextExercise).getExercise().getName());
        if (seconds > 0) {
            getDataManager().loadRestAudio(seconds, this);
        }
    }

    @Override
    public void clearRestAudio() {
        getDataManager().clearRestAudio();
    }

    @Override
    public void onAudioSet() {
        getDataManager().playRestAudio();
    }

    @Override
    public void onAudioComplete() {
        getDataManager().clearRestAudio();
    }
}
