// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not served here: only the members the app calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

/** A media item to play: the stand-in only keeps its Uri. */
public abstract class MediaSource {
    private final Uri mUri;

    protected MediaSource(Uri uri) {
        mUri = uri;
    }

    /**
     * ExoPlayer's MediaSource is an interface with no such getter.
     */
    public Uri getUri() {
        return mUri;
    }
}
