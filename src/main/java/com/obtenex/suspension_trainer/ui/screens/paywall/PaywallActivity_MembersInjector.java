/*
 * Sets the mPresenter field on an existing PaywallActivity. injectMembers reads the value from a
 * stored provider, while the static injectMPresenter takes a ready value and is the form
 * DaggerPaywallComponent calls.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
    private final Provider<PaywallContract.Presenter> mPresenterProvider;

    public PaywallActivity_MembersInjector(Provider<PaywallContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PaywallActivity> create(
            Provider<PaywallContract.Presenter> mPresenterProvider) {
        return new PaywallActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PaywallActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PaywallActivity instance,
                                        PaywallContract.Presenter mPresenter) {
        // Writes the field directly with no null check, so mPresenter must stay non-private and in
        // this package.
        instance.mPresenter = mPresenter;
    }
}
