/*
 * Fills PaywallFragment's injected fields from two providers. injectMembers fetches one adapter
 * and one presenter and assigns them through the static inject methods, which can also be called
 * on their own.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<DiscoveryPagerAdapter> mAdapterProvider;
  
  private final Provider<PaywallFragmentPresenter> mPaywallPresenterProvider;
  
  public PaywallFragment_MembersInjector(Provider<DiscoveryPagerAdapter> mAdapterProvider, Provider<PaywallFragmentPresenter> mPaywallPresenterProvider) {
	this.mAdapterProvider = mAdapterProvider;
	this.mPaywallPresenterProvider = mPaywallPresenterProvider;
  }
  
  public static MembersInjector<PaywallFragment> create(Provider<DiscoveryPagerAdapter> mAdapterProvider, Provider<PaywallFragmentPresenter> mPaywallPresenterProvider) {
    return new PaywallFragment_MembersInjector(mAdapterProvider, mPaywallPresenterProvider);
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    // The adapter is set before the presenter; each comes from a separate get call at injection
    // time.
    injectMPaywallPresenter(instance, mPaywallPresenterProvider.get());
  }

  public static void injectMAdapter(PaywallFragment instance, DiscoveryPagerAdapter mAdapter) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.mAdapter = mAdapter;
  }

  public static void injectMPaywallPresenter(PaywallFragment instance, PaywallFragmentPresenter mPaywallPresenter) {
    instance.mPaywallPresenter = mPaywallPresenter;
  }
}
