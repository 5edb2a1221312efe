/*
 * Tests the home tab: the program selector, the week picker, the workout cards, starting a workout
 * and downloading one through DownloadService. mMain holds the main screen each test opens, and
 * the item, card, pickProgram and clickWeek helpers act on it, so a test must assign it first. A
 * download request goes through trainer selection and then the Bottle screen before returning
 * home. runDownloads then runs each DownloadService start the app asked for and collects the
 * completion broadcasts.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ObtenexStubServer mServer;
    private Activity mMain;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        // A test that stops the server itself sets mServer to null so that it is not stopped twice
        // here.
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void choosingAProgramOpensItsHome() throws Exception {
        mMain = AppRunner.launchToMain();
        assertTrue(AppRunner.texts(mMain).containsAll(Arrays.asList("Full Body", "Suspension Foundations", "Strength")));
        View coreCard = item(R.id.home_selector_recycler, 1);
        // Selector card 1 is Core Power with the card_background_6 image. Picking it sets program
        // id 6 and shows that program's week 1 with two cards.
        assertEquals("Core Power", text(coreCard, R.id.home_selector_program_title));
        ImageView background = coreCard.findViewById(R.id.home_selector_program_background);
        assertEquals(R.drawable.card_background_6, shadowOf(background.getDrawable()).getCreatedFromResId());

        pickProgram(1);

        assertEquals(6, dataManager().getCurrentTrainingProgramId());
        assertTrue(AppRunner.texts(mMain).containsAll(Arrays.asList("Core Power", "Week 1", "Week 2", "Workout 1")));
        assertEquals(2, cardCount());
    }

    @Test
    public void programChoiceWithTheServerUnreachableToastsAndKeepsTheList() throws Exception {
        mMain = AppRunner.launchToMain();
        mServer.stop();
        // With the server down, picking a program toasts the network error, keeps the selector on
        // screen and leaves no program selected.
        mServer = null;

        pickProgram(1);

        assertEquals(mMain.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertNotNull(mMain.findViewById(R.id.home_selector_recycler));
        assertFalse(dataManager().isProgramSelected());
    }

    @Test
    public void weekPickerShowsThatWeeksWorkoutsKeptOnReturnButNotInAnotherProgram() throws Exception {
        mMain = AppRunner.launchToMain();
        pickProgram(0);
        assertTrue(AppRunner.texts(mMain).containsAll(Arrays.asList("Foundations", "Week 1", "Week 5")));

        clickWeek(3); // week 4 holds workouts 53, 51, 52
        assertEquals(3, cardCount());
        // Card index 2 of week 4 is workout 52. The stored workout number is 1-based, so it is 3,
        // while the week index stays 0-based at 3.
        card(2).findViewById(R.id.workout_card_start_text).performClick();
        assertEquals(52, dataManager().getWorkout().getId());
        assertEquals(3, dataManager().getCurrentWeekIndex());
        assertEquals(3, dataManager().getCurrentWorkoutNum());

        mMain.findViewById(R.id.fragment_home_leave_program).performClick();
        AppRunner.settle(3000);
        assertNull(mMain.findViewById(R.id.fragment_home_workout_pager));
        // After leaving and picking the same program again, the home reopens on week 4, so card 0
        // is workout 53.
        pickProgram(0);
        card(0).findViewById(R.id.workout_card_start_text).performClick();
        assertEquals(53, dataManager().getWorkout().getId());

        mMain.findViewById(R.id.fragment_home_leave_program).performClick();
        AppRunner.settle(3000);
        // A different program does not reuse the week-4 choice; it opens on week index 0 with its
        // two cards.
        pickProgram(1); // Core Power has only 2 weeks: it starts at its first
        assertEquals(0, dataManager().getCurrentWeekIndex());
        assertEquals(2, cardCount());
    }

    @Test
    public void startingACardAsksForATrainerFirstThenOpensTheBottle() throws Exception {
        mMain = AppRunner.launchToMain();
        pickProgram(0);

        // The first start asks for a trainer, and choosing trainer one starts BottleActivity.
        card(0).findViewById(R.id.workout_card_start_text).performClick();
        Intent next = nextActivity();
        assertEquals(TrainerSelectionActivity.class.getName(), next.getComponent().getClassName());
        Activity trainers = AppRunner.start(next);
        trainers.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
        assertEquals(BottleActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Once a trainer has been chosen, the next card goes straight to BottleActivity with
        // loadingWorkout set, and the current workout number becomes 2.
        card(1).findViewById(R.id.workout_card_start_text).performClick();
        next = nextActivity();
        assertEquals(BottleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("loadingWorkout", false));
        assertEquals(2, dataManager().getCurrentWorkoutNum());
    }

    @Test
    public void downloadWithoutASubscriptionOpensThePaywall() throws Exception {
        mMain = AppRunner.launchToMain();
        pickProgram(0);

        // Without a subscription, a download request opens PaywallActivity and no service start is
        // queued.
        askDownload(0);

        assertEquals(PaywallActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void subscribersDownloadEndsWithTheCardShownDownloaded() throws Exception {
        subscriberDownloadsFirstCard();

        assertEquals(Arrays.asList(DownloadService.BROADCAST_INTENT), runDownloads());
        // Exactly one completion broadcast arrives; only card 0 hides its download controls.
        assertEquals(View.GONE, card(0).findViewById(R.id.workout_card_download_group).getVisibility());
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.workout_card_download_group).getVisibility());
    }

    @Test
    public void backingOutOfTheTrainerChoiceForADownloadDoesNotReopenIt() throws Exception {
        AppRunner.subscribedUser(mServer, "downloader@example.com");
        mMain = AppRunner.launchToMain();
        pickProgram(0);
        askDownload(0);
        // Backing out of the trainer choice cancels the request, so coming back to the main screen
        // starts nothing.
        AppRunner.start(nextActivity()).onBackPressed();
        pauseAndResumeMain();

        assertNull(nextActivity());
    }

    @Test
    public void queuedDownloadWhoseFilesAreAllCachedStillEndsAndTheQueueGoesOn() throws Exception {
        subscriberDownloadsFirstCard();
        clickWeek(1);
        // Week 2's card index 2 is week 1's first workout. Once that first download is done, all
        // its files are already cached, yet its run must still broadcast completion so that the
        // queued card 0 runs after it.
        askDownload(2); // week 2's third workout is week 1's first: all cached once that one is done
        askDownload(0);

        // Three runs: the first card's download and the two queued ones.
        assertEquals(3, runDownloads().size());
        assertEquals(View.GONE, card(2).findViewById(R.id.workout_card_download_group).getVisibility());
        assertEquals(View.GONE, card(0).findViewById(R.id.workout_card_download_group).getVisibility());
    }

    // ---- steps of this screen ----

    /** A subscriber asks to download week 1's first card: trainer choice, the Bottle loading, back home to the service start. */
    private void subscriberDownloadsFirstCard() throws Exception {
        AppRunner.subscribedUser(mServer, "downloader@example.com");
        mMain = AppRunner.launchToMain();
        pickProgram(0);
        askDownload(0);
        Activity trainers = AppRunner.start(nextActivity());
        trainers.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
        // follow returns the Bottle screen, which must already be finishing. Backing out of the
        // trainer screen and resuming the main screen is where the service start is expected.
        assertTrue(AppRunner.follow(trainers).isFinishing());
        trainers.onBackPressed();
        pauseAndResumeMain();
    }

    /** The main screen goes under another screen and comes back. */
    private void pauseAndResumeMain() {
        // Pauses and resumes through the activity's own mInstrumentation field, read by
        // reflection.
        Instrumentation instrumentation = ReflectionHelpers.getField(mMain, "mInstrumentation");
        instrumentation.callActivityOnPause(mMain);
        instrumentation.callActivityOnResume(mMain);
        AppRunner.settle(3000);
    }

    /** Runs each DownloadService start the app asks for, as the system would; returns the broadcasts seen. */
    private List<String> runDownloads() {
        List<String> done = new ArrayList<>();
        // The receiver is registered before any service runs, so no completion broadcast is
        // missed.
        LocalBroadcastManager.getInstance(mMain).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent.getAction());
            }
        }, new IntentFilter(DownloadService.BROADCAST_INTENT));
        Intent service;
        // Each poll removes one queued start. Starts queued while a run is in progress are picked
        // up by later polls, so the loop also drains a download queue.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            int before = done.size();
            // onStartCommand is called directly; startId 1 is the same for every run.
            Robolectric.buildIntentService(DownloadService.class, service).create().startCommand(0, 1);
            // Waits at most 30 rounds of settle(1000) for one new broadcast. If none arrives, the
            // loop moves on, and the returned list is then shorter than the number of runs.
            for (int i = 0; i < 30 && done.size() == before; i++) {
                AppRunner.settle(1000);
            }
        }
        return done;
    }

    private void askDownload(int position) {
        View card = card(position);
        // The tests expect the download control followed by the start text to begin a download
        // request for this card.
        card.findViewById(R.id.workout_card_download).performClick();
        card.findViewById(R.id.workout_card_start_text).performClick();
        AppRunner.settle(2000);
    }

    private void pickProgram(int position) {
        item(R.id.home_selector_recycler, position).performClick();
        AppRunner.settle(5000);
    }

    private void clickWeek(int position) {
        item(R.id.fragment_home_week_recycler, position).findViewById(R.id.item_week_text).performClick();
        AppRunner.settle(2000);
    }

    /** An item of a list on screen, laid out. */
    private View item(int listId, int position) {
        RecyclerView list = mMain.findViewById(listId);
        // The list is measured and laid out at a fixed 2000x3000 so that its holders exist before
        // they are looked up; a list that has not been laid out can return null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The card of a workout (0-based), brought on screen. */
    private View card(int position) {
        ViewPager pager = mMain.findViewById(R.id.fragment_home_workout_pager);
        // Jumps without animation so the page is created during settle. The card is then found by
        // its title because the pager's children are not in page order.
        pager.setCurrentItem(position, false);
        AppRunner.settle(1000);
        // workout_title is given position plus 1, so card 0 is expected to carry the title for
        // workout 1.
        String title = mMain.getString(R.string.workout_title, position + 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.workout_card_title))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    private int cardCount() {
        // Counts the adapter's pages, not the child views the pager has created.
        return ((ViewPager) mMain.findViewById(R.id.fragment_home_workout_pager)).getAdapter().getCount();
    }

    private static Intent nextActivity() {
        // Each call removes the oldest started intent, so the tests read starts in the order they
        // happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
