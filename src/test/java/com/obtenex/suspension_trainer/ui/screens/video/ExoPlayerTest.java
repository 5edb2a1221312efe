/*
 * Robolectric tests of the full-screen video player that a workout's preview opens, each run
 * against its own stub server. Both tests reach the workout through the helpers of WorkoutTest and
 * TrainerSelectionTest, and they read the player's media through WorkoutTest.playing. The first
 * test checks that the expand button starts ExoPlayerActivity, that it plays the HLS stream ready
 * and set to play, and that back finishes only that screen. The second test first fills the app's
 * video cache proxy with the low-quality mp4. It then checks that both the preview and the
 * full-screen player are given the proxy's file: URL, and that the intent carries isCached and the
 * original URL.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import static com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionTest;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * media("exercise_502.m3u8") gives base_url + "media/exercise_502.m3u8". WorkoutTest.media is
     * package-private and so cannot be reached from this package.
     */
    private static String media(String name) {
        return WorkoutApplication.getInstance().getString(R.string.base_url) + "media/" + name;
    }

    /** Expands the workout's preview and opens the full-screen player the app asked for. */
    private static Activity expand(WorkoutActivity workout) throws Exception {
        workout.findViewById(R.id.workout_player_expand).performClick();
        // peek leaves the intent queued for the follow call that comes next.
        Intent full = shadowOf(workout).peekNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), full.getComponent().getClassName());
        return AppRunner.follow(workout);
    }

    @Test
    public void expandPlaysTheStreamFullScreenAndBackClosesIt() throws Exception {
        WorkoutActivity workout = WorkoutTest.openWorkout(mServer, true);
        Activity full = expand(workout);

        PlayerView view = full.findViewById(R.id.video_player);
        MediaSource source = playing(view);
        // Without a cached file the full-screen player gets the HLS stream (.m3u8), not the mp4.
        assertTrue(source instanceof HlsMediaSource);
        assertEquals(media("exercise_502.m3u8"), source.getUri().toString());
        assertTrue(view.getPlayer().getPlayWhenReady());
        assertEquals(Player.STATE_READY, view.getPlayer().getPlaybackState());

        full.onBackPressed();
        assertTrue(full.isFinishing());
        // Back closes only the full-screen player. The workout underneath stays open.
        assertFalse(workout.isFinishing());
    }

    @Test
    public void aCachedVideoPlaysFromTheCacheThroughTheProxy() throws Exception {
        Activity main = TrainerSelectionTest.openHome(mServer, true);
        HttpProxyCacheServer proxy = WorkoutApplication.getInstance().getWorkoutAppComponent().proxy();
        String video = media("exercise_502_low.mp4");
        // The first getProxyUrl result is discarded. The loop then polls isCached up to 100 times
        // at 50 ms intervals, about 5 s. If the file never caches, the loop simply ends and the
        // file: assertion below fails.
        proxy.getProxyUrl(video);
        for (int i = 0; i < 100 && !proxy.isCached(video); i++) {
            Thread.sleep(50);
        }
        String cached = proxy.getProxyUrl(video);
        assertTrue(cached.startsWith("file:"));

        // The workout is opened from the same home activity, so the app's proxy and its cache are
        // still in place.
        WorkoutActivity workout = WorkoutTest.openWorkout(main);
        MediaSource preview = playing(workout.findViewById(R.id.workout_player));
        // A cached video is given to the preview as a progressive ExtractorMediaSource on the
        // file: URL, not as an HLS source.
        assertTrue(preview instanceof ExtractorMediaSource);
        assertEquals(cached, preview.getUri().toString());

        workout.findViewById(R.id.workout_player_expand).performClick();
        Intent full = shadowOf(workout).peekNextStartedActivity();
        // The intent passes the original network URL together with isCached. The full-screen
        // player still ends up on the same file: URL as the preview.
        assertTrue(full.getBooleanExtra("isCached", false));
        assertEquals(video, full.getStringExtra("url"));
        assertEquals(cached, playing(AppRunner.follow(workout).findViewById(R.id.video_player)).getUri().toString());
    }
}
