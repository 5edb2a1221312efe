package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.content.Intent;

/**
 * Plays an exercise's video full screen: the progressive video file through the cache proxy
 */
public class VideoPlayerActivity extends ExoPlayerActivity {

    public static Intent getNewIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_IS_CACHED, true);
        intent.putExtra(EXTRA_URL, videoUrl);
        return intent;
    }
}
