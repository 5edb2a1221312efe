/*
 * Creates a PaywallActivity with its no-argument constructor and sets its presenter from the
 * stored provider; newPaywallActivity returns an instance without the presenter set.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallActivity_Factory implements Factory<PaywallActivity> {
    private final Provider<PaywallContract.Presenter> mPresenterProvider;

    public PaywallActivity_Factory(Provider<PaywallContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public PaywallActivity get() {
        return provideInstance(mPresenterProvider);
    }

    /**
     * Each call constructs a new activity and calls get on the provider once. A scoped provider
     * therefore yields a shared presenter, while an unscoped one yields a new presenter each time.
     */
    public static PaywallActivity provideInstance(
            Provider<PaywallContract.Presenter> mPresenterProvider) {
        PaywallActivity instance = new PaywallActivity();
        PaywallActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        return instance;
    }

    public static PaywallActivity_Factory create(
            Provider<PaywallContract.Presenter> mPresenterProvider) {
        return new PaywallActivity_Factory(mPresenterProvider);
    }

    public static PaywallActivity newPaywallActivity() {
        return new PaywallActivity();
    }
}
