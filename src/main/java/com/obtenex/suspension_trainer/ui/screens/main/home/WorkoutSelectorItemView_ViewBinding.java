/*
 * Butter Knife binder that fills the label and check fields of WorkoutSelectorItemView from a
 * source view and nulls them on unbind, which can succeed only once.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class WorkoutSelectorItemView_ViewBinding implements Unbinder {
  private WorkoutSelectorItemView target;

  @UiThread
  public WorkoutSelectorItemView_ViewBinding(WorkoutSelectorItemView target) {
    // Uses the item view as its own root when searching for children.
    this(target, target);
  }

  @UiThread
  public WorkoutSelectorItemView_ViewBinding(WorkoutSelectorItemView target, View source) {
    this.target = target;

    // Fails here if an id is missing or its view has another type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.workout_selector_item_text, "field 'mText'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.workout_selector_item_check, "field 'mCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSelectorItemView target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mCheck = null;
  }
}
