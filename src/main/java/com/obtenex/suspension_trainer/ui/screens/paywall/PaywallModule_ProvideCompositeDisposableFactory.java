/*
 * Supplies the paywall screen's CompositeDisposable to Dagger from PaywallModule. Each get routes
 * through provideInstance into the static proxy, which calls the module's
 * provideCompositeDisposable and null-checks the result. The factory holds only the module, so
 * repeated gets repeat the module call rather than reuse an earlier instance.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PaywallModule_ProvideCompositeDisposableFactory
        implements Factory<CompositeDisposable> {
    private final PaywallModule module;

    public PaywallModule_ProvideCompositeDisposableFactory(PaywallModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return provideInstance(module);
    }

    public static CompositeDisposable provideInstance(PaywallModule module) {
        return proxyProvideCompositeDisposable(module);
    }

    public static PaywallModule_ProvideCompositeDisposableFactory create(PaywallModule module) {
        return new PaywallModule_ProvideCompositeDisposableFactory(module);
    }

    public static CompositeDisposable proxyProvideCompositeDisposable(PaywallModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
