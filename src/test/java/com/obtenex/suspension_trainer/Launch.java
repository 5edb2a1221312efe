/*
 * Drives the app from its launcher activity through every screen it opens on its own, printing
 * each screen's class name and visible texts. If the launch.png property is set, it also saves the
 * last screen as a PNG file. The stub server is started first on the port named by base_url and is
 * stopped in the finally block, even when a step throws. Native graphics mode and the fixed
 * 360x640 dp qualifiers give the decor view real pixels to draw.
 */
package com.obtenex.suspension_trainer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obtenex.stubserver.ObtenexStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test: surefire's patterns skip it): `mvn -q test -Dtest=Launch [-Dlaunch.png=FILE]`.
 * Starts the stand-in server, launches the manifest's launcher activity and prints each screen the app reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    @Test
    public void launch() throws Exception {
        ObtenexStubServer server = AppRunner.startServer();
        try {
            Activity activity = AppRunner.launch();
            print(activity);
            Activity next;
            // follow returns the same activity when no new start was queued, so the loop ends once
            // the app stops opening screens, and each new screen is printed once.
            while ((next = AppRunner.follow(activity)) != activity) {
                activity = next;
                print(activity);
            }
            String png = System.getProperty("launch.png");
            if (png != null) {
                View root = activity.getWindow().getDecorView();
                // The bitmap takes the decor view's laid-out size, so the screenshot matches the
                // configured 360x640 dp screen.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + png);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getSimpleName());
        for (String text : AppRunner.texts(activity)) {
            System.out.println("  \"" + text + "\"");
        }
    }
}
