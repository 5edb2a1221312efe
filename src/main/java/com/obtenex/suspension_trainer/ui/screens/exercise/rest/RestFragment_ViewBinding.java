/*
 * Binds a RestFragment's time and next-exercise labels from the inflated view and sends clicks on
 * the skip view to skipRest through a debouncing listener, which ignores a tap that comes right
 * after another.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class RestFragment_ViewBinding implements Unbinder {
  private RestFragment target;

  private View view7f0901a2;

  /**
   * There is no decor-view constructor here; the fragment passes its own inflated view as source.
   */
  @UiThread
  public RestFragment_ViewBinding(final RestFragment target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'mTime'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.rest_next, "field 'mNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rest_skip, "method 'skipRest'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipRest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestFragment target = this.target;
    // unbind may run once; it clears the labels and detaches the skip listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mNext = null;

    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
