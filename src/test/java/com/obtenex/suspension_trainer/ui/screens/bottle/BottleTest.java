/*
 * Robolectric tests of the loading screen that opens after a trainer is chosen. Each test walks
 * from trainer selection, or from the home workout cards, to the activity that selection launches.
 * It then checks what that screen shows, what the data manager reports as persisted, and which
 * activity, if any, it starts next. The first test follows the normal path into the workout
 * screen. The second follows the download path, where the loading screen finishes without starting
 * anything. A new stub server runs for every test and is stopped afterwards.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jorgecastillo.FillableLoader;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BottleTest {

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
    public void bottleFillsWhileItLoadsTheTrainerAndTheProgramThenOpensTheWorkout() throws Exception {
        Activity selection = TrainerSelectionTest.openTrainerSelection(mServer, false);
        selection.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
        // This is checked before the loading screen starts, so the later true result shows that
        // the loading screen persisted trainer 1's audio and the click alone did not.
        assertFalse(dataManager().isTrainerAudioPersisted(1));

        // getNextStartedActivity takes the intent the click recorded, and the loading screen is
        // built from it.
        Activity bottle = AppRunner.start(shadowOf(selection).getNextStartedActivity());
        ViewGroup parent = bottle.findViewById(R.id.bottle_parent_view);
        // A single child that is the fill loader, with a nonzero width, means the loader was laid
        // out and not only inflated.
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) instanceof FillableLoader);
        assertTrue(parent.getChildAt(0).getWidth() > 0);
        TextView chat = bottle.findViewById(R.id.bottle_chat);
        View dots = bottle.findViewById(R.id.bottle_dots);
        // Either the chat text or the dots may be visible when this runs, so the check accepts
        // both.
        assertTrue(chat.getVisibility() == View.VISIBLE || dots.getVisibility() == View.VISIBLE);
        // Whichever is showing, the chat text must be one of the bottle_texts entries.
        assertTrue(Arrays.asList(bottle.getResources().getStringArray(R.array.bottle_texts)).contains(chat.getText().toString()));

        // By the time start returns, all three data sets already report persisted and the next
        // intent is already recorded.
        assertTrue(dataManager().isTrainerAudioPersisted(1));
        assertTrue(dataManager().areWorkoutsPersisted());
        assertTrue(dataManager().areExercisesPersisted());
        Intent next = shadowOf(bottle).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(bottle.isFinishing());
    }

    @Test
    public void downloadAsksForATrainerThenLoadsAndFinishes() throws Exception {
        Activity main = TrainerSelectionTest.openHome(mServer, true);
        ViewPager cards = main.findViewById(R.id.fragment_home_workout_pager);
        View card = cards.getChildAt(0);
        // Tapping download and then start on the first card leads, after a two-second settle, to
        // trainer selection being started.
        card.findViewById(R.id.workout_card_download).performClick();
        card.findViewById(R.id.workout_card_start_text).performClick();
        AppRunner.settle(2000);

        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainerSelectionActivity.class.getName(), choose.getComponent().getClassName());
        Activity selection = AppRunner.start(choose);
        selection.findViewById(R.id.activity_trainer_selection_trainer_two).performClick();
        Intent load = shadowOf(selection).getNextStartedActivity();
        // A missing extra would read as false here, so the assertion proves is_download is present
        // and true.
        assertTrue(load.getBooleanExtra("is_download", false));
        assertTrue(selection.isFinishing());

        Activity bottle = AppRunner.start(load);
        // On this path the loading screen finishes without starting any activity, yet trainer 2's
        // audio is still stored.
        assertTrue(bottle.isFinishing());
        assertNull(shadowOf(bottle).getNextStartedActivity());
        assertTrue(dataManager().isTrainerAudioPersisted(2));
    }
}
