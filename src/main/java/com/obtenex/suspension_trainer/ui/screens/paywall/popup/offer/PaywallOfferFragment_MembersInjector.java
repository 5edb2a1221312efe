/*
 * Fills PaywallOfferFragment's injected presenter field. injectMembers takes a value from the
 * presenter provider on each call and assigns it straight to mPresenter, which is why that field
 * cannot be private.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallOfferFragment_MembersInjector implements MembersInjector<PaywallOfferFragment> {
  private final Provider<PaywallOfferContract.Presenter> mPresenterProvider;

  public PaywallOfferFragment_MembersInjector(Provider<PaywallOfferContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaywallOfferFragment> create(Provider<PaywallOfferContract.Presenter> mPresenterProvider) {
    return new PaywallOfferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaywallOfferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaywallOfferFragment instance, PaywallOfferContract.Presenter mPresenter) {
    // Overwrites any presenter already set on the instance.
    instance.mPresenter = mPresenter;
  }
}
