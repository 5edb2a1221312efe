/*
 * Robolectric tests of the trainer-selection screen, each run against its own stub server that
 * setUp starts and tearDown stops. The static helpers walk the app from launch to the home screen
 * and then to the first workout card, which opens trainer selection here, and ExoPlayerTest and
 * WorkoutTest reuse them. One test picks the second trainer and checks that 2 is stored as the
 * trainer setting, that the Bottle screen is started with loadingWorkout and that the flow ends on
 * WorkoutActivity. The other taps play on the third trainer and checks that exactly one media
 * player starts one of its two samples while the setting stays 0.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainerSelectionTest {

    /**
     * A fresh server for each test, so no test sees another test's subscription or state.
     */
    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** From the launcher to the home screen of the first program (the user subscribed first when asked). */
    public static Activity openHome(ObtenexStubServer server, boolean subscribed) throws Exception {
        // Only a true flag registers a subscribed user on the server before launch. False skips
        // this, so the app launches without that user.
        if (subscribed) {
            AppRunner.subscribedUser(server, "runner@example.com");
        }
        Activity main = AppRunner.launchToMain();
        RecyclerView programs = main.findViewById(R.id.home_selector_recycler);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on row 0 being bound once launchToMain returns.
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle(5000);
        return main;
    }

    /** Home, then the first workout card: the app asks for a trainer first. */
    public static Activity openTrainerSelection(ObtenexStubServer server, boolean subscribed) throws Exception {
        Activity main = openHome(server, subscribed);
        ViewPager cards = main.findViewById(R.id.fragment_home_workout_pager);
        // The pager's first child view is taken to be the first workout card.
        cards.getChildAt(0).performClick();
        AppRunner.settle(3000);
        // follow returns the activity that main started. The test below asserts that this is
        // TrainerSelectionActivity for a user who has not chosen a trainer yet.
        return AppRunner.follow(main);
    }

    @Test
    public void choosingATrainerStoresItAndLoadsTheWorkout() throws Exception {
        Activity selection = openTrainerSelection(mServer, false);
        assertTrue(selection instanceof TrainerSelectionActivity);
        List<String> texts = AppRunner.texts(selection);
        // containsAll ignores order and any other texts on screen, so only these four strings must
        // be present.
        assertTrue(texts.containsAll(Arrays.asList("Alex", "Jordan", "Sam",
                "High energy coaching to push you through the last set.")));
        SimpleDraweeView avatar = selection.findViewById(R.id.activity_trainer_selection_trainer_two)
                .findViewById(R.id.trainer_selection_avatar);
        // A non-null controller only shows that an image load was set on the view, not that the
        // image arrived.
        assertTrue(avatar.getController() != null);
        SimpleDraweeView background = selection.findViewById(R.id.activity_trainer_selection_background);
        assertTrue(background.getController() != null);

        selection.findViewById(R.id.activity_trainer_selection_trainer_two).performClick();
        // The views map to trainer numbers, so trainer_two stores 2. The play test shows that 0
        // means no trainer is chosen.
        assertEquals(2, dataManager().getPrefSettingsTrainer());
        // peek leaves the intent queued, unlike getNextStartedActivity, so the last step below can
        // still follow it.
        Intent next = shadowOf(selection).peekNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("loadingWorkout", false));
        assertTrue(selection.isFinishing());
        // Following from the selection screen ends on WorkoutActivity once the Bottle has loaded
        // the workout.
        assertEquals(WorkoutActivity.class, AppRunner.follow(selection).getClass());
    }

    @Test
    public void playPlaysTheTrainersSample() throws Exception {
        Activity selection = openTrainerSelection(mServer, false);
        // ShadowMediaPlayer must know a source before it will play it. The test cannot tell which
        // of the two samples the app picks, so both URLs are registered with a 60000 ms duration
        // and no preparation delay.
        for (int sample = 1; sample <= 2; sample++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sampleUrl(3, sample)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener collects the shadow of every MediaPlayer the app creates, so the size check
        // below proves that exactly one player was made.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        selection.findViewById(R.id.activity_trainer_selection_trainer_three)
                .findViewById(R.id.trainer_selection_play).performClick();
        AppRunner.settle(2000);

        assertEquals(1, players.size());
        // The pattern accepts sample 1 or 2 after any base URL.
        assertTrue(players.get(0).getSourceUri().toString().matches(".*/media/trainer3_sample_[12]\\.mp3"));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Playing a sample is only a preview. The trainer setting stays 0 because no trainer was
        // chosen.
        assertEquals(0, dataManager().getPrefSettingsTrainer());
    }

    /**
     * sampleUrl(3, 2) gives base_url + "media/trainer3_sample_2.mp3". It has to equal the URL the
     * app plays, or the registered media info is not found.
     */
    private static String sampleUrl(int trainer, int sample) {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return base + "media/trainer" + trainer + "_sample_" + sample + ".mp3";
    }
}
