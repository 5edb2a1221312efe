/*
 * Declares workout audio playback. Countdown, per-exercise, transition and rest clips are loaded
 * from URL lists with listeners and then played at a given volume, and a single file can be played
 * alone, optionally reporting to a settings sample listener. Clear and stop methods drop or halt
 * what was loaded.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

public interface IMediaHelper {
    void loadCountdownAudio(List<String> audioUrls, ExerciseAudioListener audioListener);

    void addExerciseMedia(List<String> audioUrls, AudioListener audioListener, float volume);
    /**
     * Exercise clips are addressed by their position in the workout.
     */
    void prepareExerciseAudio(int position, ExerciseAudioListener exerciseAudioListener);
    void resetExerciseAudio(int position, List<String> audioUrls);
    void clearWorkoutMedia();
    void setTransitionAudio(AudioListener audioListener, List<String> audioUrls, float volume);
    void setRestAudio(AudioListener audioListener, List<String> audioUrls, float volume);
    void playCountdownAudio(int count, float volume);
    void playExerciseAudio(int position, float volume);
    void playTransitionAudio(float volume);
    void playRestAudio(float volume);
    void playSingleAudio(String path, float volume);
    void playSingleAudio(String path, float volume, SettingsFragment.SampleAudioListener sampleAudioListener);
    void stopAudio();
    void clearRestAudio();
    void clearTransitionAudio();
}
