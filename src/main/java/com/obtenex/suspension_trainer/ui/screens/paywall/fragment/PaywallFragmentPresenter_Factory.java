/*
 * Creates PaywallFragmentPresenter objects for the dependency graph. get and provideInstance fetch
 * a DataManager from the provider and construct a new presenter on each call.
 * newPaywallFragmentPresenter does the same with a DataManager given directly.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallFragmentPresenter_Factory implements Factory<PaywallFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;
  
  public PaywallFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
	this.dataManagerProvider = dataManagerProvider;
  }
  
  @Override
public PaywallFragmentPresenter get() {
    return provideInstance(dataManagerProvider);
  }
  
  public static PaywallFragmentPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Nothing is cached, so every call yields a distinct presenter.
    return new PaywallFragmentPresenter(dataManagerProvider.get());
  }
  
  public static PaywallFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PaywallFragmentPresenter_Factory(dataManagerProvider);
  }
  
  public static PaywallFragmentPresenter newPaywallFragmentPresenter(DataManager dataManager) {
    return new PaywallFragmentPresenter(dataManager);
  }
}
