/*
 * Creates BottlePresenter instances for dependency injection. get and provideInstance read a
 * DataManager and a CompositeDisposable from their providers on each call, create wraps a pair of
 * providers in a factory, and newBottlePresenter builds directly from ready values.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BottlePresenter_Factory implements Factory<BottlePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BottlePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BottlePresenter get() {
    // The providers are read on every get, so whether presenters share dependencies depends on the
    // providers passed in, not on this factory.
    return new BottlePresenter(
        dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static BottlePresenter provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BottlePresenter(
        dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static BottlePresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BottlePresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static BottlePresenter newBottlePresenter(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new BottlePresenter(dataManager, compositeDisposable);
  }
}
