/*
 * Supplies the Fragment held by a PaywallModule, either through a Factory instance or through the
 * static proxyProvidesFragment, with the same null check as the activity factory.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesFragmentFactory implements Factory<Fragment> {
    private final PaywallModule module;

    public PaywallModule_ProvidesFragmentFactory(PaywallModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return provideInstance(module);
    }

    public static Fragment provideInstance(PaywallModule module) {
        return proxyProvidesFragment(module);
    }

    public static PaywallModule_ProvidesFragmentFactory create(PaywallModule module) {
        return new PaywallModule_ProvidesFragmentFactory(module);
    }

    /**
     * Called directly by DaggerPaywallComponent when building the pager adapter, so a module
     * holding a null fragment fails here on each PaywallFragment injection.
     */
    public static Fragment proxyProvidesFragment(PaywallModule instance) {
        return Preconditions.checkNotNull(
                instance.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
