/*
 * Exposes a PaywallPresenter as a PaywallContract.Presenter by passing it through
 * PaywallModule.providesPaywallPresenter. The factory is unscoped: each get pulls a presenter from
 * the given provider. A single instance results only when the caller wraps this factory, as
 * DaggerPaywallComponent does with DoubleCheck.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallModule_ProvidesPaywallPresenterFactory
        implements Factory<PaywallContract.Presenter> {
    private final PaywallModule module;

    private final Provider<PaywallPresenter> presenterProvider;

    public PaywallModule_ProvidesPaywallPresenterFactory(
            PaywallModule module, Provider<PaywallPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaywallContract.Presenter get() {
        return provideInstance(module, presenterProvider);
    }

    public static PaywallContract.Presenter provideInstance(
            PaywallModule module, Provider<PaywallPresenter> presenterProvider) {
        // The presenter is obtained before the module method runs, and whatever the module returns
        // is then null-checked.
        return proxyProvidesPaywallPresenter(module, presenterProvider.get());
    }

    public static PaywallModule_ProvidesPaywallPresenterFactory create(
            PaywallModule module, Provider<PaywallPresenter> presenterProvider) {
        return new PaywallModule_ProvidesPaywallPresenterFactory(module, presenterProvider);
    }

    public static PaywallContract.Presenter proxyProvidesPaywallPresenter(
            PaywallModule instance, PaywallPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.providesPaywallPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
