/*
 * Maps input from 0 to 1 onto one full sine period: 0.25 gives 1, 0.5 gives 0, and 0.75 gives -1.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.view.animation.Interpolator;

public class RoundTripInterpolator implements Interpolator {

  @Override
  public float getInterpolation(float input) {
    return (float) Math.sin(2*input*Math.PI);
  }
}
