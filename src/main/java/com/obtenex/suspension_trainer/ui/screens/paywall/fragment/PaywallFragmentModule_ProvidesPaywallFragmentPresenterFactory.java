/*
 * Serves the presenter interface for the dependency graph by passing the concrete
 * PaywallFragmentPresenter from its provider through PaywallFragmentModule. get delegates to
 * provideInstance, which asks the provider and hands the result to the proxy. The proxy calls the
 * module method and rejects a null result with a NullPointerException. The static create and proxy
 * methods let callers build or invoke the binding without an instance.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallFragmentModule_ProvidesPaywallFragmentPresenterFactory implements Factory<PaywallFragmentContract.Presenter> {
  private final PaywallFragmentModule module;
  
  private final Provider<PaywallFragmentPresenter> paywallPresenterProvider;
  
  public PaywallFragmentModule_ProvidesPaywallFragmentPresenterFactory(PaywallFragmentModule module, Provider<PaywallFragmentPresenter> paywallPresenterProvider) {
	this.module = module;
	this.paywallPresenterProvider = paywallPresenterProvider;
  }
  
  @Override
public PaywallFragmentContract.Presenter get() {
    return provideInstance(module, paywallPresenterProvider);
  }
  
  public static PaywallFragmentContract.Presenter provideInstance(PaywallFragmentModule module, Provider<PaywallFragmentPresenter> paywallPresenterProvider) {
    // Whether this yields a fresh presenter depends on the provider passed to the constructor.
    return proxyProvidesPaywallFragmentPresenter(module, paywallPresenterProvider.get());
  }
  
  public static PaywallFragmentModule_ProvidesPaywallFragmentPresenterFactory create(PaywallFragmentModule module, Provider<PaywallFragmentPresenter> paywallPresenterProvider) {
    return new PaywallFragmentModule_ProvidesPaywallFragmentPresenterFactory(module, paywallPresenterProvider);
  }
  
  public static PaywallFragmentContract.Presenter proxyProvidesPaywallFragmentPresenter(PaywallFragmentModule instance, PaywallFragmentPresenter paywallPresenter) {
    // The module returns its argument unchanged, so this check fails only when the provider itself
    // yields null.
    return Preconditions.checkNotNull(instance.providesPaywallFragmentPresenter(paywallPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
