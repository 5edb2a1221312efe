/*
 * Binds HomeFragment's five view fields and its leave-program click to views in the inflated
 * layout, and undoes both on unbind. The clickable view is kept in a field so that unbind can
 * remove its listener.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the leave-program view until unbind clears its click listener.
   */
  private View view2131296484;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mWeeksRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_home_week_recycler, "field 'mWeeksRecycler'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_home_weeks_container, "field 'mContainer'", FrameLayout.class);
    target.mWorkoutPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_workout_pager, "field 'mWorkoutPager'", ViewPager.class);
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.fragment_home_banner_title, "field 'mBannerTitle'", TextView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.fragment_home_banner_image, "field 'mBannerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_leave_program, "method 'onLeave'");
    view2131296484 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls the fragment's
    // onLeave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeeksRecycler = null;
    target.mContainer = null;
    target.mWorkoutPager = null;
    target.mBannerTitle = null;
    target.mBannerImage = null;

    // Removing the listener stops a later click from calling into a fragment whose view fields are
    // now null.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
