/*
 * Robolectric tests of the error screen that appears when a load fails. Each test stops the stub
 * server just before the tap that loads data and follows the app to the error screen. It then
 * starts a new server and taps Try again to see where the app goes. The first test retries a
 * trainer load and checks the flags the new loading screen receives; the second retries a beats
 * workout load. Because a test replaces mServer partway through, tearDown stops whichever server
 * is current.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsTest;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void aFailedLoadShowsTheErrorAndTryAgainLoadsWithTheSameFlags() throws Exception {
        Activity selection = TrainerSelectionTest.openTrainerSelection(mServer, false);
        // The server is stopped only after the selection screen is open, so only the load started
        // by the next tap fails.
        mServer.stop();
        selection.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
        Activity error = AppRunner.follow(selection);

        assertEquals(ErrorActivity.class, error.getClass());
        // The network message must be among the visible texts of the error screen.
        assertTrue(AppRunner.texts(error).contains(error.getString(R.string.error_network)));

        // The retry needs a running server, and storing it in mServer lets tearDown stop it.
        mServer = AppRunner.startServer();
        WorkoutTest.tap(error.findViewById(R.id.error_try_again));
        // peekNextStartedActivity leaves the intent queued, so follow can still start it after the
        // flags are checked.
        Intent again = shadowOf(error).peekNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("loadingWorkout", false));
        // The getter's default is true, so this passes only if the extra is present and set to
        // false.
        assertFalse(again.getBooleanExtra("fromSettingsChange", true));
        assertTrue(error.isFinishing());
        assertEquals(WorkoutActivity.class, AppRunner.follow(error).getClass());
    }

    @Test
    public void tryAgainAfterAFailedBeatsLoadOpensTheBeatsWorkout() throws Exception {
        AppRunner.launchToMain();
        // The beats workout list for id "1" is opened straight from the intent its activity
        // builds.
        Activity workouts = AppRunner.start(BeatsWorkoutActivity.getNewIntent(RuntimeEnvironment.getApplication(), "1"));
        mServer.stop();
        // The first card is tapped while the server is down, so its load fails.
        BeatsTest.tap(workouts.findViewById(R.id.fragment_beat_workouts_list), 0, R.id.beat_workout_card);
        Activity error = AppRunner.follow(workouts);
        assertEquals(ErrorActivity.class, error.getClass());

        mServer = AppRunner.startServer();
        WorkoutTest.tap(error.findViewById(R.id.error_try_again));
        assertEquals(BeatsExerciseActivity.class, AppRunner.follow(error).getClass());
    }
}
