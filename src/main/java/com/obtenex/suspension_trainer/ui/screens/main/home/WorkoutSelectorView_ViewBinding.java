/*
 * Assigns the selector's rectangle and triangle fields by id from a source view, and unbind clears
 * them again; ButterKnife.bind(this) in the selector is what reaches this binder.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class WorkoutSelectorView_ViewBinding implements Unbinder {
  private WorkoutSelectorView target;

  @UiThread
  public WorkoutSelectorView_ViewBinding(WorkoutSelectorView target) {
    // The selector is its own root view, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public WorkoutSelectorView_ViewBinding(WorkoutSelectorView target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing or the view found has another type.
    target.mRectangle = Utils.findRequiredViewAsType(source, R.id.workout_selector_layout, "field 'mRectangle'", LinearLayout.class);
    target.mTriangle = Utils.findRequiredViewAsType(source, R.id.workout_selector_triangle, "field 'mTriangle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSelectorView target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRectangle = null;
    target.mTriangle = null;
  }
}
