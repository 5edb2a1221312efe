/*
 * Dagger provider that builds a PaywallOfferPresenter from the current DataManager. get creates a
 * new presenter on every call and caches nothing itself. The static helpers run the same
 * construction without a factory instance.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallOfferPresenter_Factory implements Factory<PaywallOfferPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PaywallOfferPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaywallOfferPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static PaywallOfferPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The data manager is fetched once, when each presenter is built.
    return new PaywallOfferPresenter(dataManagerProvider.get());
  }

  public static PaywallOfferPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PaywallOfferPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link PaywallOfferPresenter#PaywallOfferPresenter} */
  public static PaywallOfferPresenter newPaywallOfferPresenter(DataManager dataManager) {
    return new PaywallOfferPresenter(dataManager);
  }
}
