/*
 * Opens settings over a workout, or on their own screen, and checks that each control stores its
 * choice through dataManager and shows it again on reopening. Switches are flipped with a click
 * plus 200 ms of looper time, because their listeners answer later. Player choices are touched
 * with raw down and up events. checkActivities(true) makes starting an activity that no installed
 * component answers fail, which models devices without the needed apps. setUp gives every media
 * source a playable duration so trainer samples can start.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest.exerciseItem;
import static com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest.exerciseList;
import static com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.PlayerSelectionView;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
        // Every media source reports a duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static SettingsFragment settings(FragmentActivity activity) {
        // Null when the settings fragment is not attached, which tests use to check that settings
        // closed.
        return AppRunner.fragment(activity, SettingsFragment.class);
    }

    private static WorkoutActivity openSettings(WorkoutActivity workout) {
        tap(workout.findViewById(R.id.toolbar_settings));
        assertNotNull(settings(workout));
        return workout;
    }

    /** The switch inside one of the settings' two-state switches. */
    private static SwitchCompat switchOf(Activity activity, int id) {
        // Each setting is an included layout holding a view with the same inner id. Looking up the
        // outer id first picks the right switch.
        return activity.findViewById(id).findViewById(R.id.two_state_switch);
    }

    /** Flips a switch as the user does; its listener answers a moment later. */
    private static void flip(SwitchCompat view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant and point (1, 1), inside the view, reach the view's
        // touch handling as a tap, which performClick would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void settingsOverTheWorkoutStoreEachChoiceAndShowItAgain() throws Exception {
        WorkoutActivity workout = openSettings(WorkoutTest.openWorkout(mServer, false));
        flip(switchOf(workout, R.id.settings_orientation));
        ((SeekBar) workout.findViewById(R.id.seekbar_view_seekbar)).setProgress(80);
        flip(switchOf(workout, R.id.seekbar_view_switch));
        touch(workout.findViewById(R.id.player_selection_3));

        assertTrue(dataManager().getPrefSettingsExerciseLandscape());
        assertEquals(0.8f, dataManager().getPrefSettingsVoiceoverVolume(), 0.001f);
        assertFalse(dataManager().getPrefSettingsAudioOn());
        assertEquals(PlayerSelectionView.Player.SPOTIFY, dataManager().getPrefSettingsPlayer());
        // Choosing the third player also starts an intent for its store page.
        Intent spotify = shadowOf(workout).getNextStartedActivity();
        assertEquals("market://details?id=com.spotify.music", spotify.getDataString());

        // Back closes only the settings fragment; the workout stays open.
        workout.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings(workout));
        assertFalse(workout.isFinishing());

        openSettings(workout);
        assertTrue(switchOf(workout, R.id.settings_orientation).isChecked());
        assertEquals(80, ((SeekBar) workout.findViewById(R.id.seekbar_view_seekbar)).getProgress());
        assertFalse(switchOf(workout, R.id.seekbar_view_switch).isChecked());
        assertTrue(workout.findViewById(R.id.player_selection_3).isSelected());
        assertFalse(workout.findViewById(R.id.player_selection_1).isSelected());
    }

    @Test
    public void defaultPlayerWithNoMusicAppInstalledIsStillStored() throws Exception {
        WorkoutActivity workout = openSettings(WorkoutTest.openWorkout(mServer, false));
        touch(workout.findViewById(R.id.player_selection_3));
        // Set after the first choice, so that choice still opens its page; from here on the
        // default player's intent finds no handler.
        shadowOf(workout.getApplication()).checkActivities(true); // nothing here answers a music player intent

        touch(workout.findViewById(R.id.player_selection_1));

        assertEquals(PlayerSelectionView.Player.DEFAULT, dataManager().getPrefSettingsPlayer());
    }

    /**
     * A browser answering https view intents is registered. With activity checks on, the
     * store-page intent finds no handler, and the started intent falls back to an https page.
     */
    @Test
    public void spotifyWithNeitherItNorAnAppStoreInstalledOpensItsStorePageInTheBrowser() throws Exception {
        WorkoutActivity workout = openSettings(WorkoutTest.openWorkout(mServer, false));
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(workout.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(workout.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(workout.getApplication()).checkActivities(true);

        touch(workout.findViewById(R.id.player_selection_3));

        assertEquals(PlayerSelectionView.Player.SPOTIFY, dataManager().getPrefSettingsPlayer());
        assertEquals("https", shadowOf(workout).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void choosingATrainerStoresItAndPlaysItsSample() throws Exception {
        WorkoutActivity workout = openSettings(WorkoutTest.openWorkout(mServer, false));
        assertEquals(1f, workout.findViewById(R.id.settings_trainer_selection_1).getAlpha(), 0f);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created from here on; choosing a trainer must create exactly
        // one.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        tap(workout.findViewById(R.id.settings_trainer_selection_2));
        AppRunner.settle(2000);
        assertEquals(2, dataManager().getPrefSettingsTrainer());
        assertEquals(1f, workout.findViewById(R.id.settings_trainer_selection_2).getAlpha(), 0f);
        // The chosen trainer is at full alpha and the others at half.
        assertEquals(0.5f, workout.findViewById(R.id.settings_trainer_selection_1).getAlpha(), 0f);
        assertEquals(1, players.size());
        // The sample file is one of two numbered files, so the pattern accepts either.
        assertTrue(players.get(0).getSourceUri().toString().matches(".*/media/trainer2_sample_[12]\\.mp3"));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void warmUpAndCoolDownSwitchesAddThemToTheWorkout() throws Exception {
        // Opened with true, the workout shows the warm-up and cool-down switches asserted just
        // below.
        WorkoutActivity workout = openSettings(WorkoutTest.openWorkout(mServer, true));
        assertEquals(View.VISIBLE, workout.findViewById(R.id.settings_warmup_switch).getVisibility());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.settings_cooldown_switch).getVisibility());

        flip(switchOf(workout, R.id.settings_warmup_switch));
        flip(switchOf(workout, R.id.settings_cooldown_switch));
        assertTrue(dataManager().getPrefSettingsShowWarmUp());
        assertTrue(dataManager().getPrefSettingsShowCooldown());
        workout.onBackPressed();
        AppRunner.settle(1000);

        // With both switches on, the list grows to 5 items: a warm-up stretch first and a
        // cool-down stretch last.
        assertEquals(5, exerciseList(workout).getAdapter().getItemCount());
        assertEquals("Standing Chest Stretch", name(exerciseItem(workout, 0)));
        assertEquals("Hamstring Stretch", name(exerciseItem(workout, 4)));
    }

    @Test
    public void settingsScreenShowsTheSameSettingsBeforeAnyTrainerIsChosen() throws Exception {
        AppRunner.launchToMain();
        // Built on its own after onboarding, with no trainer chosen yet: all three trainers show
        // at full alpha and the warm-up switch is gone.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings(screen));
        for (int id : new int[]{R.id.settings_trainer_selection_1, R.id.settings_trainer_selection_2, R.id.settings_trainer_selection_3}) {
            assertEquals(1f, screen.findViewById(id).getAlpha(), 0f);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.settings_warmup_switch).getVisibility());

        // A tap here still stores the trainer, 3 for the third choice.
        tap(screen.findViewById(R.id.settings_trainer_selection_3));
        assertEquals(3, dataManager().getPrefSettingsTrainer());
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.preview_exercise_name)).getText().toString();
    }
}
