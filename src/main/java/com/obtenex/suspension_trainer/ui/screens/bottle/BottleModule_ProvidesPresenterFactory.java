/*
 * Dagger factory that supplies the presenter as BottleContract.Presenter. get asks
 * presenterProvider for a BottlePresenter, passes it through the module's providesPresenter, and
 * rejects a null result with checkNotNull. This class keeps no instance, so each get call asks the
 * provider again; any single-instance behaviour has to come from whoever wraps this factory.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottleModule_ProvidesPresenterFactory implements Factory<BottleContract.Presenter> {
  private final BottleModule module;

  private final Provider<BottlePresenter> presenterProvider;

  public BottleModule_ProvidesPresenterFactory(BottleModule module,
      Provider<BottlePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BottleContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static BottleContract.Presenter provideInstance(BottleModule module,
      Provider<BottlePresenter> presenterProvider) {
    // The concrete presenter comes from the provider, and the module only passes it through as the
    // interface type.
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static BottleModule_ProvidesPresenterFactory create(BottleModule module,
      Provider<BottlePresenter> presenterProvider) {
    return new BottleModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static BottleContract.Presenter proxyProvidesPresenter(BottleModule instance,
      BottlePresenter presenter) {
    return Preconditions.checkNotNull(instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
