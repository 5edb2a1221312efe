/*
 * Turns HomeModule.providesMainScreenPresenter into a Dagger factory for the presenter's contract
 * type. Each get asks presenterProvider for a MainScreenPresenter and passes it through the
 * module, which returns it unchanged. The factory itself caches nothing, so every get runs the
 * whole chain again.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.ui.screens.main.MainScreenContract;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesMainScreenPresenterFactory implements Factory<MainScreenContract.Presenter> {
  private final HomeModule module;

  /**
   * Source of the concrete presenter. Its own scoping decides whether repeated gets receive the
   * same instance.
   */
  private final Provider<MainScreenPresenter> presenterProvider;

  public HomeModule_ProvidesMainScreenPresenterFactory(HomeModule module,
      Provider<MainScreenPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainScreenContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static MainScreenContract.Presenter provideInstance(HomeModule module,
      Provider<MainScreenPresenter> presenterProvider) {
    // The provider is read on every call, before the module method runs.
    return proxyProvidesMainScreenPresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvidesMainScreenPresenterFactory create(HomeModule module,
      Provider<MainScreenPresenter> presenterProvider) {
    return new HomeModule_ProvidesMainScreenPresenterFactory(module, presenterProvider);
  }

  public static MainScreenContract.Presenter proxyProvidesMainScreenPresenter(HomeModule instance,
      MainScreenPresenter presenter) {
    // If the module returns null, this fails with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.providesMainScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
