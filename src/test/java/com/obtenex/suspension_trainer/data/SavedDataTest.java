/*
 * Checks the helpers that store the training program, its levels and the beats workouts, using the
 * Robolectric application context. Models are built by Gson from small JSON strings, so each test
 * controls exactly which ids are saved. A second helper built on the same context plays the part
 * of an app restart, showing the data is read back from storage rather than from the first
 * instance.
 */
package com.obtenex.suspension_trainer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.obtenex.suspension_trainer.data.helper.BeatsHelper;
import com.obtenex.suspension_trainer.data.helper.TrainingProgramHelper;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The helpers that keep the training program, its levels and the beats workouts in the app's files. */
@RunWith(RobolectricTestRunner.class)
public class SavedDataTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final Gson mGson = new Gson();

    /**
     * Returns a fragment, not a full object: one level with one week holding one workout. For id
     * 51 it yields "levels":[{"weeks":[{"workouts":[{"id":51}]}]}], which callers wrap in braces,
     * after an id field if needed.
     */
    private String levels(int workoutId) {
        return "\"levels\":[{\"weeks\":[{\"workouts\":[{\"id\":" + workoutId + "}]}]}]";
    }

    private int firstWorkoutId(TrainingProgramHelper helper) {
        return helper.getWeeks().get(0).getWorkouts().get(0).getId();
    }

    @Test
    public void refreshedLevelsReplaceTheWeeksAlreadyComputed() {
        TrainingProgramHelper helper = new TrainingProgramHelper(mContext);
        helper.saveTrainingProgram(mGson.fromJson("{\"id\":5," + levels(51) + "}", TrainingProgram.class));
        assertEquals(51, firstWorkoutId(helper));

        // saveLevels, run after saveTrainingProgram, must replace the weeks the helper had already
        // derived. The first workout id therefore changes from 51 to 52 instead of staying cached.
        helper.saveLevels(mGson.fromJson("{" + levels(52) + "}", LevelsCollection.class));
        assertEquals(52, firstWorkoutId(helper));
    }

    @Test
    public void aWorkoutAskedForWithNoProgramLoadedIsMissing() {
        // A fresh helper with nothing saved must return null for the workout rather than throw.
        assertNull(new TrainingProgramHelper(mContext).getWorkout());
    }

    @Test
    public void aSavedBeatsWorkoutIsFoundByItsIdAfterARestart() {
        new BeatsHelper(mContext).saveAudioWorkouts(mGson.fromJson("{\"audioWorkouts\":[{\"id\":7}]}", AudioWorkouts.class));
        // The workout is saved through one instance and read by id through another, so finding id
        // 7 depends on what was stored.
        assertEquals(7, new BeatsHelper(mContext).getAudioWorkout(7).getId());
    }
}
