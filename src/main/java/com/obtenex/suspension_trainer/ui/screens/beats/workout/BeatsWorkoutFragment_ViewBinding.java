/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Every lookup is required, so a missing id or a view of another type fails
 * binding with a message naming the field.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BeatsWorkoutFragment_ViewBinding implements Unbinder {
  private BeatsWorkoutFragment target;

  @UiThread
  public BeatsWorkoutFragment_ViewBinding(BeatsWorkoutFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_background, "field 'mBackground'", SimpleDraweeView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatsWorkoutFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mBackground = null;
    target.mToolbarTitle = null;
  }
}
