package com.obtenex.suspension_trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as Android would under Robolectric: the stand-in server, the launcher, the looper and the screens it opens. */
public final class AppRunner {

    private AppRunner() {
    }

    public static ObtenexStubServer startServer() {
        // The server listens on the port of the app's base_url, so the app's requests reach it.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        return ObtenexStubServer.start(port);
    }

    /**
     * Lets the main looper, its timers (those due within the next few seconds) and the background threads run
     * until nothing has happened for a while.
     */
    public static void settle(long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        int quiet = 0;
        // Returns after 8 idle rounds in a row, of about 100 ms looper time plus 25 ms real sleep
        // each, or once maxMillis of real time has passed.
        while (quiet < 8 && System.currentTimeMillis() < end) {
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle()
                    && (next.isZero() || next.toMillis() - SystemClock.uptimeMillis() > 5000);
            // Advances the looper clock by 100 ms, running tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = idle ? quiet + 1 : 0;
            try {
                // Real sleep lets background threads post their results.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity; a manifest without one makes get(0) throw.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Starts the activity an intent names, as the system would for a startActivity call. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(10000);
        return activity;
    }

    /** Follows the screens the app opens by itself, returning the last one. */
    public static Activity follow(Activity current) throws ClassNotFoundException {
        Intent next;
        // Drains every started intent; intents without a component are skipped.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            current = start(next);
        }
        return current;
    }

    /** First launch: from the launcher through the onboarding pages (Next, then Done) to the screen the app opens. */
    public static Activity launchToMain() throws ClassNotFoundException {
        Activity onboarding = launch();
        View button = onboarding.findViewById(R.id.onboarding_bottom_button);
        // Four clicks, settling after each, step through the onboarding pages.
        for (int page = 0; page < 4; page++) {
            button.performClick();
            settle(3000);
        }
        return follow(onboarding);
    }

    /** The activity's added fragment of that class, or null. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static DataManager dataManager() {
        return WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();
    }

    /** A user signed up on the stand-in, given subscription days by the test's own call; the app stores its token and user. */
    public static void subscribedUser(ObtenexStubServer server, String email) {
        server.grantSubscription(email, 30);
        User user = new User(email);
        user.setPassword("secret123");
        // blockingFirst waits on the test thread for the registration.
        UserResponse response = dataManager().registerUser(user).blockingFirst();
        dataManager().saveAuthToken(response.getToken());
        dataManager().saveUserData(response.getUser());
    }

    /** The texts on screen, top to bottom in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible or gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts and views with no on-screen area are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
