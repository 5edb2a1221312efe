/*
 * Dagger factory for LoginFragmentPresenter. get builds a new presenter from the two providers on
 * each call. The static helpers build one either from providers or from instances the caller
 * already holds.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginFragmentPresenter_Factory
    implements Factory<LoginFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoginFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginFragmentPresenter get() {
    // Each call creates a new presenter and asks both providers again, so it receives whatever
    // CompositeDisposable its provider returns at that moment.
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static LoginFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoginFragmentPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static LoginFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoginFragmentPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Takes ready instances instead of providers, so no provider lookup happens.
   */
  public static LoginFragmentPresenter newLoginFragmentPresenter(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new LoginFragmentPresenter(dataManager, compositeDisposable);
  }
}
