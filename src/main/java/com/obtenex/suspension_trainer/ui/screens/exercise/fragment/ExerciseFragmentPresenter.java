/*
 * Serves the exercise fragment by reading the current group exercise, exercise and preferences
 * from the injected DataManager. It either pushes display values to the attached View or forwards
 * audio and completion commands to DataManager. It keeps no state of its own. The current exercise
 * lives in DataManager and changes through setCurrentExercise, so the detail getters reflect
 * whatever exercise was last selected there.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.res.Resources;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.details.BaseDetailsPresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;
import com.obtenex.suspension_trainer.utils.AudioListener;
import com.obtenex.suspension_trainer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseFragmentPresenter extends BaseDetailsPresenter<ExerciseFragmentContract.View>
        implements ExerciseFragmentContract.Presenter {

    @Inject
    public ExerciseFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getExerciseDetailsForLandscape(Resources res) {
        // Requires an attached View. The animation URL comes from the first entry of
        // getExerciseInfos, so that list must hold at least one entry.
        ExerciseGroupExercise groupExercise = getDataManager().getCurrentGroupExercise();
        Exercise exercise = groupExercise.getExercise();

        getMvpView().loadLandscapeElements(exercise.getName(),
                exercise.getExerciseInfos().get(0).getUrl(),
                StringUtils.getDirectiveText(res, groupExercise));
    }

    @Override
    public void getExerciseDetailsForPortrait() {
        // loadPortraitElements takes a list, so the single current group exercise is wrapped in a
        // one-element list.
        List<ExerciseGroupExercise> list = new ArrayList<>();
        list.add(getDataManager().getCurrentGroupExercise());
        getMvpView().loadPortraitElements(list);
    }

    @Override
    public void setCurrentExercise(int position) {
        getDataManager().setCurrentExercise(position);
    }

    @Override
    public void playCountdownAudio(int timeRemaining) {
        getDataManager().playCountdownAudio(timeRemaining, getVoiceoverVolume());
    }

    /**
     * Read on every call, so a changed voiceover volume setting applies to the next clip played.
     */
    private float getVoiceoverVolume() {
        return getDataManager().getPrefSettingsVoiceoverVolume();
    }

    @Override
    public void setCountdownAudio(ExerciseAudioListener listener) {
        getDataManager().setCountdownAudio(listener);
    }

    @Override
    public void stopAudio() {
        getDataManager().stopAudio();
    }

    @Override
    public boolean getSettingsLandscape() {
        return getDataManager().getPrefSettingsExerciseLandscape();
    }

    @Override
    public void getExerciseVideo() {
        Exercise exercise = getDataManager().getCurrentExercise();
        getMvpView().playVideo(exercise.getYouTubeId(), exercise.getVideoUrl());
    }

    @Override
    public void getDurationTime() {
        ExerciseGroupExercise groupExercise = getDataManager().getCurrentGroupExercise();
        // set timer view
        getMvpView().loadTimerText(groupExercise.getTimerMinutes(), groupExercise.getTimerSeconds());
        // Example: 1 minute 30 seconds gives (1*60 + 30) * 1000 = 90000 ms.
        int durationInMS = ((groupExercise.getTimerMinutes() * 60) + groupExercise.getTimerSeconds()) * 1000;
        // set progress ring
        getMvpView().setTimerLength(durationInMS);
    }

    @Override
    public void playExerciseAudio(int position) {
        // The voiceover volume is read at play time, as in playCountdownAudio.
        float volume = getDataManager().getPrefSettingsVoiceoverVolume();
        getDataManager().playExerciseAudio(position, volume);
    }

    @Override
    public void getReps() {
        int numReps = getDataManager().getCurrentGroupExercise().getNumReps();
        // The rep count is passed straight to the View.
        getMvpView().setRepsText(numReps);
    }

    @Override
    public void prepareDirectiveAudio(int position, ExerciseAudioListener listener) {
        getDataManager().prepareExerciseAudio(position, listener);
    }

    @Override
    public void resetDirectiveAudio(int position) {
        getDataManager().resetExerciseAudio(position);
    }

    @Override
    public boolean getIsRepeating(int position) {
        return getDataManager().getIsExerciseRepeating(position);
    }

    @Override
    public boolean getHasRest() {
        ExerciseGroupExercise groupExercise = getDataManager().getCurrentGroupExercise();
        // Example: restAfter 0 and restBetweenSets 15 gives true; only when both are 0 is the
        // result false.
        return (groupExercise.getRestAfter() != 0) || (groupExercise.getRestBetweenSets() != 0);
    }

    @Override
    public void playRemainingAudio(int timeRemaining) {
        // Unlike the countdown, exercise and transition clips, this call passes no volume.
        getDataManager().playRemainingAudio(timeRemaining);
    }

    @Override
    public void playSwitchAudio() {
        getDataManager().playSwitchAudio();
    }

    @Override
    public void setExerciseComplete(int position) {
        // Only ever sets the state to complete; nothing in this presenter clears it.
        getDataManager().setExerciseCompletionState(position, true);
    }

    @Override
    public void loadTransitionAudio(TransitionScreenType timing, int index, AudioListener listener) {
        getDataManager().loadTransitionAudio(timing, index, listener);
    }

    @Override
    public void playTransitionAudio() {
        // As with the other voiceover clips, the volume is read fresh from preferences.
        getDataManager().playTransitionAudio(getDataManager().getPrefSettingsVoiceoverVolume());
    }

    @Override
    public void clearTransitionAudio() {
        getDataManager().clearTransitionAudio();
    }
}
