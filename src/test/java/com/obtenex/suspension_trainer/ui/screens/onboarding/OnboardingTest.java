/*
 * Drives the app under Robolectric from its launcher through the first-run pages and later
 * launches, with data served by a stub server. Each test gets a fresh server in setUp, and
 * tearDown stops it. Tests that stop the server early also null the field so tearDown skips it.
 * launchToPages and showFrame push the looper and drawing far enough for the pager to show and
 * change pages, and storeWith rewrites the stored app data so a later launch either keeps it or
 * fetches it again. Assertions go through AppRunner for launching, following started activities
 * and reading visible texts.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;
import com.obtenex.suspension_trainer.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The start: launch, data load from the stand-in, the first-run pages, the second launch. A phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OnboardingTest {

    /**
     * Last-updated value the server's data carries: a stored copy with this same value is kept on
     * launch, and the refetched copy is asserted to have it.
     */
    private static final String SERVER_LAST_UPDATED = "2019-03-01T12:00:00Z";

    /**
     * Running server of the current test, or null once a test has stopped it itself.
     */
    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        // Null when the test already stopped the server, so stop is not called twice.
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void launcherStartsAgainstTheStandInServer() throws Exception {
        Activity activity = launchToPages();
        assertTrue(activity instanceof OnboardingActivity);
        assertTrue(AppRunner.texts(activity).contains("Train anywhere"));
    }

    @Test
    public void firstLaunchGoesThroughThePagesToTheMainScreen() throws Exception {
        Activity onboarding = launchToPages();
        assertNotNull(FileUtils.getSavedData(onboarding, "workoutAppData", Data.class));
        Resources res = onboarding.getResources();
        TextView button = onboarding.findViewById(R.id.onboarding_bottom_button);
        // Four pages: pages 0 to 2 expect the next label and page 3 the done label. No activity
        // may start before the last click, so leaving the pages early fails at the null check.
        for (int page = 0; page < 4; page++) {
            List<String> shown = AppRunner.texts(onboarding);
            assertTrue(shown.contains(res.getStringArray(R.array.onboarding_titles)[page]));
            assertTrue(shown.contains(res.getStringArray(R.array.onboarding_text)[page]));
            assertEquals(res.getString(page < 3 ? R.string.onboarding_button_next : R.string.onboarding_button_done),
                    button.getText().toString());
            assertNull(shadowOf(onboarding).getNextStartedActivity());
            button.performClick();
            // Without the drawn frame the page scroll does not finish, and the next round would
            // still find the previous page's title.
            showFrame(onboarding);
        }
        // Only the done click on page 3 starts the main screen. It also finishes onboarding and
        // stores the onboarded flag that later launches check.
        assertEquals(MainScreenActivity.class, AppRunner.follow(onboarding).getClass());
        assertTrue(onboarding.isFinishing());
        assertTrue(dataManager().hasOnboarded());
    }

    @Test
    public void alreadyASubscriberOpensLoginForItsResultThenMovesOn() throws Exception {
        Activity onboarding = launchToPages();
        onboarding.findViewById(R.id.onboarding_subscriber_button).performClick();
        // The subscriber button starts login for a result, so the outcome comes back to this
        // activity through receiveResult.
        ShadowActivity.IntentForResult login = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(23551, login.requestCode);

        // A cancelled login leaves the first page in place; only RESULT_OK below advances, to the
        // title at index 1.
        shadowOf(onboarding).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        showFrame(onboarding);
        assertTrue(AppRunner.texts(onboarding).contains("Train anywhere"));

        shadowOf(onboarding).receiveResult(login.intent, Activity.RESULT_OK, null);
        showFrame(onboarding);
        assertTrue(AppRunner.texts(onboarding).contains(onboarding.getResources().getStringArray(R.array.onboarding_titles)[1]));
    }

    @Test
    public void secondLaunchGoesStraightToTheMainScreen() throws Exception {
        // launchToMain has already stored the onboarded flag, so this launch builds no pager and
        // forwards straight to the main screen.
        AppRunner.launchToMain();
        Activity onboarding = AppRunner.launch();
        assertNull(onboarding.findViewById(R.id.onboarding_pager));
        assertEquals(MainScreenActivity.class, AppRunner.follow(onboarding).getClass());
    }

    @Test
    public void storedDataIsFetchedAgainOnlyWhenTheServerHasNewer() throws Exception {
        AppRunner.launchToMain();

        // Same last-updated value as the server: the launch fetches nothing, so the changed name
        // survives.
        storeWith("Stored copy", SERVER_LAST_UPDATED);
        assertEquals(MainScreenActivity.class, AppRunner.follow(AppRunner.launch()).getClass());
        assertEquals("Stored copy", dataManager().getWorkoutAppData().getWorkoutApp().getName());

        // An older last-updated value makes the launch fetch again. The stored record then carries
        // the server's value and name in place of "Stored copy".
        storeWith("Stored copy", "2018-01-01T00:00:00Z");
        Activity main = AppRunner.follow(AppRunner.launch());
        assertEquals(MainScreenActivity.class, main.getClass());
        Data stored = FileUtils.getSavedData(main, "workoutAppData", Data.class);
        assertEquals(SERVER_LAST_UPDATED, stored.getWorkoutApp().getLastUpdated());
        assertEquals("Suspension Trainer", stored.getWorkoutApp().getName());
    }

    @Test
    public void secondLaunchWithoutTheServerGoesOnWithTheStoredData() throws Exception {
        AppRunner.launchToMain();
        dataManager().setCrossPromoEnabled(false); // as stored when the server's cross-promo is not ready: fetched on each start
        // With no server and stored data already present, the launch must still reach the main
        // screen.
        mServer.stop();
        mServer = null;
        assertEquals(MainScreenActivity.class, AppRunner.follow(AppRunner.launch()).getClass());
    }

    @Test
    public void firstLaunchWithoutTheServerTellsOfTheNetworkError() throws Exception {
        // With no stored data at all, the first launch has nothing to show. It toasts the network
        // error, builds no pager and finishes.
        mServer.stop();
        mServer = null;
        Activity onboarding = AppRunner.launch();
        assertEquals(onboarding.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertNull(onboarding.findViewById(R.id.onboarding_pager));
        assertTrue(onboarding.isFinishing()); // the next launch tries again
    }

    @Test
    public void loadingDotsStopPulsingWhenTheirScreenIsDestroyed() throws Exception {
        // The bottle screen is built through a controller rather than followed, so its lifecycle
        // can be driven all the way to destroy.
        Activity selection = TrainerSelectionTest.openTrainerSelection(mServer, false);
        selection.findViewById(R.id.activity_trainer_selection_trainer_one).performClick();
        ActivityController<BottleActivity> bottle = Robolectric.buildActivity(BottleActivity.class,
                shadowOf(selection).getNextStartedActivity()).setup();
        View dots = bottle.get().findViewById(R.id.bottle_dots);
        // The screen is destroyed before the images are sampled. Any pulse still scheduled would
        // change them during the 400 ms idled below.
        bottle.pause().stop().destroy();

        List<Drawable> before = dotImages(dots);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(before, dotImages(dots));
    }

    private static List<Drawable> dotImages(View dots) {
        // Equal lists need the same drawable at each of the three positions, compared with equals.
        return Arrays.asList(((ImageView) dots.findViewById(R.id.onboarding_dot_1)).getDrawable(),
                ((ImageView) dots.findViewById(R.id.onboarding_dot_2)).getDrawable(),
                ((ImageView) dots.findViewById(R.id.onboarding_dot_3)).getDrawable());
    }

    /** Launches the app and lets the intro animation run until the page's buttons show. */
    private static Activity launchToPages() throws ClassNotFoundException {
        Activity onboarding = AppRunner.launch();
        AppRunner.settle(20000);
        // Checking visibility here turns a settle that was too short into a clear failure, instead
        // of a missed click later.
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.onboarding_bottom_button).getVisibility());
        return onboarding;
    }

    /** Lets the looper run, then draws a frame as the screen would: the pager's page scroll moves on when drawn. */
    private static void showFrame(Activity activity) {
        AppRunner.settle(3000);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws on a zero
        // width or height, so the activity must have been laid out first.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppRunner.settle(3000);
    }

    /** Replaces the stored app data by a copy with another name and the given last-updated date. */
    private static void storeWith(String name, String lastUpdated) {
        Gson gson = new Gson();
        // A Gson tree round trip changes only the two properties and keeps every other field of
        // the stored data.
        JsonObject json = gson.toJsonTree(dataManager().getWorkoutAppData()).getAsJsonObject();
        json.getAsJsonObject("workoutApp").addProperty("name", name);
        json.getAsJsonObject("workoutApp").addProperty("lastUpdated", lastUpdated);
        // Saved through dataManager, so the next launch reads this copy.
        dataManager().saveWorkoutAppData(gson.fromJson(json, Data.class));
    }
}
