/*
 * Wires an InfoLandscapeActivity to its layout with Butter Knife: the constructor looks up the
 * pager and indicator and routes clicks on the close view to close through a debouncing listener;
 * unbind nulls the fields and removes that listener, and may run only once.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class InfoLandscapeActivity_ViewBinding implements Unbinder {
  private InfoLandscapeActivity target;

  /**
   * Kept so unbind can detach the close view's click listener.
   */
  private View view7f0900b4;

  @UiThread
  public InfoLandscapeActivity_ViewBinding(InfoLandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoLandscapeActivity_ViewBinding(final InfoLandscapeActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.info_landscape_pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.info_landscape_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    // findRequiredView throws if the id is absent from the layout; the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.info_landscape_close, "method 'close'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoLandscapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mIndicator = null;

    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
