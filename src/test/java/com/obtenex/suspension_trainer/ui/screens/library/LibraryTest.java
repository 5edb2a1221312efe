/*
 * Tests the library tab of the main screen under Robolectric, with a fresh ObtenexStubServer
 * started before each test and stopped after it. Each test launches the main screen, selects tab
 * index 2, and then checks three things: the exercise RecyclerView, the embedded ExoPlayer (read
 * through its private mMediaSource field), and the activities that taps start. Filter tests use
 * openFilter and useFilter. openFilter saves the filter's start intent in mFilterRequest, and
 * useFilter later hands the filter's result code back to the main screen with that same intent.
 * Expected names and media ids are fixed lists that the screen must match exactly and in order.
 */
package com.obtenex.suspension_trainer.ui.screens.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.ExoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The technique library (third tab of the main screen) and its filter screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LibraryTest {

    /**
     * The list shown right after launch, before any filter is applied, in display order.
     * assertEquals on lists also compares order, so a reordering fails the tests that use it.
     */
    private static final List<String> ALL = Arrays.asList("Standing Chest Stretch", "Suspended Row",
            "Suspended Chest Press", "Suspended Lunge", "Suspended Squat Jump", "Partner Plank Hold", "Hamstring Stretch");

    private ObtenexStubServer mServer;
    /**
     * Set by openFilter and reused by useFilter as the request intent for receiveResult. It is
     * null until a filter has been opened in the current test.
     */
    private Intent mFilterRequest;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void libraryListsTheExercisesAndPlaysTheFirstMuted() throws Exception {
        Activity main = openLibrary();
        assertEquals(ALL, exerciseNames(main));
        assertTrue(exerciseItem(main, 0).isSelected());
        SimpleExoPlayer player = player(main);
        assertEquals(mediaUrl(501), playing(player));
        assertTrue(player.getPlayWhenReady());
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(View.GONE, main.findViewById(R.id.library_progress).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.library_empty_text).getVisibility());
    }

    @Test
    public void tappingAnotherExercisePlaysIt() throws Exception {
        Activity main = openLibrary();
        exerciseItem(main, 1).performClick();
        // The tap only asks for the new item, so the check waits for the player to be given the
        // new source.
        AppRunner.settle(1000);
        assertEquals(mediaUrl(502), playing(player(main)));
        assertTrue(exerciseItem(main, 1).isSelected());
        assertFalse(exerciseItem(main, 0).isSelected());
    }

    @Test
    public void muteTogglesTheSound() throws Exception {
        Activity main = openLibrary();
        View mute = main.findViewById(R.id.library_player_sound);
        mute.performClick();
        assertEquals(1f, player(main).getVolume(), 0f);
        AppRunner.settle(500);
        mute.performClick();
        assertEquals(0f, player(main).getVolume(), 0f);
    }

    @Test
    public void closingTheMainScreenReleasesThePlayer() throws Exception {
        Activity main = openLibrary();
        SimpleExoPlayer player = player(main);
        // The main screen is finished and destroyed through instrumentation; the player it held
        // must then have no listeners left. The check reads the private mListeners field by
        // reflection, so renaming that field breaks it at run time.
        main.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(main);
        assertTrue(ReflectionHelpers.<List<?>>getField(player, "mListeners").isEmpty());
    }

    @Test
    public void withoutSubscriptionTheLockedPlayerAndExpandOpenThePaywall() throws Exception {
        Activity main = openLibrary();
        assertEquals(View.VISIBLE, main.findViewById(R.id.library_player_lock).getVisibility());
        // Drains the activities started during launch, so that nextStarted below returns only what
        // each tap starts.
        clearStarted();
        // While the lock is visible, both the player area and the expand button lead to
        // PaywallActivity.
        main.findViewById(R.id.library_player_group).performClick();
        assertEquals(PaywallActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.library_player_expand).performClick();
        assertEquals(PaywallActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subscribersExpandOpensTheFullScreenPlayer() throws Exception {
        // The subscription is set up before launch so that the screen sees it from the start and
        // hides the lock.
        AppRunner.subscribedUser(mServer, "library@example.com");
        Activity main = openLibrary();
        assertEquals(View.GONE, main.findViewById(R.id.library_player_lock).getVisibility());
        clearStarted();
        main.findViewById(R.id.library_player_expand).performClick();
        // follow is expected to return the activity that the expand tap started, here the
        // full-screen player for the same media, 501.
        Activity video = AppRunner.follow(main);
        assertTrue(video instanceof ExoPlayerActivity);
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) video.findViewById(R.id.video_player)).getPlayer();
        assertEquals(mediaUrl(501), playing(player));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void filterShowsTheStoredGroupsWithItemsTogglingOnAndOff() throws Exception {
        // The group titles and items checked are a subset of what the filter shows. Upper Body
        // starts selected, which is the stored filter at this point.
        Activity filter = openFilter(openLibrary());
        List<String> texts = AppRunner.texts(filter);
        for (String text : Arrays.asList("Category", "Mobility", "Core", "Difficulty", "Advanced", "People", "Partner",
                "Equipment", "Suspension Trainer", "Mat")) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        View upperBody = filterItem(filter, "Upper Body");
        assertTrue(upperBody.isSelected());
        upperBody.performClick();
        assertFalse(filterItem(filter, "Upper Body").isSelected());
        filterItem(filter, "Upper Body").performClick();
        assertTrue(filterItem(filter, "Upper Body").isSelected());
        View mat = filterItem(filter, "Mat");
        mat.performClick();
        assertFalse(mat.isSelected());
    }

    @Test
    public void theLastChosenItemOfAGroupStaysChosen() throws Exception {
        Activity filter = openFilter(openLibrary());
        // After Solo and then Partner are tapped, only Partner is selected, so within this group a
        // new choice drops the earlier one.
        filterItem(filter, "Solo").performClick();
        filterItem(filter, "Partner").performClick();
        assertFalse(filterItem(filter, "Solo").isSelected());
        assertTrue(filterItem(filter, "Partner").isSelected());
    }

    @Test
    public void applyStoresTheFilterAndTheLibraryShowsOnlyTheMatches() throws Exception {
        Activity main = openLibrary();
        // Each name tapped toggles that item; the three toggles leave a filter that keeps only the
        // Row and the Chest Press.
        Activity filter = useFilter(main, R.id.filter_apply, "Mobility", "Lower Body", "Core");
        AppRunner.settle(3000);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(Arrays.asList("Suspended Row", "Suspended Chest Press"), exerciseNames(main));

        // On reopening, the filter shows the stored choice: Mobility stays off and Upper Body
        // stays on.
        Activity again = openFilter(main);
        assertFalse(filterItem(again, "Mobility").isSelected());
        assertTrue(filterItem(again, "Upper Body").isSelected());
    }

    @Test
    public void closeReturnsWithoutChange() throws Exception {
        Activity main = openLibrary();
        // Mobility is toggled, but Close returns RESULT_CANCELED and the list stays the full one.
        Activity filter = useFilter(main, R.id.filter_close, "Mobility");
        AppRunner.settle(3000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        assertEquals(ALL, exerciseNames(main));
    }

    @Test
    public void progressWhileLoadingThenEmptyTextWhenNothingMatches() throws Exception {
        Activity main = openLibrary();
        // These toggles leave a filter that nothing matches. Progress is checked before settling
        // because the new fetch has not yet answered right after the result arrives.
        useFilter(main, R.id.filter_apply, "Upper Body", "Lower Body", "Core", "Solo");
        assertEquals(View.VISIBLE, main.findViewById(R.id.library_progress).getVisibility());
        AppRunner.settle(3000);
        assertEquals(View.GONE, main.findViewById(R.id.library_progress).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.library_empty_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.library_exercise_list).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.library_player_group).getVisibility());
    }

    @Test
    public void aFailedFetchShowsTheEmptyText() throws Exception {
        Activity main = AppRunner.launchToMain();
        // The server is stopped after launch but before the library tab is opened, so the
        // library's own fetch fails and it shows the empty text with no progress.
        mServer.stop();
        selectTab(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.library_empty_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.library_progress).getVisibility());
    }

    @Test
    public void eachProgramKeepsItsOwnStoredFilter() throws Exception {
        Activity main = openLibrary();
        useFilter(main, R.id.filter_apply, "Mobility", "Lower Body", "Core");
        AppRunner.settle(3000);
        // Program 1 shows its own list, unaffected by the filter applied under program 0. When
        // program 0 is chosen again, its stored filter still narrows the list to two items.
        chooseProgram(main, 1);
        assertEquals(Arrays.asList("Suspended Plank", "Suspended Pike", "Oblique Crunch", "Standing Rotation"),
                exerciseNames(main));

        selectTab(main, 0);
        main.findViewById(R.id.fragment_home_leave_program).performClick();
        AppRunner.settle(3000);
        chooseProgram(main, 0);
        assertEquals(Arrays.asList("Suspended Row", "Suspended Chest Press"), exerciseNames(main));
    }

    // --- steps ---

    private static Activity openLibrary() throws Exception {
        Activity main = AppRunner.launchToMain();
        // Tab index 2 is the library page of the main screen's pager.
        selectTab(main, 2);
        return main;
    }

    /**
     * Selects through TabLayout.Tab.select, not a click, then waits for the page to load.
     */
    private static void selectTab(Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        AppRunner.settle(5000);
    }

    /** Picks a program on the home tab's program selector, then opens the library. */
    private static void chooseProgram(Activity main, int position) {
        // The program selector is on the home tab, so the helper switches there first and ends
        // back on the library tab.
        selectTab(main, 0);
        RecyclerView programs = main.findViewById(R.id.home_selector_recycler);
        programs.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRunner.settle(5000);
        selectTab(main, 2);
    }

    private Activity openFilter(Activity main) throws Exception {
        main.findViewById(R.id.library_filter).performClick();
        // Takes the oldest pending start-for-result. It must be FilterActivity with request code
        // 23553; the same code comes back with the result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(23553, started.requestCode);
        mFilterRequest = started.intent;
        // The filter screen is built from the exact intent that was recorded, so any extras the
        // main screen put on it reach the filter.
        return AppRunner.start(started.intent);
    }

    /** Taps these items on the filter screen, then Apply or Close; its result goes back to the main screen. */
    private Activity useFilter(Activity main, int button, String... names) throws Exception {
        Activity filter = openFilter(main);
        for (String name : names) {
            filterItem(filter, name).performClick();
        }
        filter.findViewById(button).performClick();
        // Both Apply and Close must finish the filter screen.
        assertTrue(filter.isFinishing());
        // The result is delivered here with the recorded request intent and null data, so the main
        // screen must pick up the new filter without reading it from the result data.
        shadowOf(main).receiveResult(mFilterRequest, shadowOf(filter).getResultCode(), null);
        return filter;
    }

    private static List<String> exerciseNames(Activity main) {
        RecyclerView list = main.findViewById(R.id.library_exercise_list);
        List<String> names = new ArrayList<>();
        // Every row must be laid out for exerciseItem to find its holder; the tall w400dp-h1200dp
        // qualifier keeps all seven rows on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) exerciseItem(main, i).findViewById(R.id.library_exercise_name)).getText().toString());
        }
        return names;
    }

    private static View exerciseItem(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.library_exercise_list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("exercise " + position + " laid out", holder);
        return holder.itemView;
    }

    private static View filterItem(Activity filter, String name) {
        // Waits first so that the filter list reflects earlier toggles before it is searched.
        AppRunner.settle(500);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the name, ignoring case. The
        // loop therefore keeps only a filter_item_name view whose text is exactly the name, and
        // returns its parent, the row that carries the selected state.
        filter.findViewById(R.id.filter_list).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.filter_item_name && name.contentEquals(((TextView) view).getText())) {
                return (View) view.getParent();
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static SimpleExoPlayer player(Activity main) {
        return (SimpleExoPlayer) ((PlayerView) main.findViewById(R.id.library_player)).getPlayer();
    }

    private static String playing(SimpleExoPlayer player) {
        // Reads the source the player was given through the private mMediaSource field.
        MediaSource source = ReflectionHelpers.getField(player, "mMediaSource");
        return source.getUri().toString();
    }

    private static String mediaUrl(int exerciseId) {
        // Any trailing slashes on base_url are stripped before the path is added. For example, a
        // base ending ".../v1//" with id 501 gives ".../v1/media/exercise_501.m3u8".
        return RuntimeEnvironment.getApplication().getString(R.string.base_url).replaceAll("/+$", "")
                + "/media/exercise_" + exerciseId + ".m3u8";
    }

    private static void clearStarted() {
        // Each nextStarted call removes one intent, so the loop stops once the queue is empty.
        while (nextStarted() != null) {
            continue; // screens started before the step under test
        }
    }

    private static Intent nextStarted() {
        // The application shadow records activities started from any context, including the main
        // screen's fragments.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
