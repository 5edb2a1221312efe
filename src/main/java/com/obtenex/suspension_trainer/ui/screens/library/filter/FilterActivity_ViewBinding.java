/*
 * Binds the three views of FilterActivity through ButterKnife by looking each id up under a root
 * view and casting it to the field's type. unbind clears those fields again and can be called only
 * once.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread public FilterActivity_ViewBinding(FilterActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has another type, so
    // a layout change surfaces here rather than as a later null.
    target.mFilterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'mFilterList'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.filter_close, "field 'mClose'", ImageView.class);
    target.mApply = Utils.findRequiredViewAsType(source, R.id.filter_apply, "field 'mApply'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterList = null;
    target.mClose = null;
    target.mApply = null;
  }
}
