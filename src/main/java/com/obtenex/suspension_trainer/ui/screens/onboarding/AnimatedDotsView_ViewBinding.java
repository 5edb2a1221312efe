/*
 * Binds AnimatedDotsView's three dot ImageViews and its white dot drawable. The one-argument
 * constructor uses the view itself as the lookup source. unbind can run once: it clears the dot
 * references but leaves the drawable set, and a second call throws IllegalStateException.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class AnimatedDotsView_ViewBinding implements Unbinder {
  private AnimatedDotsView target;

  @UiThread
  public AnimatedDotsView_ViewBinding(final AnimatedDotsView target) {
    // The view is its own lookup source, because its dots are inflated as its children.
    this(target, target);
  }

  @UiThread
  public AnimatedDotsView_ViewBinding(final AnimatedDotsView target, final View source) {
    this.target = target;

    target.mDot1 = Utils.findRequiredViewAsType(source, R.id.onboarding_dot_1, "field 'mDot1'", ImageView.class);
    target.mDot2 = Utils.findRequiredViewAsType(source, R.id.onboarding_dot_2, "field 'mDot2'", ImageView.class);
    target.mDot3 = Utils.findRequiredViewAsType(source, R.id.onboarding_dot_3, "field 'mDot3'", ImageView.class);
    // The drawable is loaded through the source's context rather than found as a view, so it needs
    // no id in the layout.
    target.mWhite = ContextCompat.getDrawable(source.getContext(), R.drawable.onboarding_dot_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    final AnimatedDotsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot1 = null;
    target.mDot2 = null;
    target.mDot3 = null;
  }
}
