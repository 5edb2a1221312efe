/*
 * Wraps a single AudioWorkout in a mutable holder; the field starts out null until setAudioWorkout
 * is called.
 */
package com.obtenex.suspension_trainer.data.model;

public class AudioExerciseContainer {
    private AudioWorkout audioWorkout;

    public AudioWorkout getAudioWorkout() {
        return audioWorkout;
    }

    public void setAudioWorkout(AudioWorkout audioWorkout) {
        this.audioWorkout = audioWorkout;
    }
}
