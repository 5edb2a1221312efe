/*
 * Factory for the presenter: get builds a new HomeSelectorPresenter on each call from the data
 * manager and disposable providers, create wraps a pair of providers in a factory, and
 * newHomeSelectorPresenter builds a presenter from given instances.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeSelectorPresenter_Factory implements Factory<HomeSelectorPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public HomeSelectorPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public HomeSelectorPresenter get() {
    // Returns a new presenter on every call; nothing is cached here.
    return provideInstance(dataManagerProvider, disposableProvider);
  }

  public static HomeSelectorPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> disposableProvider) {
    // Each provider is asked once per presenter built.
    return new HomeSelectorPresenter(dataManagerProvider.get(), disposableProvider.get());
  }

  public static HomeSelectorPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> disposableProvider) {
    return new HomeSelectorPresenter_Factory(dataManagerProvider, disposableProvider);
  }

  public static HomeSelectorPresenter newHomeSelectorPresenter(
      DataManager dataManager, CompositeDisposable disposable) {
    return new HomeSelectorPresenter(dataManager, disposable);
  }
}
