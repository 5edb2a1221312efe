/*
 * Tests MainScreenActivity under Robolectric: its tab bar, the paywall popup, the cross-promo
 * banner, the tabs and popup that depend on subscription, and its handling of download broadcasts.
 * Before each test a fresh server is started, and the DataManager is taken from the application
 * component, so tests read and seed the same store the screen uses. Users are set up before
 * launch, either through signedUpUser or AppRunner.subscribedUser, because the screen checks
 * subscription when it starts and again on resume. Helpers read the tabs' custom views and the
 * pager's fragments through the activity's mAdapter.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.appstore.billing.AppStore;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.paywall_popup_new.PaywallPopupNewFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ObtenexStubServer mServer;
    private DataManager mDataManager;

    @Before
    public void setUp() throws Exception {
        mServer = AppRunner.startServer();
        mDataManager = WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();
    }

    @After
    public void tearDown() {
        // AppStore purchases are set through static calls, so they are cleared here so that they
        // do not carry into the next test.
        AppStore.clearPurchases();
        mServer.stop();
    }

    @Test
    public void tabsShowTheirTitlesAndIconsAndSelectingOneShowsItsPage() throws Exception {
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        TabLayout tabs = main.findViewById(R.id.tabs);

        String[] titles = main.getResources().getStringArray(R.array.tab_titles);
        // Without a subscription there are four tabs. The loop walks tab_titles, so a fifth entry
        // in that array would hit a missing tab and fail.
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(tabs, i).getText().toString());
        }
        // Icons are compared by the resource they were created from. The selected tab has the blue
        // variant and the others have grey.
        assertEquals(R.drawable.tab_home_blue, iconRes(tabs, 0));
        assertEquals(R.drawable.tab_headphones_grey, iconRes(tabs, 1));
        assertEquals(R.drawable.tab_techniques, iconRes(tabs, 2));
        assertEquals(R.drawable.tab_star_diagonal, iconRes(tabs, 3));

        select(tabs, 1);
        assertShown(main, 1, BeatsCategoriesFragment.class);
        assertEquals(R.drawable.tab_headphones_blue, iconRes(tabs, 1));
        assertEquals(R.drawable.tab_home_grey, iconRes(tabs, 0));

        select(tabs, 2);
        assertShown(main, 2, LibraryFragment.class);
        select(tabs, 3);
        assertShown(main, 3, PaywallOfferFragment.class);
    }

    @Test
    public void popupButtonsAskTheStoreForTheirProductAndTheUnpaidPopupStays() throws Exception {
        // Logged in, so a purchase needs no anonymous account and the next button is taken at once.
        signedUpUser("buyer@example.com");
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        PaywallPopupNewFragment popup = popup(main);
        // The monthly button asks for entry 2 of purchase_id_monthly and the yearly button for
        // entry 1 of purchase_id_yearly. Reordering those arrays changes which entry these lines
        // must pick.
        String monthly = main.getResources().getStringArray(R.array.purchase_id_monthly)[2];
        String yearly = main.getResources().getStringArray(R.array.purchase_id_yearly)[1];

        // The store holds a paid monthly plan only: the yearly button is answered unpaid.
        AppStore.putPurchase(monthly, "monthly-token");
        popup.getView().findViewById(R.id.paywall_popup_yearly).performClick();
        // Runs the store's answer, which is posted to the main looper, before the stored product
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mDataManager.getUserData().getProduct());
        assertTrue(popup.isVisible());

        popup.getView().findViewById(R.id.paywall_popup_monthly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(monthly, mDataManager.getUserData().getProduct());
        AppRunner.settle(3000);

        // Once the yearly plan is also bought, the yearly tap stores its id, which replaces the
        // monthly one.
        AppStore.putPurchase(yearly, "yearly-token");
        popup.getView().findViewById(R.id.paywall_popup_yearly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(yearly, mDataManager.getUserData().getProduct());
        // The server has granted no days for these purchases: no subscription, the popup stays.
        AppRunner.settle(3000);
        assertFalse(mDataManager.getIsUserSubscribed());
        assertTrue(popup.isVisible());
    }

    @Test
    public void popupCancelOrABackgroundTapRemovesIt() throws Exception {
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        // "Not now" is a text shown by the popup, so its absence after Cancel shows the popup is
        // gone.
        assertTrue(AppRunner.texts(main).contains("Not now"));
        popup(main).getView().findViewById(R.id.paywall_popup_cancel).performClick();
        AppRunner.settle(1000);
        assertNull(popup(main));
        assertFalse(AppRunner.texts(main).contains("Not now"));

        // A new main screen shows the popup again. A tap on the card keeps it, while a tap on the
        // background around it removes it.
        MainScreenActivity again = (MainScreenActivity) AppRunner.start(new Intent(main, MainScreenActivity.class));
        popup(again).getView().findViewById(R.id.paywall_popup_card).performClick();
        AppRunner.settle(1000);
        assertNotNull(popup(again));
        popup(again).getView().findViewById(R.id.paywall_popup_background).performClick();
        AppRunner.settle(1000);
        assertNull(popup(again));
    }

    @Test
    public void crossPromoBannerOpensThePromoAndClosingHidesItForGood() throws Exception {
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        View banner = main.findViewById(R.id.cross_promo_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The banner is hidden while the library tab, index 2, is shown and comes back on the home
        // tab.
        select(tabs, 2);
        assertEquals(View.GONE, banner.getVisibility());
        select(tabs, 0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        main.findViewById(R.id.cross_promo_database_container).performClick();
        AppRunner.settle(1000);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obtenex.core_blast", opened.getDataString());

        // After Close, the banner stays hidden on other tabs and on a newly started main screen,
        // so the choice is stored and not only kept in the view.
        main.findViewById(R.id.cross_promo_close).performClick();
        AppRunner.settle(1000);
        assertEquals(View.GONE, banner.getVisibility());
        select(tabs, 1);
        assertEquals(View.GONE, banner.getVisibility());
        Activity again = AppRunner.start(new Intent(main, MainScreenActivity.class));
        assertEquals(View.GONE, again.findViewById(R.id.cross_promo_container).getVisibility());
    }

    @Test
    public void aSubscribedUserLosesTheStarTabAndThePopup() throws Exception {
        AppRunner.subscribedUser(mServer, "subscribed@example.com");
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // A subscriber gets three tabs and no popup.
        assertEquals(3, tabs.getTabCount());
        assertNull(popup(main));
        assertTrue(mDataManager.getIsUserSubscribed());

        // Choosing a program rebuilds the tabs; the star tab stays gone, and only it.
        RecyclerView programs = main.findViewById(R.id.home_selector_recycler);
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle(5000);
        assertEquals(3, tabs.getTabCount());
        // Tab index 2 must still be Techniques after the rebuild, which shows that the star tab
        // was the one removed.
        assertEquals("Techniques", title(tabs, 2).getText().toString());
    }

    @Test
    public void aUserWithoutSubscriptionKeepsThemUntilTheServerHasOne() throws Exception {
        signedUpUser("free@example.com");
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertNotNull(popup(main));

        // The server now holds 30 days for this user. The pause and resume make the screen check
        // again, and it drops the star tab and the popup.
        mServer.grantSubscription("free@example.com", 30);
        resume(main);
        assertEquals(3, tabs.getTabCount());
        assertNull(popup(main));
    }

    @Test
    public void downloadCompleteMarksTheWorkoutAndRefreshesTheHomeCards() throws Exception {
        MainScreenActivity main = (MainScreenActivity) AppRunner.launchToMain();
        int program = mDataManager.getDefaultProgramId();
        // What DownloadService records when it starts downloading workouts 1 and 2 of week 1.
        mDataManager.updateDownloadList(program, 0, 0);
        mDataManager.updateDownloadList(program, 0, 1);

        RecyclerView programs = main.findViewById(R.id.home_selector_recycler);
        // Choosing the program opens the home tab, where the cards show download progress for the
        // marked workouts.
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle(5000);
        ViewPager cards = ((HomeFragment) main.mAdapter.getItem(0)).getView().findViewById(R.id.fragment_home_workout_pager);
        assertEquals(View.VISIBLE, progress(cards, 0));

        // What DownloadService broadcasts once workout 1 is downloaded.
        Intent done = new Intent(DownloadService.BROADCAST_INTENT)
                .putExtra("download_program_num", program)
                .putExtra("download_week_num", 0)
                .putExtra("download_workout_num", 0);
        LocalBroadcastManager.getInstance(main).sendBroadcast(done);
        AppRunner.settle(2000);
        assertFalse(mDataManager.isDownloading(program, 0, 0));
        // Only workout 1's card drops its progress; workout 2 is still marked as downloading.
        assertEquals(View.GONE, progress(cards, 0));
        assertEquals(View.VISIBLE, progress(cards, 1));
    }

    private static int progress(ViewPager cards, int position) {
        // Looks a card up by its "Workout N" title (N is position plus 1) among the pager's
        // children. Only the pages the pager has created are children, so a card far from the
        // current one is not found.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.workout_card_title);
            if (title.getText().toString().equals("Workout " + (position + 1))) {
                return cards.getChildAt(i).findViewById(R.id.workout_card_download_progress).getVisibility();
            }
        }
        throw new AssertionError("no card for workout " + (position + 1));
    }

    private static PaywallPopupNewFragment popup(MainScreenActivity main) {
        // Null when the popup is not present, which several assertions rely on.
        return AppRunner.fragment(main, PaywallPopupNewFragment.class);
    }

    private static TextView title(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
    }

    private static int iconRes(TabLayout tabs, int i) {
        ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void select(TabLayout tabs, int i) {
        ((View) tabs.getTabAt(i).getCustomView().getParent()).performClick();
        AppRunner.settle(2000);
    }

    private static void assertShown(MainScreenActivity main, int page, Class<? extends Fragment> type) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        Fragment shown = main.mAdapter.getItem(page);
        assertTrue(type.isInstance(shown));
        // The page must be both shown and marked visible to the user, not just created by the
        // adapter.
        assertTrue(shown.isVisible() && shown.getUserVisibleHint());
    }

    private static void resume(Activity activity) {
        // A pause followed by a resume makes the screen run its resume-time checks, such as the
        // subscription lookup.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        AppRunner.settle(3000);
    }

    /** Like AppRunner.subscribedUser, but the test grants no subscription days. */
    private void signedUpUser(String email) {
        // Registers through DataManager and saves the token and user, so the app starts as logged
        // in; the user has no subscription days until the server grants some.
        User user = new User(email);
        user.setPassword("secret123");
        UserResponse response = mDataManager.registerUser(user).blockingFirst();
        mDataManager.saveAuthToken(response.getToken());
        mDataManager.saveUserData(response.getUser());
    }
}
