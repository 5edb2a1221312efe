/*
 * Keeps the app's audio workouts in memory, loading them lazily from a saved file named
 * audioWorkouts and tracking which workout is current. getAudioWorkouts is the single way in to
 * the collection: the first call reads the file and falls back to an empty collection, and later
 * calls reuse the cached object. Saving a single workout only changes that in-memory collection
 * and makes it current. saveAudioWorkouts replaces the collection and also writes it to the file.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.obtenex.suspension_trainer.data.model.AudioStep;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BeatsHelper implements IBeatsHelper {

    private final static String AUDIO_WORKOUTS_FILE_NAME = "audioWorkouts";

    private Context mContext;

    private AudioWorkouts mWorkouts = null;
    /**
     * Set by both saveAudioWorkout and getAudioWorkout, and null until one of them runs.
     */
    private AudioWorkout mCurrentWorkout = null;


    @Inject
    public BeatsHelper(Context context) {
        mContext = context;
    }

    @Override
    public void saveAudioWorkout(AudioWorkout workout) {
        mCurrentWorkout = workout;
        getAudioWorkouts().addAudioWorkout(workout);
    }

    @Override
    public AudioWorkout getAudioWorkout(int audioWorkoutId) {
        // The lookup has a side effect: whatever getWorkout returns, even null, becomes the
        // current workout.
        mCurrentWorkout = getAudioWorkouts().getWorkout(audioWorkoutId);
        return mCurrentWorkout;
    }

    @Override
    public AudioWorkout getCurrentAudioWorkout() {
        return mCurrentWorkout;
    }

    @Override
    public List<String> getCurrentAudioWorkoutImages() {
        List<String> imageUrls = new ArrayList<>();
        if (mCurrentWorkout != null && !mCurrentWorkout.getAudioWorkoutSteps().isEmpty()) {
            for (AudioStep step : mCurrentWorkout.getAudioWorkoutSteps()) {
                // Steps with an empty image URL are skipped, so the list can be shorter than the
                // number of steps.
                if(!step.getStepImageUrl().isEmpty()) {
                    imageUrls.add(step.getStepImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public AudioWorkouts getAudioWorkouts() {
        if (mWorkouts == null) {
            mWorkouts = FileUtils.getSavedData(mContext, AUDIO_WORKOUTS_FILE_NAME, AudioWorkouts.class);
        }
        // Second check for when the file read yields null, so this method never returns null.
        if (mWorkouts == null) {
            mWorkouts = new AudioWorkouts();
        }
        return mWorkouts;
    }

    @Override
    public void saveAudioWorkouts(AudioWorkouts audioWorkouts) {
        mWorkouts = audioWorkouts;
        FileUtils.saveData(mContext, AUDIO_WORKOUTS_FILE_NAME, audioWorkouts);
    }
}
