/*
 * Binds PaywallFragment's pager and indicator fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.utils.VerticalViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class PaywallFragment_ViewBinding implements Unbinder {
  private PaywallFragment target;

  @UiThread
  public PaywallFragment_ViewBinding(PaywallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_paywall_viewpager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_paywall_indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the guard above.
    this.target = null;

    target.mVerticalViewPager = null;
    target.mIndicator = null;
  }
}
