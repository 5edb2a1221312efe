/*
 * Defines both sides of the exercise screen's presenter pair. View receives ready-to-show values:
 * timer text and length, reps, a portrait list, or a landscape name, animation URL and directive.
 * Presenter receives its View through IBaseDetailsPresenter and serves those requests. Most of its
 * get... methods return nothing and instead deliver their result by calling the View;
 * getSettingsLandscape, getIsRepeating and getHasRest return a boolean directly.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.res.Resources;

import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.details.IBaseDetailsPresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

public interface ExerciseFragmentContract {
    interface View {
        void playVideo(String youTubeId, String videoUrl);

        void loadTimerText(int minutes, int seconds);

        /**
         * Total timer duration in milliseconds, used for the progress display.
         */
        void setTimerLength(int milliseconds);

        void loadPortraitElements(List<ExerciseGroupExercise> exercises);

        void loadLandscapeElements(String name, String exerciseAnimationUrl, String directive);

        void setRepsText(int reps);
    }

    interface Presenter extends IBaseDetailsPresenter<View> {
        void getExerciseDetailsForLandscape(Resources res);

        void getExerciseDetailsForPortrait();

        /**
         * Changes which exercise the other Presenter methods read as current.
         */
        void setCurrentExercise(int position);

        void playCountdownAudio(int timeRemaining);

        void setCountdownAudio(ExerciseAudioListener listener);

        void stopAudio();

        boolean getSettingsLandscape();

        void getExerciseVideo();

        void getDurationTime();

        void playExerciseAudio(int position);

        void getReps();

        void prepareDirectiveAudio(int position, ExerciseAudioListener listener);

        void resetDirectiveAudio(int position);

        boolean getIsRepeating(int position);

        boolean getHasRest();

        void playRemainingAudio(int timeRemaining);

        void playSwitchAudio();

        void loadTransitionAudio(TransitionScreenType timing, int index, AudioListener listener);

        void playTransitionAudio();

        void clearTransitionAudio();

        void setExerciseComplete(int position);
    }
}
