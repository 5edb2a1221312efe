// Stand-in for AndroidFillableLoaders (com.github.jorgecastillo), which is not served here: only the members the app calls.
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.view.View;

/** Clips the canvas to the part of the view that is filled at the given phase (0..1). */
public interface ClippingTransform {
    void transform(Canvas canvas, float currentFillPhase, View view);
}
