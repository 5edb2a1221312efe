/*
 * Supplies the AppCompatActivity held by a PaywallModule, either through a Factory instance or
 * through the static proxyProvidesActivity. Either path throws NullPointerException with a message
 * if the module holds null.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesActivityFactory
        implements Factory<AppCompatActivity> {
    private final PaywallModule module;

    public PaywallModule_ProvidesActivityFactory(PaywallModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return provideInstance(module);
    }

    public static AppCompatActivity provideInstance(PaywallModule module) {
        return proxyProvidesActivity(module);
    }

    public static PaywallModule_ProvidesActivityFactory create(PaywallModule module) {
        return new PaywallModule_ProvidesActivityFactory(module);
    }

    /**
     * Returns the same activity object on every call, because the module stores one reference and
     * never replaces it.
     */
    public static AppCompatActivity proxyProvidesActivity(PaywallModule instance) {
        return Preconditions.checkNotNull(
                instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
