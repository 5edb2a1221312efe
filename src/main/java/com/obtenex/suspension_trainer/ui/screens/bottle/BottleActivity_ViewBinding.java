/*
 * Binds three BottleActivity fields to views found by id, and unbind clears them. The one-argument
 * constructor searches from the window's decor view, so the layout must already be set. Each
 * lookup fails with an exception naming the field when the id is missing or the view has the wrong
 * type.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;

public class BottleActivity_ViewBinding implements Unbinder {
  private BottleActivity target;

  @UiThread
  public BottleActivity_ViewBinding(BottleActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottleActivity_ViewBinding(BottleActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message if the lookup fails.
    target.mDots = Utils.findRequiredViewAsType(source, R.id.bottle_dots, "field 'mDots'", AnimatedDotsView.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.bottle_chat, "field 'mChat'", ChatMessageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.bottle_activity_background, "field 'mBackground'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottleActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mDots = null;
    target.mChat = null;
    target.mBackground = null;
  }
}
