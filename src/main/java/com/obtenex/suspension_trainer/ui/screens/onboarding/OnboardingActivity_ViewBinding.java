/*
 * Looks up the onboarding screen's four views by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. A required view that is missing from the
 * layout makes the lookup fail with a message naming the field.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    target.mSkip = Utils.findRequiredViewAsType(source, R.id.onboarding_activity_skip, "field 'mSkip'", TextView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.onboarding_activity_overlay, "field 'mOverlay'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.onboarding_activity_logo, "field 'mLogo'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.onboarding_progress, "field 'mProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkip = null;
    target.mOverlay = null;
    target.mLogo = null;
    target.mProgress = null;
  }
}
