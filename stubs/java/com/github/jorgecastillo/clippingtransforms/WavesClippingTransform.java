// Stand-in for AndroidFillableLoaders (com.github.jorgecastillo), which is not served here: only the members the app calls.
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

/** Fills from the bottom up under a moving sine wave. */
public class WavesClippingTransform implements ClippingTransform {
    private static final int WAVE_STEPS = 24;
    private final Path mWave = new Path();

    @Override
    public void transform(Canvas canvas, float currentFillPhase, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        float amplitude = height * 0.02f;
        float level = height * (1 - currentFillPhase) + (currentFillPhase < 1 ? amplitude : -amplitude);
        double shift = currentFillPhase * 6 * Math.PI;
        mWave.reset();
        mWave.moveTo(0, height);
        for (int i = 0; i <= WAVE_STEPS; i++) {
            float x = width * i / (float) WAVE_STEPS;
            mWave.lineTo(x, level + amplitude * (float) Math.sin(shift + 4 * Math.PI * i / WAVE_STEPS));
        }
        mWave.lineTo(width, height);
        mWave.close();
        canvas.clipPath(mWave);
    }
}
