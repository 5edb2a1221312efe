// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not served here: only the members the app calls.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * Public here; ExoPlayer creates these only through static factory methods.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
