/*
 * Finds the fragment's list view by id in the inflated layout and assigns it, failing if the view
 * is absent. unbind clears that field and the stored target, so a second call throws because the
 * target is already null.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class BeatsCategoriesFragment_ViewBinding implements Unbinder {
  private BeatsCategoriesFragment target;

  @UiThread
  public BeatsCategoriesFragment_ViewBinding(BeatsCategoriesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_beat_categories, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatsCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
