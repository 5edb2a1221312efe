/*
 * Dagger factory that exposes LibraryPresenter as LibraryContract.Presenter through
 * MainScreenModule.providesLibraryPresenter. On each get the provider supplies an instance and the
 * module returns that same object typed as the interface. A null result becomes a
 * NullPointerException.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidesLibraryPresenterFactory
    implements Factory<LibraryContract.Presenter> {
  private final MainScreenModule module;

  private final Provider<LibraryPresenter> presenterProvider;

  public MainScreenModule_ProvidesLibraryPresenterFactory(
      MainScreenModule module, Provider<LibraryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LibraryContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static LibraryContract.Presenter provideInstance(
      MainScreenModule module, Provider<LibraryPresenter> presenterProvider) {
    // The presenter is pulled from its provider here, once per call; create and the constructor
    // only store the provider, so building the factory constructs no presenter.
    return proxyProvidesLibraryPresenter(module, presenterProvider.get());
  }

  public static MainScreenModule_ProvidesLibraryPresenterFactory create(
      MainScreenModule module, Provider<LibraryPresenter> presenterProvider) {
    return new MainScreenModule_ProvidesLibraryPresenterFactory(module, presenterProvider);
  }

  public static LibraryContract.Presenter proxyProvidesLibraryPresenter(
      MainScreenModule instance, LibraryPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesLibraryPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
