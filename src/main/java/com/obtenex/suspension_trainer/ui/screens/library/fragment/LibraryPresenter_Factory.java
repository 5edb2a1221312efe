/*
 * Builds LibraryPresenter instances for dependency injection. get() asks each provider for a
 * DataManager and a CompositeDisposable and builds a new presenter every time, so this factory
 * never caches one. create wraps the providers, and newLibraryPresenter builds a presenter
 * directly from values already at hand.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LibraryPresenter_Factory implements Factory<LibraryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LibraryPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LibraryPresenter get() {
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static LibraryPresenter provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Whether presenters share a DataManager or CompositeDisposable depends on how the providers
    // are scoped.
    return new LibraryPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static LibraryPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LibraryPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static LibraryPresenter newLibraryPresenter(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new LibraryPresenter(dataManager, compositeDisposable);
  }
}
