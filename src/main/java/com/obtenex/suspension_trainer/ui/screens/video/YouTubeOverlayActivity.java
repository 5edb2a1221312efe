/*
 * Opens a video id through whatever app handles YouTube watch links, then finishes so it does not
 * stay in the back stack.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtenex.suspension_trainer.base.ObtenexActivity;

/**
 * Opens an exercise's video on YouTube (the YouTube app or the browser) and closes
 */
public class YouTubeOverlayActivity extends ObtenexActivity {
    private static final String EXTRA_YOUTUBE_ID = "youtubeId";

    public static Intent getNewIntent(Context context, String youtubeId) {
        Intent intent = new Intent(context, YouTubeOverlayActivity.class);
        intent.putExtra(EXTRA_YOUTUBE_ID, youtubeId);
        return intent;
    }

    @Override
    protected void initializeUi() {
        // The id is appended as given; if the extra is missing, string concatenation puts the word
        // null into the URL.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + getIntent().getStringExtra(EXTRA_YOUTUBE_ID))));
        finish();
    }
}
