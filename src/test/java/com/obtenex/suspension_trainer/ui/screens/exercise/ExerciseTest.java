/*
 * Robolectric tests of the exercise player. Each test goes from the home screen through a workout
 * card and trainer selection to the workout overview, may flip some settings switches, and then
 * builds ExerciseActivity from the intent the overview starts. From there the test moves the main
 * looper's clock in 100 ms steps to check sets, rests, countdowns, pausing, set navigation and the
 * landscape options. Audio is observed through a media info provider set up in setUp, which
 * records each clip's url in mPlayed when it starts; heard then looks for runs of clip names in
 * that list.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import static com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest.exerciseItem;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.hash.Hashing;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    private ObtenexStubServer mServer;
    /**
     * Set on the first openWorkout call of a test and reused by later calls, so home is opened
     * only once.
     */
    private Activity mMain;
    /**
     * Kept so the player's result can later be delivered by hand to the workout screen.
     */
    private Intent mPlayerIntent;
    /** The urls of the clips as they start, each start once. */
    private final List<String> mPlayed = new ArrayList<>();
    /**
     * Compared by identity in the media event, so a url is added only when a different player
     * object starts.
     */
    private Object mLastPlayer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
        // Every source is given a 200 ms duration and no preparation delay, so clips end quickly
        // under the stepped clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 0);
            String url = ReflectionHelpers.getField(source, "dataSource");
            // The url is recorded by an event 1 ms into playback, so only clips that actually
            // start playing are counted.
            info.scheduleEventAtOffset(1, (player, shadow) -> {
                if (player != mLastPlayer) {
                    mPlayed.add(url);
                }
                mLastPlayer = player;
            });
            return info;
        });
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Whether these clips were heard in a row; the cache proxy answers a cached clip as a file named by the md5 of its url. */
    @SuppressWarnings("deprecation")
    private boolean heard(String... clips) {
        // A window of clips.length slides over mPlayed. For example, with 5 recorded urls and 3
        // clips, the windows start at 0, 1 and 2.
        for (int start = 0; start + clips.length <= mPlayed.size(); start++) {
            int next = 0;
            while (next < clips.length) {
                // Each name becomes base_url + media/trainer1_<name>.mp3, so only the first
                // trainer's clips can match.
                String clip = WorkoutApplication.getInstance().getString(R.string.base_url) + "media/trainer1_" + clips[next] + ".mp3";
                String url = mPlayed.get(start + next);
                // A window fails at the first url that is neither the clip url nor a path ending
                // in that url's md5 name.
                if (!url.equals(clip) && !url.endsWith("/" + Hashing.md5().hashString(clip, StandardCharsets.UTF_8) + ".mp3")) {
                    break;
                }
                next++;
            }
            if (next == clips.length) {
                return true;
            }
        }
        return false;
    }

    /** A subscriber: launcher → main → first program → workout card → first trainer → the Bottle → the workout screen. */
    private Activity openWorkout(int card) throws Exception {
        if (mMain == null) {
            mMain = TrainerSelectionTest.openHome(mServer, true);
        }
        ViewPager cards = mMain.findViewById(R.id.fragment_home_workout_pager);
        // Settling after paging gives the pager time to create the chosen page before the titles
        // are read.
        cards.setCurrentItem(card);
        AppRunner.settle(1000);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Titles are matched by their 1-based number, so card 0 needs a title ending in " 1".
            // Only pages the pager currently holds as children can match.
            if (((TextView) cards.getChildAt(i).findViewById(R.id.workout_card_title)).getText().toString().endsWith(" " + (card + 1))) {
                cards.getChildAt(i).performClick();
            }
        }
        return WorkoutTest.followToWorkout(mMain);
    }

    /** Turns the given settings switches, selects an exercise, taps Start and starts the player it asks for. */
    private ExerciseActivity startPlayer(Activity workout, int exercise, int... switches) {
        workout.findViewById(R.id.toolbar_settings).performClick();
        AppRunner.settle(1000);
        for (int setting : switches) {
            // Each listed switch is toggled once; back then closes the settings and returns to the
            // workout list.
            workout.findViewById(setting).findViewById(R.id.two_state_switch).performClick();
            AppRunner.settle(500);
        }
        workout.onBackPressed();
        exerciseItem(workout, exercise).performClick();
        workout.findViewById(R.id.start_workout).performClick();
        // Other started activities are skipped until the ExerciseActivity intent appears. If
        // nothing more was started, getNextStartedActivity returns null and the loop throws.
        do {
            mPlayerIntent = shadowOf(workout).getNextStartedActivity();
        } while (!mPlayerIntent.getComponent().getClassName().equals(ExerciseActivity.class.getName()));
        // from here frames come every 100 ms of the clock, which the test moves itself
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // The player is built from the captured intent, and setup takes it through create, start,
        // resume and visible.
        return Robolectric.buildActivity(ExerciseActivity.class, mPlayerIntent).setup().get();
    }

    private static void run(long millis) {
        // Time is rounded up to whole 100 ms steps: run(250) idles three steps, which is 300 ms.
        for (long step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void until(BooleanSupplier condition, int seconds) {
        // The condition is polled about four times per requested second. until(c, 3) polls at most
        // 12 times, about 3.6 s of clock because each run(250) moves 300 ms, and then it asserts.
        for (int step = 0; step < seconds * 4 && !condition.getAsBoolean(); step++) {
            run(250);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the set's 3-2-1 countdown to come and go. */
    private static void countdown(Activity player) {
        until(() -> shown(player, R.id.exercise_countdown_timer), 10);
        until(() -> !shown(player, R.id.exercise_countdown_timer), 5);
    }

    private static boolean shown(Activity activity, int id) {
        // A view that is missing counts as not shown instead of throwing.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource the drawable was created from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aWholeWorkoutPlaysToItsFinishAndTheOverviewShowsItDone() throws Exception {
        Activity workout = openWorkout(0);
        ExerciseActivity player = startPlayer(workout, 0);
        until(() -> heard("first_up", "exercise_502", "do_for", "number_10", "reps"), 3);
        countdown(player);
        assertEquals("10", text(player, R.id.exercise_tap_number_reps));
        // Each heard call searches all of mPlayed, so this run of clips may have played before or
        // during the countdown.
        until(() -> heard("number_3", "number_2", "number_1", "begin", "do_for", "number_10", "reps"), 3);
        player.findViewById(R.id.exercise_tap_done_button).performClick();

        // Half a second after Done, the rest screen names the next exercise; the rest and next-up
        // clips follow during the rest.
        run(500);
        assertEquals("Next up: Suspended Lunge", text(player, R.id.rest_next));
        until(() -> heard("rest", "number_15", "seconds"), 5);
        until(() -> heard("next_up", "exercise_504"), 16);
        countdown(player);
        // The second exercise is timed. Waiting for the next rest covers its whole set, after
        // which its duration and switch clips must already have been heard.
        until(() -> shown(player, R.id.rest_time), 41);
        assertTrue(heard("do_for", "number_40", "seconds", "switch_after_time", "number_20", "seconds"));
        assertTrue(heard("switch") && heard("number_3", "number_2", "number_1"));

        until(() -> shown(player, R.id.exercise_tap_finish_button), 30);
        assertTrue(heard("last_up", "exercise_503"));
        player.findViewById(R.id.exercise_tap_finish_button).performClick();
        assertTrue(player.isFinishing());
        // The player was built outside the workout screen, so its result code is delivered by
        // hand; the workout screen then finishes.
        shadowOf(workout).receiveResult(mPlayerIntent, shadowOf(player).getResultCode(), null);
        assertTrue(workout.isFinishing());
        // Reopening the same card must show all three exercises checked as done.
        Activity again = openWorkout(0);
        for (int exercise = 0; exercise < 3; exercise++) {
            assertTrue(exerciseItem(again, exercise).findViewById(R.id.preview_check).isSelected());
        }
    }

    @Test
    public void aTimedSetCountsDownPausesResumesAndSwitchesAtHalfTime() throws Exception {
        ExerciseActivity player = startPlayer(openWorkout(0), 1);
        countdown(player);
        ProgressBar progress = player.findViewById(R.id.exercise_timed_progress);
        // The maximum of 40000 matches the 40-second set this exercise announces.
        assertEquals(40000, progress.getMax());
        run(10500);
        // After 10.5 s of the 40 s set, 30 seconds remain.
        assertEquals("30 seconds", text(player, R.id.exercise_time_remaining) + " " + text(player, R.id.exercise_seconds));
        int reached = progress.getProgress();
        player.findViewById(R.id.exercise_pause_button).performClick();
        assertEquals(R.drawable.play, icon(player, R.id.exercise_pause_button));
        run(5000);
        assertEquals(reached, progress.getProgress());

        // Clearing mPlayed means the next heard call sees only clips played after resuming, which
        // replays the 3-2-1 countdown.
        mPlayed.clear();
        player.findViewById(R.id.exercise_pause_button).performClick();
        countdown(player);
        assertTrue(heard("number_3", "number_2", "number_1", "begin"));
        until(() -> heard("switch"), 12);
        // The switch comes at half time, when 20 of the 40 seconds remain.
        assertEquals("20", text(player, R.id.exercise_time_remaining));
        until(() -> shown(player, R.id.rest_time), 22);
        assertEquals("Next up: Suspended Chest Press", text(player, R.id.rest_next));
    }

    @Test
    public void setsShowTheirNumberAndTheArrowsMoveBetweenThem() throws Exception {
        // Card 2's first exercise has two sets, and its first set shows no left arrow.
        ExerciseActivity player = startPlayer(openWorkout(2), 0);
        assertEquals("Set 1 of 2", text(player, R.id.exercise_set));
        countdown(player);
        assertFalse(shown(player, R.id.exercise_left_arrow));
        player.findViewById(R.id.exercise_tap_done_button).performClick();
        run(500);
        // The rest between these sets shows 0:10, and skip ends it early.
        assertEquals("0:10", text(player, R.id.rest_time));
        player.findViewById(R.id.rest_skip).performClick();

        countdown(player);
        // The progress text counts sets across the workout, so the second set of the first
        // exercise reads 2 / 4.
        assertEquals("Set 2 of 2 2 / 4", text(player, R.id.exercise_set) + " " + text(player, R.id.exercise_progress));
        player.findViewById(R.id.exercise_left_arrow).performClick();
        run(1000);
        assertEquals("Set 1 of 2", text(player, R.id.exercise_set));
        // Moving back a set leaves the player paused with the play icon showing; the pause button
        // then resumes it with a new countdown.
        assertEquals(R.drawable.play, icon(player, R.id.exercise_pause_button));
        player.findViewById(R.id.exercise_right_arrow).performClick();
        run(1000);
        assertEquals("Set 2 of 2", text(player, R.id.exercise_set));
        player.findViewById(R.id.exercise_pause_button).performClick();
        countdown(player);
        assertTrue(shown(player, R.id.exercise_tap_done_button) && shown(player, R.id.exercise_left_arrow));
    }

    @Test
    public void aLaterExerciseStartsAtItsFirstSetAndWithTheVoiceOffStillCountsDown() throws Exception {
        ExerciseActivity player = startPlayer(openWorkout(2), 1, R.id.settings_voiceover_audio);
        run(500);
        // Starting at the second exercise puts progress at 3 / 4, past both sets of the first
        // exercise.
        assertEquals("3 / 4", text(player, R.id.exercise_progress));
        assertEquals("Suspended Lunge", text(player, R.id.exercise_transition_text));
        countdown(player);
        assertEquals("16", text(player, R.id.exercise_tap_number_reps));
        assertTrue(shown(player, R.id.exercise_tap_done_button));
        // With the voice-over switch turned off, the countdown still shows but no begin clip
        // plays.
        assertFalse(heard("begin"));
    }

    @Test
    public void thePortraitInfoDrawerShowsTheStepsAndPauses() throws Exception {
        ExerciseActivity player = startPlayer(openWorkout(0), 0);
        View item = ((RecyclerView) player.findViewById(R.id.exercise_list_single)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Suspended Row", ((TextView) item.findViewById(R.id.exercise_directive)).getText().toString());
        assertNotNull(((SimpleDraweeView) item.findViewById(R.id.preview_animation)).getController());
        until(() -> shown(player, R.id.exercise_countdown_timer), 5);

        // Opening the drawer pauses the player: three seconds later the countdown text is
        // unchanged and the play icon shows.
        item.findViewById(R.id.info_drawer_tab).performClick();
        String count = text(player, R.id.exercise_countdown_timer);
        run(3000);
        assertEquals(View.VISIBLE, item.findViewById(R.id.info_drawer).getVisibility());
        assertEquals(R.drawable.play, icon(player, R.id.exercise_pause_button));
        assertEquals(count, text(player, R.id.exercise_countdown_timer));
        // the drawer's height animation only runs on a drawn screen: its pages are read directly
        ViewPager steps = item.findViewById(R.id.info_pager);
        ViewGroup stepText = steps.getChildAt(0).findViewById(R.id.exercise_step_text);
        assertEquals("Lean back with straight arms", ((TextView) stepText.getChildAt(0)).getText().toString());
        assertNotNull(((SimpleDraweeView) steps.getChildAt(1).findViewById(R.id.exercise_step_image)).getController());
    }

    /** Taps the GIF for the options overlay, then one of its options. */
    private static void option(Activity player, int option) {
        // The test waits 1.5 s before tapping the GIF, then 100 ms for the overlay to show the
        // option.
        run(1500);
        player.findViewById(R.id.preview_animation).performClick();
        run(100);
        assertTrue(shown(player, option));
        player.findViewById(option).performClick();
    }

    @Test
    public void theLandscapeOptionsOpenTheStepsTheSettingsTheVideoAndQuit() throws Exception {
        Activity workout = openWorkout(0);
        // The landscape qualifier is set before the player is built, and the orientation switch is
        // flipped in the settings.
        RuntimeEnvironment.setQualifiers("+land");
        ExerciseActivity player = startPlayer(workout, 0, R.id.settings_orientation);
        countdown(player);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals("Suspended Row: 10 reps", text(player, R.id.exercise_name) + ": " + text(player, R.id.exercise_directive));

        option(player, R.id.exercise_info_button);
        // Each option starts an activity, and that intent is started here so its screen can be
        // inspected.
        Activity info = AppRunner.start(shadowOf(player).getNextStartedActivity());
        assertTrue(info instanceof InfoLandscapeActivity && AppRunner.texts(info).contains("Lean back with straight arms"));
        option(player, R.id.exercise_settings_button);
        run(500);
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.exercise_settings_view) instanceof SettingsFragment);
        assertTrue(shown(player, R.id.exercise_settings_view));
        player.onBackPressed();
        assertFalse(shown(player, R.id.exercise_settings_view));

        option(player, R.id.video_button);
        Activity video = AppRunner.start(shadowOf(player).getNextStartedActivity());
        PlayerView view = video.findViewById(R.id.video_player);
        // The media source is read from the player's private field to check which file plays, here
        // exercise_502_low.
        MediaSource source = ReflectionHelpers.getField(view.getPlayer(), "mMediaSource");
        assertTrue(video instanceof VideoPlayerActivity && view.getPlayer().getPlayWhenReady());
        assertTrue(source.getUri().toString().endsWith("/media/exercise_502_low.mp4"));
        // the YouTube setting, stored as SettingsFragmentPresenter.setVideoPlayer does: no settings layout shows its switch
        AppRunner.dataManager().setPrefSettingsYoutube(true);
        option(player, R.id.video_button);
        Activity overlay = AppRunner.start(shadowOf(player).getNextStartedActivity());
        // With the setting on, the overlay finishes at once after starting a view intent for the
        // exercise's video page.
        assertTrue(overlay instanceof YouTubeOverlayActivity && overlay.isFinishing());
        assertEquals("https://www.youtube.com/watch?v=yt502row", shadowOf(overlay).getNextStartedActivity().getDataString());

        option(player, R.id.exercise_quit_button);
        assertTrue(player.isFinishing());
        // Quitting finishes the player with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
    }
}
