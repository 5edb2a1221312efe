/*
 * Binds the title and nested list of FilterGroupViewHolder through ButterKnife, both as required
 * views, and clears them again on a single allowed unbind.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class FilterGroupViewHolder_ViewBinding implements Unbinder {
  private FilterGroupViewHolder target;

  @UiThread public FilterGroupViewHolder_ViewBinding(FilterGroupViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the group layout lacks the id or the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.filter_group_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.filter_group_list, "field 'mList'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    FilterGroupViewHolder target = this.target;
    // Clearing target first makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mList = null;
  }
}
