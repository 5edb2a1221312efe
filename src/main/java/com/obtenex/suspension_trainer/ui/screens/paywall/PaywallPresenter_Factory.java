/*
 * Builds PaywallPresenter instances from providers of DataManager and CompositeDisposable. get and
 * provideInstance call both providers once per presenter. In DaggerPaywallComponent, each
 * presenter therefore gets a DataManager read fresh from the parent and the component's single
 * scoped disposable. newPaywallPresenter takes ready values instead.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaywallPresenter_Factory implements Factory<PaywallPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public PaywallPresenter_Factory(
        Provider<DataManager> dataManagerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public PaywallPresenter get() {
        return provideInstance(dataManagerProvider, compositeDisposableProvider);
    }

    public static PaywallPresenter provideInstance(
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // Java evaluates arguments left to right, so DataManager is fetched first; a null
        // DataManager from the parent throws before any disposable is requested.
        return new PaywallPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
    }

    public static PaywallPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PaywallPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
    }

    public static PaywallPresenter newPaywallPresenter(
        DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new PaywallPresenter(dataManager, compositeDisposable);
    }
}
