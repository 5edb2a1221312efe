/*
 * Dagger factory that exposes FilterPresenter under the FilterContract.Presenter interface through
 * MainScreenModule.providesFilterPresenter. A get asks the presenter provider for an instance and
 * passes it to the module, which returns it unchanged. The result is then null-checked.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidesFilterPresenterFactory
    implements Factory<FilterContract.Presenter> {
  private final MainScreenModule module;

  /**
   * Queried on every get, and this factory keeps no instance. Whether the same presenter comes
   * back each time depends only on this provider.
   */
  private final Provider<FilterPresenter> presenterProvider;

  public MainScreenModule_ProvidesFilterPresenterFactory(
      MainScreenModule module, Provider<FilterPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FilterContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static FilterContract.Presenter provideInstance(
      MainScreenModule module, Provider<FilterPresenter> presenterProvider) {
    return proxyProvidesFilterPresenter(module, presenterProvider.get());
  }

  public static MainScreenModule_ProvidesFilterPresenterFactory create(
      MainScreenModule module, Provider<FilterPresenter> presenterProvider) {
    return new MainScreenModule_ProvidesFilterPresenterFactory(module, presenterProvider);
  }

  public static FilterContract.Presenter proxyProvidesFilterPresenter(
      MainScreenModule instance, FilterPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesFilterPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
