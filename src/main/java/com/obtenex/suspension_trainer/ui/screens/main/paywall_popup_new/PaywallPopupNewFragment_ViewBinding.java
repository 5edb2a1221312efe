/*
 * Connects PaywallPopupNewFragment's annotated fields and click handlers to views in an inflated
 * layout, and undoes that wiring on unbind. The constructor finds both subscription buttons by id.
 * It attaches debounced listeners that call closePopup for the cancel and background views and
 * clickBlock for the card. Each view with a listener is kept in a field so unbind can detach it.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.obtenex.suspension_trainer.ui.screens.main.paywall_popup_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.PopUpSubscriptionButton;

public class PaywallPopupNewFragment_ViewBinding implements Unbinder {
  private PaywallPopupNewFragment target;

  private View view2131296607;

  private View view2131296606;

  private View view2131296605;

  @UiThread
  public PaywallPopupNewFragment_ViewBinding(final PaywallPopupNewFragment target,
      final View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // PopUpSubscriptionButton. A layout that loses these ids therefore fails at bind time instead
    // of later.
    target.mMonthlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_popup_monthly, "field 'mMonthlyButton'", PopUpSubscriptionButton.class);
    target.mYearlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_popup_yearly, "field 'mYearlyButton'", PopUpSubscriptionButton.class);
    view = Utils.findRequiredView(source, R.id.paywall_popup_cancel, "method 'closePopup'");
    view2131296606 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a rapid double tap calls closePopup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.closePopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.paywall_popup_background, "method 'closePopup'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.closePopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.paywall_popup_card, "method 'clickBlock'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.clickBlock();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final PaywallPopupNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthlyButton = null;
    target.mYearlyButton = null;

    // Listeners are cleared so these views no longer reference the binding or its target after
    // unbind.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
