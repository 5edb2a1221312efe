/*
 * Tests the beats section: the category tab, a category's workout list, the bottle screen that
 * stores and caches a workout, the workout details, and the audio player driven through its
 * controls. Each test starts a stub server and registers the beats audio URL with
 * ShadowMediaPlayer as a 600000 ms track with a 500 ms preparation delay. Playback then advances
 * only as the tests idle the main looper. Elapsed and remaining times are read back from the
 * player's text views and compared in whole seconds. openDetails and openPlayer reach those
 * screens by the same route a user takes, and openPlayer first stores a subscribed user.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeatsTest {

    private ObtenexStubServer mServer;
    private Application mApp;
    private String mAudioUrl;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
        mApp = RuntimeEnvironment.getApplication();
        // The URL built here must equal the URL the player opens. addMediaInfo and addException
        // match on it, and it is also used for the audio cache check.
        mAudioUrl = mApp.getString(R.string.base_url) + "media/beats_11.mp3";
        // A duration of 600000 ms is 600 seconds, the total from which the time-left text is
        // computed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mAudioUrl), new ShadowMediaPlayer.MediaInfo(600000, 500));
        // A call in a state Android refuses puts the player in its error state, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void headphonesTabListsTheCategoriesAndATapListsThatCategorysWorkouts() throws Exception {
        Activity main = AppRunner.launchToMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        AppRunner.settle(2000);
        draw(main);
        List<String> texts = AppRunner.texts(main);
        // The texts include other content on the screen, so the list is searched for the first
        // category name. For example, if "Cardio Beats" is at index 4, entries 4 and 5 must be the
        // two category names.
        int first = texts.indexOf("Cardio Beats");
        assertEquals(Arrays.asList("Cardio Beats", "Strength Beats"), texts.subList(first, first + 2));

        // Position 1 is the second category, Strength Beats, and its workout list is expected to
        // open next.
        tap(main.findViewById(R.id.fragment_beat_categories), 1, R.id.beat_category_card);
        Activity workouts = AppRunner.follow(main);
        assertEquals(BeatsWorkoutActivity.class, workouts.getClass());
        assertEquals(Arrays.asList("Strength Beats", "Strength Builder", "INT", "15 min", "Power Hour", "ADV", "25 min"),
                AppRunner.texts(workouts));
    }

    @Test
    public void tappingAWorkoutStoresAndCachesItThenOpensItsDetailsInPlaceOfTheBottle() throws Exception {
        AppRunner.launchToMain();
        Activity workouts = AppRunner.start(BeatsWorkoutActivity.getNewIntent(mApp, "1"));
        tap(workouts.findViewById(R.id.fragment_beat_workouts_list), 0, R.id.beat_workout_card);
        // A workout tap starts BottleActivity. That intent is taken from the application shadow
        // and started here.
        Activity bottle = AppRunner.start(shadowOf(mApp).getNextStartedActivity());
        assertEquals(BottleActivity.class, bottle.getClass());
        // Settling gives the bottle time to store the workout, cache its audio and prefetch its
        // images before its next screen is followed.
        AppRunner.settle(5000);

        assertEquals(BeatsExerciseActivity.class, AppRunner.follow(bottle).getClass());
        // The details screen takes the bottle's place: the bottle is finishing once the details
        // activity is reached.
        assertTrue(bottle.isFinishing());
        assertEquals("Cardio Kickstart", dataManager().getAudioWorkouts().getWorkout(11).getName());
        assertTrue(dataManager().isAudioCached(mAudioUrl));
        assertTrue(Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(mApp.getString(R.string.base_url) + "media/beats_11_step_3.gif")));
    }

    @Test
    public void detailsShowTheWorkoutAndStartOpensThePaywallWithoutSubscription() throws Exception {
        Activity details = openDetails();
        // The steps list's grandparent is the scrolling container. A scrollY of 0 shows that
        // loading the steps left the page at its top.
        assertEquals(0, ((View) details.findViewById(R.id.fragment_beat_exercises).getParent().getParent()).getScrollY());
        assertEquals(Arrays.asList("Cardio Kickstart", "BEG", "10 min", "Genre: Pop", "Trainer: Alex", "START",
                "0:00 - 2:30", "Warm up: march in place", "2:30 - 5:00"), AppRunner.texts(details).subList(0, 9));

        details.findViewById(R.id.fragment_beat_exercises_start).performClick();
        AppRunner.settle(1000); // the looper re-arms ButterKnife's click debounce, which is static
        assertEquals(PaywallActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriberPlaysTheAudioWithItsControlsAndTheStepOverTheBlurredBackground() throws Exception {
        Activity player = openPlayer();
        assertTrue(AppRunner.texts(player).containsAll(Arrays.asList("Cardio Kickstart", "Warm up: march in place")));
        ImageView blur = player.findViewById(R.id.fragment_beat_workout_player_blur);
        assertEquals(View.VISIBLE, blur.getVisibility());
        assertTrue(blur.getDrawable() != null);
        // Playback starts on opening, so the play button shows the pause icon.
        assertEquals(R.drawable.ic_pause, icon(player));

        click(player, R.id.fragment_beat_workout_player_play);
        assertEquals(R.drawable.ic_play, icon(player));
        int paused = elapsed(player);
        idle(5);
        // While paused, five seconds of looper time must not change the elapsed time.
        assertEquals(paused, elapsed(player));

        click(player, R.id.fragment_beat_workout_player_forward);
        // Forward adds 30 seconds and back removes them. Because playback is paused, the 1-second
        // idle in click adds nothing.
        assertEquals(paused + 30, elapsed(player));
        click(player, R.id.fragment_beat_workout_player_back);
        assertEquals(paused, elapsed(player));
        // The remaining time is shown as minus m:ss of 600 minus elapsed. For example, 3 seconds
        // elapsed gives 597, shown as -9:57.
        assertEquals(String.format("-%d:%02d", (600 - paused) / 60, (600 - paused) % 60), text(player, R.id.fragment_beat_workout_player_time_left));

        // 160 seconds is 2:40, inside the step running from 2:30 to 5:00. That step is shown as an
        // image, not as text.
        seek(player, 160);
        assertEquals("2:40", text(player, R.id.fragment_beat_workout_player_time_elapsed));
        assertEquals(View.VISIBLE, player.findViewById(R.id.fragment_beat_workout_player_image_step).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.fragment_beat_workout_player_text_step).getVisibility());

        click(player, R.id.fragment_beat_workout_player_play);
        idle(4);
        // Seeking leaves 160. Resuming runs 1 second inside click and then 4 more, so 160 + 1 + 4
        // = 165.
        assertEquals(165, elapsed(player));
        assertEquals(R.drawable.ic_pause, icon(player));
    }

    @Test
    public void theEndOfTheAudioFinishesThePlayerWithResultOkAndClosesTheDetails() throws Exception {
        AppRunner.subscribedUser(mServer, "beats@example.com");
        Activity details = openDetails();
        details.findViewById(R.id.fragment_beat_exercises_start).performClick();
        Intent request = shadowOf(mApp).getNextStartedActivity();
        Activity player = AppRunner.start(request);

        // Seeking to 595 leaves 5 seconds of the 600. Idling 10 seconds runs past the end, and
        // completion must finish the player with RESULT_OK.
        seek(player, 595);
        idle(10);
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // Handing the player's result to the details screen must close it as well.
        shadowOf(details).receiveResult(request, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertTrue(details.isFinishing());
    }

    @Test
    public void playResumesAfterTheAudioFocusWasLost() throws Exception {
        Activity player = openPlayer();
        AudioManager audioManager = (AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE);
        // The focus change is delivered through the listener of the last focus request the player
        // made, as the system would call it.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle(5);
        int stopped = elapsed(player);
        assertEquals(R.drawable.ic_play, icon(player));

        click(player, R.id.fragment_beat_workout_player_play);
        idle(4);
        // Play runs 1 second inside click and then 4 more, so elapsed rises by exactly 5 from
        // where focus loss stopped it.
        assertEquals(stopped + 5, elapsed(player));
    }

    @Test
    public void errorsFetchingWorkoutsOrAnAudioWorkoutAreShown() throws Exception {
        AppRunner.launchToMain();
        AppRunner.start(BeatsWorkoutActivity.getNewIntent(mApp, "9"));
        // Category id 9 is expected to get the error_network toast rather than a list.
        assertEquals(mApp.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());

        Activity bottle = AppRunner.start(BottleActivity.getNewIntent(mApp, "1", "99"));
        // Workout id 99 makes the bottle screen give way to ErrorActivity.
        assertEquals(ErrorActivity.class, AppRunner.follow(bottle).getClass());
    }

    @Test
    public void startDoesNotOpenThePlayerWhenTheWorkoutFailedToLoad() throws Exception {
        AppRunner.subscribedUser(mServer, "beats@example.com");
        AppRunner.launchToMain();
        // The server is stopped after reaching the main screen, so the details cannot load the
        // workout. Start must then queue no activity.
        mServer.stop();
        Activity details = AppRunner.start(BeatsExerciseActivity.getNewIntent(mApp, "1", "11"));
        details.findViewById(R.id.fragment_beat_exercises_start).performClick();
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void anAudioThatCannotBeOpenedIsReportedAndClosesThePlayer() throws Exception {
        // Registering an IOException for the same data source makes opening the audio throw. The
        // player must show error_network and finish with RESULT_CANCELED.
        ShadowMediaPlayer.addException(DataSource.toDataSource(mAudioUrl), new IOException("unreachable"));
        Activity player = openPlayer();
        assertEquals(mApp.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
    }

    @Test
    public void closingThePlayerReleasesItsMediaPlayer() throws Exception {
        Activity player = openPlayer();
        BeatsWorkoutPlayerFragment fragment = AppRunner.fragment((FragmentActivity) player, BeatsWorkoutPlayerFragment.class);
        // The presenter's private mMediaPlayer field is read by reflection, so renaming that field
        // breaks this test.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(fragment.mPresenter, "mMediaPlayer");
        player.finish();
        // finish alone does not destroy the activity here. Calling onDestroy through
        // instrumentation must release the player, leaving it in the END state.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    /** The details as a phone opens them: in touch mode, the steps loaded before the first frame is laid out. */
    private Activity openDetails() throws Exception {
        AppRunner.launchToMain();
        AppRunner.start(BottleActivity.getNewIntent(mApp, "1", "11"));
        AppRunner.settle(5000);
        // Touch mode is set before the details are built, so their first layout happens in touch
        // mode as on a phone.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The lifecycle stops at resume. The settle below lets the steps load, and only then does
        // visible attach the window for the first layout.
        ActivityController<BeatsExerciseActivity> details = Robolectric.buildActivity(BeatsExerciseActivity.class,
                shadowOf(mApp).getNextStartedActivity()).create().start().postCreate(null).resume();
        AppRunner.settle(5000);
        return details.visible().get();
    }

    private Activity openPlayer() throws Exception {
        AppRunner.subscribedUser(mServer, "beats@example.com");
        Activity details = openDetails();
        details.findViewById(R.id.fragment_beat_exercises_start).performClick();
        // With a subscribed user, Start opens the player instead of the paywall, and follow starts
        // it.
        Activity player = AppRunner.follow(details);
        assertEquals(BeatsWorkoutPlayerActivity.class, player.getClass());
        return player;
    }

    public static void tap(RecyclerView list, int position, int viewId) {
        // The list is measured and laid out at 1080x1920 so that view holders exist. A position
        // outside the laid-out rows has no holder, and the click then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** A frame of the screen: ViewPager ends its page scroll when drawn. */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given number of seconds and runs tasks that fall
        // due. Player time in these tests moves only this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(Activity player, int viewId) {
        player.findViewById(viewId).performClick();
        // Every click costs one second of looper time, which the elapsed-time arithmetic in the
        // tests counts.
        idle(1);
    }

    /** Drags the seek bar to a time, as the user's touch would. */
    private static void seek(Activity player, int seconds) {
        SeekBar seekBar = player.findViewById(R.id.fragment_beat_workout_player_seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        // Progress is in milliseconds, matching the 600000 ms track. The start and stop tracking
        // calls surround the change as a user's drag would.
        seekBar.setProgress(seconds * 1000);
        listener.onStopTrackingTouch(seekBar);
        idle(1);
    }

    private static String text(Activity player, int viewId) {
        return ((TextView) player.findViewById(viewId)).getText().toString();
    }

    private static int elapsed(Activity player) {
        String[] time = text(player, R.id.fragment_beat_workout_player_time_elapsed).split(":");
        // Parses m:ss into seconds. For example, "2:40" gives 2 * 60 + 40 = 160.
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static int icon(Activity player) {
        // Returns the resource id the play button's drawable was created from, so tests can
        // compare it with ic_play or ic_pause.
        return shadowOf(((ImageView) player.findViewById(R.id.fragment_beat_workout_player_play)).getDrawable()).getCreatedFromResId();
    }
}
