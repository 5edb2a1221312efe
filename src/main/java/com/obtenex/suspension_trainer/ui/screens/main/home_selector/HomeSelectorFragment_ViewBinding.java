/*
 * Binds the fragment's recycler, spinner and progress overlay by id from its inflated view,
 * serving ButterKnife.bind(this, view) in onCreateView; unbind nulls them again.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class HomeSelectorFragment_ViewBinding implements Unbinder {
  private HomeSelectorFragment target;

  @UiThread
  public HomeSelectorFragment_ViewBinding(HomeSelectorFragment target, View source) {
    this.target = target;

    // The recycler and progress lookups are required and fail when their ids are absent.
    target.mHomeSelectorRecycler = Utils.findRequiredViewAsType(source, R.id.home_selector_recycler, "field 'mHomeSelectorRecycler'", RecyclerView.class);
    // The spinner lookup is optional and leaves mSpinner null when the layout has no such id,
    // which is why the fragment checks it.
    target.mSpinner = Utils.findOptionalViewAsType(source, R.id.spinner, "field 'mSpinner'", SimpleDraweeView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.home_selector_progress, "field 'mProgress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectorFragment target = this.target;
    // A repeat unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSelectorRecycler = null;
    target.mSpinner = null;
    target.mProgress = null;
  }
}
