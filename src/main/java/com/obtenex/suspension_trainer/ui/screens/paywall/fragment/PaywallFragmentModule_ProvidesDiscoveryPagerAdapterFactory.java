/*
 * Builds DiscoveryPagerAdapter instances for the dependency graph by calling PaywallFragmentModule
 * with the Fragment from its provider. get delegates to provideInstance, which fetches the
 * fragment and calls the proxy. The proxy throws a NullPointerException with a fixed message if
 * the module returns null. This class caches nothing, so every get call creates a new adapter.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory implements Factory<DiscoveryPagerAdapter> {
  private final PaywallFragmentModule module;
  
  private final Provider<Fragment> fragmentProvider;
  
  public PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory(PaywallFragmentModule module, Provider<Fragment> fragmentProvider) {
	this.module = module;
	this.fragmentProvider = fragmentProvider;
  }
  
  @Override
public DiscoveryPagerAdapter get() {
    return provideInstance(module, fragmentProvider);
  }
  
  public static DiscoveryPagerAdapter provideInstance(PaywallFragmentModule module, Provider<Fragment> fragmentProvider) {
    // The fragment is fetched from the provider on every call, not once at construction.
    return proxyProvidesDiscoveryPagerAdapter(module, fragmentProvider.get());
  }
  
  public static PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory create(PaywallFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory(module, fragmentProvider);
  }
  
  public static DiscoveryPagerAdapter proxyProvidesDiscoveryPagerAdapter(PaywallFragmentModule instance, Fragment fragment) {
    // A null adapter from the module fails here rather than later in the fragment.
    return Preconditions.checkNotNull(instance.providesDiscoveryPagerAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
