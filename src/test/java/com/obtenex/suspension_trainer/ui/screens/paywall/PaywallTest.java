/*
 * Opens the paywall from the locked player of the technique library and checks its texts, its
 * background, closing it, buying and restoring, against a stub server and a store whose purchases
 * are set with AppStore.putPurchase. Store purchases are static, so tearDown clears them along
 * with stopping the server. Purchase and restore answers arrive on background threads, so tests
 * poll with settleUntil and assert only after it returns. openPaywall and settleUntil are public
 * static helpers.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.appstore.billing.AppStore;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        // Purchases put in one test would otherwise stay in the store for the next.
        AppStore.clearPurchases();
        mServer.stop();
    }

    /**
     * Reads one entry of a product id array from the app's resources, for example index 2 of the
     * monthly array.
     */
    private static String product(int arrayRes, int index) {
        return WorkoutApplication.getInstance().getResources().getStringArray(arrayRes)[index];
    }

    /** Runs the app until done holds (network answers come on background threads). */
    public static void settleUntil(BooleanSupplier done) {
        // At most 60 rounds of settle(250), stopping as soon as done holds. It returns quietly on
        // timeout, so callers must assert afterwards.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            AppRunner.settle(250);
        }
    }

    /** From the launcher to the main screen, then the locked player of the technique library opens the paywall. */
    public static Activity openPaywall() throws Exception {
        Activity main = AppRunner.launchToMain();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        AppRunner.settle(3000);
        main.findViewById(R.id.library_player_expand).performClick();
        // The click only records an intent; AppRunner.start turns it into a running activity.
        return AppRunner.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void libraryLockOpensTheOfferOverTheOnboardingBackgroundAndBackClosesIt() throws Exception {
        Activity paywall = openPaywall();

        assertTrue(paywall instanceof PaywallActivity);
        List<String> texts = AppRunner.texts(paywall);
        for (int res : new int[]{R.string.paywall_monthly, R.string.paywall_yearly, R.string.paywall_offer_restore,
                R.string.paywall_already_subscribed}) {
            String text = paywall.getString(res);
            // Matching ignores case, so any casing of the string on screen passes.
            assertTrue(text + " in " + texts, texts.stream().anyMatch(t -> t.equalsIgnoreCase(text)));
        }
        SimpleDraweeView background = paywall.findViewById(R.id.paywall_offer_background);
        // Relies on the controller's string form naming the image URI it loads.
        assertTrue(String.valueOf(background.getController()).contains("/media/onboarding_background.png"));

        paywall.findViewById(R.id.paywall_activity_back).performClick();
        AppRunner.settle(500);
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void unpaidStoreBuysNothingAndRestoreFindsNothing() throws Exception {
        Activity paywall = openPaywall();

        paywall.findViewById(R.id.paywall_offer_monthly_button).performClick();
        AppRunner.settle(2000);
        paywall.findViewById(R.id.paywall_offer_yearly_button).performClick();
        AppRunner.settle(2000);
        paywall.findViewById(R.id.paywall_offer_restore).performClick();
        AppRunner.settle(2000);

        // With an empty store, none of the three buttons changes anything. The paywall stays open,
        // and no token, product or new purchase is stored.
        assertFalse(paywall.isFinishing());
        assertNull(dataManager().getAuthToken());
        assertNull(dataManager().getUserData().getProduct());
        assertFalse(dataManager().isNewPurchase(System.currentTimeMillis()));
    }

    @Test
    public void purchaseWithNobodyLoggedInRegistersAnAnonymousUserRecordsItAndCloses() throws Exception {
        String monthly = product(R.array.purchase_id_monthly, 2);
        // Put before the paywall opens, so the store already holds it when the monthly button is
        // clicked.
        AppStore.putPurchase(monthly, "token-monthly");
        Activity paywall = openPaywall();

        paywall.findViewById(R.id.paywall_offer_monthly_button).performClick();
        // No one is logged in, so the purchase registers a user, stores its token and purchase
        // details, and then closes the paywall.
        settleUntil(paywall::isFinishing);

        assertTrue(paywall.isFinishing());
        assertNotNull(dataManager().getAuthToken());
        User user = dataManager().getUserData();
        assertEquals(monthly, user.getProduct());
        assertEquals("token-monthly", user.getAndroidPurchaseToken());
        assertEquals(paywall.getPackageName(), user.getAndroidPackageName());
        assertNotNull(user.getDeviceId());
        assertTrue(dataManager().isNewPurchase(System.currentTimeMillis()));
        // the stand-in grants no days by itself: the purchase is recorded, not a subscription
        assertFalse(dataManager().getIsUserSubscribed());
    }

    @Test
    public void restoreForALoggedInUserPostsThePurchaseOnItsOwnAccountAndCloses() throws Exception {
        User account = new User("buyer@obtenex.com");
        account.setPassword("secret123");
        // Registering with blockingFirst and saving the token and user sets up a logged-in session
        // before the paywall opens.
        UserResponse signedUp = dataManager().registerUser(account).blockingFirst();
        dataManager().saveAuthToken(signedUp.getToken());
        dataManager().saveUserData(signedUp.getUser());
        String token = signedUp.getToken().getAccessToken();
        String yearly = product(R.array.purchase_id_yearly, 1);
        AppStore.putPurchase(yearly, "token-yearly");
        Activity paywall = openPaywall();

        paywall.findViewById(R.id.paywall_offer_restore).performClick();
        // Polls the server's record of this account until the purchase token appears, then waits
        // separately for the paywall to close.
        settleUntil(() -> "token-yearly".equals(
                dataManager().checkSubscription(token).blockingFirst().getUser().getAndroidPurchaseToken()));

        settleUntil(paywall::isFinishing);

        assertTrue(paywall.isFinishing());
        User onServer = dataManager().checkSubscription(token).blockingFirst().getUser();
        assertEquals("buyer@obtenex.com", onServer.getEmail());
        assertEquals(yearly, onServer.getProduct());
        assertEquals("token-yearly", onServer.getAndroidPurchaseToken());
        // The same email, and the same access token kept locally, show that restore posted on the
        // existing account rather than creating one.
        assertEquals(token, dataManager().getAuthToken().getAccessToken());
    }
}
