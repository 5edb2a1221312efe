/*
 * Draws one layer at a time, starting at layer 0. startTransition advances to the next layer, and
 * draw fades that change in by painting the old layer and then the new one at a rising alpha,
 * invalidating itself each frame until the fade completes.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

/**
 * A drawable over several layers showing one at a time: each {@link #startTransition(int)} moves
 * on to the next layer, fading it in over the current one (which fades out when cross-fade is on).
 */
public class TransitionDrawable extends LayerDrawable {

    private int mCurrent;
    private int mPrevious;
    private long mStartTime;
    private int mDuration;
    private boolean mTransitioning;
    private boolean mCrossFade;

    public TransitionDrawable(Drawable... layers) {
        super(mutate(layers));
    }

    /**
     * Mutates each layer in place in the given array, so the alpha changes made in draw don't
     * reach other drawables that share a layer's state.
     */
    private static Drawable[] mutate(Drawable[] layers) {
        for (int i = 0; i < layers.length; i++) {
            layers[i] = layers[i].mutate();
        }
        return layers;
    }

    public void setCrossFadeEnabled(boolean enabled) {
        mCrossFade = enabled;
    }

    public void startTransition(int durationMillis) {
        // Already on the last layer: there is nothing to advance to, so n layers allow at most n -
        // 1 transitions.
        if (mCurrent >= getNumberOfLayers() - 1) {
            return;
        }
        mPrevious = mCurrent;
        mCurrent++;
        mDuration = durationMillis;
        mStartTime = SystemClock.uptimeMillis();
        mTransitioning = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable current = getDrawable(mCurrent);
        if (!mTransitioning) {
            current.draw(canvas);
            return;
        }
        // Elapsed time over duration, capped at 1; a duration of zero or less completes at once.
        // Example: with a 400 ms duration and 100 ms elapsed, progress is 0.25 and alpha is 63
        // (truncated from 63.75); with cross-fade on, the old layer is drawn at 192.
        float progress = mDuration > 0
                ? Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) mDuration) : 1f;
        int alpha = (int) (255 * progress);
        Drawable previous = getDrawable(mPrevious);
        if (mCrossFade) {
            previous.setAlpha(255 - alpha);
        }
        previous.draw(canvas);
        // Alphas go back to 255 after each draw, so a layer later drawn alone isn't left partly
        // faded.
        previous.setAlpha(255);
        current.setAlpha(alpha);
        current.draw(canvas);
        current.setAlpha(255);
        if (progress < 1f) {
            invalidateSelf();
        } else {
            mTransitioning = false;
        }
    }
}
