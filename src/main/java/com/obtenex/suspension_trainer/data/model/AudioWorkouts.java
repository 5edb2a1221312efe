/*
 * Keeps an in-memory list of AudioWorkout objects, starting empty, and looks them up by id.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioWorkouts implements Serializable {
    private List<AudioWorkout> audioWorkouts = new ArrayList<>();

    public List<AudioWorkout> getAudioWorkouts() {
        return audioWorkouts;
    }

    public void setAudioWorkouts(List<AudioWorkout> audioWorkouts) {
        this.audioWorkouts = audioWorkouts;
    }

    public void addAudioWorkout(AudioWorkout audioWorkout) {
        this.audioWorkouts.add(audioWorkout);
    }

    /**
     * Scans the whole list without stopping early, so when several workouts share an id the last
     * one wins; returns null if none match or the list is empty.
     */
    public AudioWorkout getWorkout(int id) {
        AudioWorkout audioWorkout = null;
        for (AudioWorkout aw : audioWorkouts) {
            if (aw.getId() == id) {
                audioWorkout = aw;
            }
        }
        return audioWorkout;
    }
}
