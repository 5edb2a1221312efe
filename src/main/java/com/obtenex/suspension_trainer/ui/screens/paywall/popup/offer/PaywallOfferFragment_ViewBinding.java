/*
 * Looks up the six views in PaywallOfferFragment's layout by id and stores them in the fragment's
 * fields. Unlike the register binding, it installs no click listeners, because the fragment sets
 * those itself in initializeUi. unbind clears the fields and the stored target.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.PurchaseButtonView;

public class PaywallOfferFragment_ViewBinding implements Unbinder {
  private PaywallOfferFragment target;

  @UiThread
  public PaywallOfferFragment_ViewBinding(PaywallOfferFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message. A layout change therefore fails at bind time rather than on first use.
    target.mOfferTryMonthlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_offer_monthly_button, "field 'mOfferTryMonthlyButton'", PurchaseButtonView.class);
    target.mOfferTryYearlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_offer_yearly_button, "field 'mOfferTryYearlyButton'", PurchaseButtonView.class);
    target.mAlreadySubscribed = Utils.findRequiredViewAsType(source, R.id.paywall_offer_already_subscribed, "field 'mAlreadySubscribed'", TextView.class);
    target.mOfferRestore = Utils.findRequiredViewAsType(source, R.id.paywall_offer_restore, "field 'mOfferRestore'", TextView.class);
    target.mOfferBackground = Utils.findRequiredViewAsType(source, R.id.paywall_offer_background, "field 'mOfferBackground'", SimpleDraweeView.class);
    target.mOfferTryText = Utils.findRequiredViewAsType(source, R.id.paywall_offer_try, "field 'mOfferTryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallOfferFragment target = this.target;
    // Makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferTryMonthlyButton = null;
    target.mOfferTryYearlyButton = null;
    target.mAlreadySubscribed = null;
    target.mOfferRestore = null;
    target.mOfferBackground = null;
    target.mOfferTryText = null;
  }
}
