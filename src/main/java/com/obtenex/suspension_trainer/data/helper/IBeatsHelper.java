/*
 * Declares storage for audio workouts: the full collection, single workouts by id, and the current
 * workout with its image list.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;

import java.util.List;

public interface IBeatsHelper {
    AudioWorkouts getAudioWorkouts();
    AudioWorkout getAudioWorkout(int id);
    AudioWorkout getCurrentAudioWorkout();
    List<String> getCurrentAudioWorkoutImages();
    void saveAudioWorkouts(AudioWorkouts audioWorkouts);
    void saveAudioWorkout(AudioWorkout audioWorkout);
}
