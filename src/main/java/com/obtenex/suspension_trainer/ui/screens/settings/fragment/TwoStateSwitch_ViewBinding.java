/*
 * Binds TwoStateSwitch's mSwitch, mImageOff and mImageOn to views in its inflated layout, throwing
 * if an id is absent or the view has the wrong type. unbind clears these fields again and may be
 * called only once.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class TwoStateSwitch_ViewBinding implements Unbinder {
  private TwoStateSwitch target;

  @UiThread
  public TwoStateSwitch_ViewBinding(TwoStateSwitch target) {
    // The switch is its own search root, so its layout must be inflated before binding.
    this(target, target);
  }

  @UiThread
  public TwoStateSwitch_ViewBinding(TwoStateSwitch target, View source) {
    this.target = target;

    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.two_state_switch, "field 'mSwitch'", SwitchCompat.class);
    target.mImageOff = Utils.findRequiredViewAsType(source, R.id.two_state_switch_off, "field 'mImageOff'", ImageView.class);
    target.mImageOn = Utils.findRequiredViewAsType(source, R.id.two_state_switch_on, "field 'mImageOn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoStateSwitch target = this.target;
    // Stops a second unbind from running on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mImageOff = null;
    target.mImageOn = null;
  }
}
