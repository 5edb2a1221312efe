/*
 * Robolectric tests of the workout overview screen, with helpers that ExoPlayerTest and
 * TrainerSelectionTest callers share. Before each test a stub server is started, and
 * ShadowMediaPlayer is told to treat every source as 60 s of media. openWorkout goes from home
 * through the first workout card, picks trainer one only if the app asks for a trainer, and
 * follows on to WorkoutActivity. exerciseItem, tap and playing give the tests laid-out rows,
 * clicks whose posted work has run, and the preview player's media. The tests cover the listing
 * and preview playback, completion checks that last across reopening, mute, the paywall lock
 * without a subscription, starting ExerciseActivity at the selected row, and the Bottle detour
 * when the chosen trainer's audio is not stored yet.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
        // The provider answers for any data source, so every MediaPlayer here can prepare without
        // registering each URL the way TrainerSelectionTest does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** From the main screen: the first workout card, the first trainer if none is chosen yet, the Bottle, the workout. */
    public static WorkoutActivity openWorkout(Activity main) throws Exception {
        ViewPager cards = main.findViewById(R.id.fragment_home_workout_pager);
        cards.getChildAt(0).performClick();
        return followToWorkout(main);
    }

    /** After a workout card's click: the first trainer if none is chosen yet, the Bottle, the workout. */
    public static WorkoutActivity followToWorkout(Activity main) throws Exception {
        // follow returns whatever activity main started after the card click. That is either the
        // trainer selection or, once a trainer is chosen, the next step of the flow.
        AppRunner.settle(3000);
        Activity next = AppRunner.follow(main);
        // The selection screen appears only while no trainer is chosen. Choosing trainer one
        // stores 1, and following from the selection ends on the workout, as TrainerSelectionTest
        // shows.
        if (next instanceof TrainerSelectionActivity) {
            next.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
            next = AppRunner.follow(next);
        }
        // If the flow stops on any other screen, this cast throws ClassCastException and fails the
        // calling test at this point.
        return (WorkoutActivity) next;
    }

    public static WorkoutActivity openWorkout(ObtenexStubServer server, boolean subscribed) throws Exception {
        return openWorkout(TrainerSelectionTest.openHome(server, subscribed));
    }

    public static RecyclerView exerciseList(Activity workout) {
        return workout.findViewById(R.id.workout_exercise_list);
    }

    /** The exercise's row, scrolled into view. */
    public static View exerciseItem(Activity workout, int position) {
        // After the scroll, the main looper idles for 100 ms so the row gets laid out. Without
        // that, findViewHolderForAdapterPosition can give null for an off-screen row, and itemView
        // would throw NullPointerException.
        exerciseList(workout).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return exerciseList(workout).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click as the user makes it: the main looper then runs what the click posted (ButterKnife re-arms its clicks). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The media the preview player was last given (the ExoPlayer stand-in keeps it without a getter). */
    public static MediaSource playing(PlayerView view) throws Exception {
        // The private field is looked up by name on SimpleExoPlayer. A rename gives
        // NoSuchFieldException, and a player of another class makes get throw
        // IllegalArgumentException.
        Field source = SimpleExoPlayer.class.getDeclaredField("mMediaSource");
        source.setAccessible(true);
        return (MediaSource) source.get(view.getPlayer());
    }

    /**
     * The same URL form as ExoPlayerTest.media: base_url + "media/" + name.
     */
    static String media(String name) {
        return WorkoutApplication.getInstance().getString(R.string.base_url) + "media/" + name;
    }

    @Test
    public void overviewListsTheWorkoutAndPlaysTheSelectedExercise() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, true);
        assertEquals("Workout 1", ((TextView) workout.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(3, exerciseList(workout).getAdapter().getItemCount());
        assertEquals("Suspended Row", ((TextView) exerciseItem(workout, 0).findViewById(R.id.preview_exercise_name)).getText());
        assertNotNull(((SimpleDraweeView) exerciseItem(workout, 0).findViewById(R.id.preview_exercise_image)).getController());

        PlayerView player = workout.findViewById(R.id.workout_player);
        // Before any click, row 0 is the selected exercise, so its directive and its stream are
        // already shown and set to play.
        assertEquals("10 reps", ((TextView) workout.findViewById(R.id.workout_directive)).getText().toString());
        assertEquals(media("exercise_502.m3u8"), playing(player).getUri().toString());
        assertTrue(player.getPlayer().getPlayWhenReady());

        // Selecting row 1 switches the preview to exercise 504. Its directive names a time, not a
        // count of reps, and a subscribed user sees no lock.
        exerciseItem(workout, 1).performClick();
        AppRunner.settle(1000);
        assertEquals(media("exercise_504.m3u8"), playing(player).getUri().toString());
        assertTrue(((TextView) workout.findViewById(R.id.workout_directive)).getText().toString().contains("20 seconds"));
        assertEquals(View.GONE, workout.findViewById(R.id.workout_player_lock).getVisibility());
    }

    @Test
    public void completionCheckTogglesAndIsKeptForTheWorkout() throws Exception {
        // main is kept so that the workout can be opened a second time from the same home screen.
        Activity main = TrainerSelectionTest.openHome(mServer, true);
        WorkoutActivity workout = openWorkout(main);
        View check = exerciseItem(workout, 1).findViewById(R.id.preview_check);
        assertFalse(check.isSelected());
        // The check toggles on performClick alone, with no looper idle, so selection changes
        // synchronously.
        check.performClick();
        assertTrue(check.isSelected());

        // Leaving the workout and opening it again shows that the check on row 1 was kept and that
        // row 0 stayed unchecked.
        workout.onBackPressed();
        WorkoutActivity again = openWorkout(main);
        assertTrue(exerciseItem(again, 1).findViewById(R.id.preview_check).isSelected());
        assertFalse(exerciseItem(again, 0).findViewById(R.id.preview_check).isSelected());
        exerciseItem(again, 1).findViewById(R.id.preview_check).performClick();
        // Unchecking on the reopened screen clears the stored completion. The 504 matches the
        // stream that row 1 plays in the overview test.
        assertFalse(dataManager().isExerciseCompleted(1, 504));
    }

    @Test
    public void muteTogglesThePreviewSound() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, true);
        ImageView sound = workout.findViewById(R.id.workout_player_sound);
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) workout.findViewById(R.id.workout_player)).getPlayer();
        // tap, not performClick, because the second click only works once the looper has run the
        // first one's posted work.
        tap(sound);
        // A delta of 0 means the volume must be exactly 0 when muted and exactly 1 when the sound
        // is on.
        assertEquals(0f, player.getVolume(), 0f);
        // getCreatedFromResId identifies which drawable resource the icon was set from.
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        tap(sound);
        assertEquals(1f, player.getVolume(), 0f);
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutASubscriptionTheVideoIsLockedAndStartOpensThePaywall() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, false);
        // Without a subscription the player is hidden behind the lock, and each row shows its own
        // lock.
        assertEquals(View.VISIBLE, workout.findViewById(R.id.workout_player_lock).getVisibility());
        assertEquals(View.GONE, workout.findViewById(R.id.workout_player_group).getVisibility());
        assertEquals(View.VISIBLE, exerciseItem(workout, 0).findViewById(R.id.preview_lock).getVisibility());

        tap(workout.findViewById(R.id.start_workout));
        // getNextStartedActivity removes the intent from the queue, which is what peek avoids
        // elsewhere.
        Intent next = shadowOf(workout).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startOpensTheExercisePlayerAtTheSelectedExercise() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, true);
        exerciseItem(workout, 2).performClick();
        tap(workout.findViewById(R.id.start_workout));

        ShadowActivity.IntentForResult next = shadowOf(workout).getNextStartedActivityForResult();
        assertEquals(ExerciseActivity.class.getName(), next.intent.getComponent().getClassName());
        // The request code is the fixed value the workout uses for the exercise player. The -1
        // default makes a missing extra fail the check on the row.
        assertEquals(23543, next.requestCode);
        assertEquals(2, next.intent.getIntExtra("exerciseSelected", -1));
    }

    @Test
    public void startWithoutTheTrainersAudioLoadsItOnTheBottleFirst() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, true);
        // start runs the Bottle from its intent. The Bottle finishes itself once trainer 3's audio
        // is stored.
        ShadowActivity.IntentForResult bottle = startWithTrainerThree(workout);
        Activity loading = AppRunner.start(bottle.intent);
        assertTrue(loading.isFinishing());
        assertTrue(dataManager().isTrainerAudioPersisted(3));

        // Even with RESULT_CANCELED, the workout goes on to ExerciseActivity once the Bottle has
        // stored the audio. The next test shows that the same result alone starts nothing.
        shadowOf(workout).receiveResult(bottle.intent, Activity.RESULT_CANCELED, null);
        Intent exercise = shadowOf(workout).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheBottleStaysOnTheWorkout() throws Exception {
        WorkoutActivity workout = openWorkout(mServer, true);
        ShadowActivity.IntentForResult bottle = startWithTrainerThree(workout);
        // Whatever is queued after the Bottle intent is kept here. assertSame then proves that the
        // cancelled result queued no new activity.
        ShadowActivity.IntentForResult last = shadowOf(workout).peekNextStartedActivityForResult();
        shadowOf(workout).receiveResult(bottle.intent, Activity.RESULT_CANCELED, null);
        assertSame(last, shadowOf(workout).peekNextStartedActivityForResult());
    }

    /** Picks trainer 3, whose audio isn't loaded yet, in the settings, then taps Start: the Bottle it asks for. */
    private static ShadowActivity.IntentForResult startWithTrainerThree(WorkoutActivity workout) {
        // Trainer 3 is chosen from the toolbar settings, and back then closes the settings. The
        // assertion makes sure trainer 3's audio is not stored yet, so Start has to route through
        // the Bottle.
        tap(workout.findViewById(R.id.toolbar_settings));
        AppRunner.settle(1000);
        tap(workout.findViewById(R.id.settings_trainer_selection_3));
        AppRunner.settle(1000);
        workout.onBackPressed();
        assertFalse(dataManager().isTrainerAudioPersisted(3));

        tap(workout.findViewById(R.id.start_workout));
        // get, not peek, removes the Bottle intent, so later peeks see only what the workout
        // starts after it.
        ShadowActivity.IntentForResult bottle = shadowOf(workout).getNextStartedActivityForResult();
        assertEquals(BottleActivity.class.getName(), bottle.intent.getComponent().getClassName());
        return bottle;
    }
}
