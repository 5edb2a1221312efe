/*
 * Binds the name and the optional long title of FilterAdapter.FilterItemViewHolder through
 * ButterKnife. unbind nulls both fields and may be called only once.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class FilterAdapter$FilterItemViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterItemViewHolder target;

  @UiThread public FilterAdapter$FilterItemViewHolder_ViewBinding(FilterAdapter.FilterItemViewHolder target,
      View source) {
    this.target = target;

    // The title lookup is optional and yields null when the inflated layout lacks that id, so the
    // same holder fits layouts with and without a title.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.filter_item_long_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.filter_item_name, "field 'mName'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    FilterAdapter.FilterItemViewHolder target = this.target;
    // Clearing target first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
  }
}
