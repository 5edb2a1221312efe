/*
 * Fills a program row holder's title, background and category fields from its item view by id and
 * clears them on unbind; HomeSelectorViewHolder reaches it through ButterKnife.bind(this,
 * itemView).
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class HomeSelectorAdapter$HomeSelectorViewHolder_ViewBinding implements Unbinder {
  private HomeSelectorAdapter.HomeSelectorViewHolder target;

  @UiThread
  public HomeSelectorAdapter$HomeSelectorViewHolder_ViewBinding(
      HomeSelectorAdapter.HomeSelectorViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the item layout must hold all three ids with matching view
    // types.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.home_selector_program_title, "field 'mTitle'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.home_selector_program_background, "field 'mBackground'", ImageView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.home_selector_category_title, "field 'mCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectorAdapter.HomeSelectorViewHolder target = this.target;
    // One unbind per binder: the stored target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackground = null;
    target.mCategory = null;
  }
}
