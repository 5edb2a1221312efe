/*
 * Drives the log-in, password-reset and sign-up screens under Robolectric against a stub server
 * that is started before and stopped after each test. Tests type into fields with setText, click
 * buttons, and wait with settle or with PaywallTest's settleUntil for the server's answer.
 * Outcomes are read from the latest toast, the screen's finishing state and result code, and what
 * DataManager has stored. openLogin reaches the log-in screen from the first-launch onboarding
 * page. openSignup goes through the main screen after storing a subscribed user, and the paywall
 * route comes from PaywallTest.openPaywall.
 */
package com.obtenex.suspension_trainer.ui.screens.auth;

import static com.obtenex.suspension_trainer.AppRunner.dataManager;
import static com.obtenex.suspension_trainer.ui.screens.paywall.PaywallTest.openPaywall;
import static com.obtenex.suspension_trainer.ui.screens.paywall.PaywallTest.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.auth.signup.SignupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MEMBER = "member@obtenex.com"; // in the stand-in's users.json, password "password1"

    private ObtenexStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** First launch: the onboarding page's "already a subscriber" opens the log-in screen. */
    private static Activity openLogin() throws Exception {
        Activity onboarding = AppRunner.launch();
        onboarding.findViewById(R.id.onboarding_subscriber_button).performClick();
        // The click only records an intent on the onboarding shadow. AppRunner.start builds, sets
        // up and settles the activity that intent names.
        return AppRunner.start(shadowOf(onboarding).getNextStartedActivity());
    }

    /**
     * Sets the text directly instead of typing key events. The id must name a TextView, or the
     * cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void logIn(Activity login, String email, String password) {
        type(login, R.id.login_email, email);
        type(login, R.id.login_password, password);
        // Continue runs the screen's input checks and, if they pass, the log-in request.
        login.findViewById(R.id.login_page_one_continue).performClick();
    }

    /**
     * Polls until the latest toast equals the text. The toast is asserted again afterwards, so the
     * assertion gives a clear failure message if the wait ran out.
     */
    private static void settleUntilToast(String text) {
        settleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alreadySubscribedOnThePaywallLogsInReturnsOkAndThePaywallCloses() throws Exception {
        // The grant is made before logging in, so the subscription check that follows the log-in
        // finds 30 days.
        mServer.grantSubscription(MEMBER, 30);
        Activity paywall = openPaywall();
        paywall.findViewById(R.id.paywall_offer_already_subscribed).performClick();
        // The paywall starts the log-in screen for a result. The recorded intent is started here,
        // and later the same intent is used to hand the result back.
        ShadowActivity.IntentForResult forResult = shadowOf(paywall).getNextStartedActivityForResult();
        Activity login = AppRunner.start(forResult.intent);

        logIn(login, MEMBER, "password1");
        settleUntil(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(dataManager().getAuthToken());
        assertEquals(MEMBER, dataManager().getUserData().getEmail());
        assertTrue(dataManager().getIsUserSubscribed());
        // The result is not delivered to the paywall on its own. receiveResult passes it the
        // log-in's code and intent, and RESULT_OK must make the paywall finish.
        shadowOf(paywall).receiveResult(forResult.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void badEmailOrEmptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        Activity login = openLogin();
        mServer.stop(); // a call would now fail with login_failed

        // A malformed email must be refused with the auth_error_email toast.
        logIn(login, "not-an-email", "password1");
        AppRunner.settle(1000);
        assertEquals(login.getString(R.string.auth_error_email), ShadowToast.getTextOfLatestToast());

        logIn(login, MEMBER, "");
        AppRunner.settle(1000);
        assertEquals(login.getString(R.string.auth_error_enter_password), ShadowToast.getTextOfLatestToast());
        // The server is stopped, so any request would have failed. No token and a hidden progress
        // view show that both attempts stopped at input checks.
        assertNull(dataManager().getAuthToken());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
    }

    @Test
    public void wrongPasswordAndAnUnreachableServerShowLoginFailed() throws Exception {
        Activity login = openLogin();

        // A wrong password and an unreachable server must both end in the same login_failed toast.
        logIn(login, MEMBER, "wrong-password");
        settleUntilToast(login.getString(R.string.login_failed));
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // Clears the toast so the next wait cannot match the toast already shown.
        ShadowToast.reset();

        mServer.stop();
        logIn(login, MEMBER, "password1");
        settleUntilToast(login.getString(R.string.login_failed));
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(dataManager().getAuthToken());
    }

    @Test
    public void expiredSubscriptionShowsItsErrorAndTheLoginDoesNotComplete() throws Exception {
        Activity login = openLogin();

        // No grant is made in this test, so the account has no subscription days. The screen shows
        // subscription_expired_error and neither finishes nor marks the user subscribed.
        logIn(login, MEMBER, "password1");
        String expired = login.getString(R.string.subscription_expired_error);
        settleUntilToast(expired);

        assertEquals(expired, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(dataManager().getIsUserSubscribed());
    }

    @Test
    public void googleSignInStartsTheSignInIntentAndAFailedResultShowsLoginFailed() throws Exception {
        Activity login = openLogin();
        shadowOf(login).getNextStartedActivityForResult(); // the log-in screen itself, started by the onboarding page

        ((ViewGroup) login.findViewById(R.id.google_button)).getChildAt(0).performClick();
        // Clicking the first child of the Google button starts the sign-in intent for a result,
        // identified by its action.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());

        // The result carries a CANCELED Status under the googleSignInStatus extra, so the screen
        // must treat it as a failure, show login_failed and hide its progress view.
        Intent cancelled = new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED));
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, cancelled);
        AppRunner.settle(1000);

        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
        assertFalse(login.isFinishing());
    }

    /** Opens the reset page from the login screen and sends the member's email. */
    private Activity sendReset() throws Exception {
        Activity login = openLogin();
        // The link swaps to the reset page. Settling lets that page lay out before its fields are
        // looked up.
        login.findViewById(R.id.login_reset_text).performClick();
        AppRunner.settle(1000);

        type(login, R.id.login_reset_email, MEMBER);
        login.findViewById(R.id.login_reset_button).performClick();
        // Returns without waiting for the server, so callers decide whether to wait for the answer
        // or to act before it arrives.
        return login;
    }

    @Test
    public void forgotSendsTheEmailShowsTheServersMessageAndTheLoginPageComesBack() throws Exception {
        Activity login = sendReset();
        // The expected toast is the server's own reset message for this address.
        String message = "Password reset instructions have been sent to " + MEMBER + ".";
        settleUntilToast(message);
        AppRunner.settle(1000);

        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // After a successful reset the reset page is removed and the log-in page's continue button
        // is shown again.
        assertNotNull(login.findViewById(R.id.login_page_one_continue));
        assertNull(login.findViewById(R.id.login_reset_button));
        assertFalse(login.isFinishing());
    }

    @Test
    public void backToTheLoginPageBeforeTheResetAnswersDoesNotCloseTheScreenAsLoggedIn() throws Exception {
        Activity login = sendReset();
        // Back is pressed before the reset answer arrives. When the answer then comes in, it must
        // not finish the screen or store a token.
        login.onBackPressed();
        settleUntilToast("Password reset instructions have been sent to " + MEMBER + ".");
        AppRunner.settle(1000);

        assertFalse(login.isFinishing());
        assertNull(dataManager().getAuthToken());
    }

    @Test
    public void resetForAnUnknownEmailShowsTheServersError() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.login_reset_text).performClick();
        AppRunner.settle(1000);

        type(login, R.id.login_reset_email, "nobody@obtenex.com");
        login.findViewById(R.id.login_reset_button).performClick();
        settleUntilToast("No account was found for nobody@obtenex.com.");

        assertEquals("No account was found for nobody@obtenex.com.", ShadowToast.getTextOfLatestToast());
        // After an unknown-email error the reset page stays open so the address can be corrected.
        assertNotNull(login.findViewById(R.id.login_reset_button));
    }

    /** A subscriber who has not logged in sees the register page over the main screen; its "Sign up" opens sign-up. */
    private Activity openSignup() throws Exception {
        AppRunner.subscribedUser(mServer, "subscriber@obtenex.com");
        Activity main = AppRunner.launchToMain();
        main.findViewById(R.id.register_sign_up).performClick();
        // Checks that the intent names SignupActivity before starting it, so a wrong screen fails
        // here rather than later.
        Intent signup = shadowOf(main).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        return AppRunner.start(signup);
    }

    @Test
    public void signUpRegistersTheEmailStoresTheAccountAndReturnsOk() throws Exception {
        Activity signup = openSignup();
        type(signup, R.id.signup_email, "new@obtenex.com");
        type(signup, R.id.signup_password, "secret123");
        signup.findViewById(R.id.signup_button).performClick();
        // Waits for the screen to finish, then checks RESULT_OK and that the token, email and
        // logged-in flag were all stored.
        settleUntil(signup::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertNotNull(dataManager().getAuthToken());
        assertEquals("new@obtenex.com", dataManager().getUserData().getEmail());
        assertTrue(dataManager().getIsUserLoggedIn());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersError() throws Exception {
        Activity signup = openSignup();
        // This email already exists on the server, so registering it must show the server's
        // message.
        type(signup, R.id.signup_email, MEMBER);
        type(signup, R.id.signup_password, "secret123");
        signup.findViewById(R.id.signup_button).performClick();
        TextView error = signup.findViewById(R.id.signup_error);
        // The error view becomes visible only when the server's answer arrives, so the test waits
        // for that visibility.
        settleUntil(() -> error.getVisibility() == View.VISIBLE);

        assertEquals("Email has already been taken.", error.getText().toString());
        assertEquals(View.GONE, signup.findViewById(R.id.signup_progress).getVisibility());
        assertFalse(signup.isFinishing());
        assertFalse(dataManager().getIsUserLoggedIn());
    }
}
