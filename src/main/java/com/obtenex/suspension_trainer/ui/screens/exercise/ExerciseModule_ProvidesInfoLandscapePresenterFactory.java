/*
 * Supplies the landscape info presenter contract on each get. It asks its provider for an
 * InfoLandscapePresenter and passes it to the module's providesInfoLandscapePresenter, which hands
 * the same object back typed as InfoLandscapeContract.Presenter. The factory holds no instance, so
 * every get asks the provider again. Whether callers share one presenter therefore depends on the
 * provider.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvidesInfoLandscapePresenterFactory implements Factory<InfoLandscapeContract.Presenter> {
  private final ExerciseModule module;

  /**
   * Source of the concrete presenter; it is read once per get and not stored.
   */
  private final Provider<InfoLandscapePresenter> presenterProvider;

  public ExerciseModule_ProvidesInfoLandscapePresenterFactory(ExerciseModule module, Provider<InfoLandscapePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InfoLandscapeContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static InfoLandscapeContract.Presenter provideInstance(ExerciseModule module, Provider<InfoLandscapePresenter> presenterProvider) {
    // Resolves the concrete presenter first, then lets the module re-expose it under the contract
    // type.
    return proxyProvidesInfoLandscapePresenter(module, presenterProvider.get());
  }

  public static ExerciseModule_ProvidesInfoLandscapePresenterFactory create(
      ExerciseModule module, Provider<InfoLandscapePresenter> presenterProvider) {
    return new ExerciseModule_ProvidesInfoLandscapePresenterFactory(module, presenterProvider);
  }

  public static InfoLandscapeContract.Presenter proxyProvidesInfoLandscapePresenter(
      ExerciseModule instance, InfoLandscapePresenter presenter) {
    // Throws NullPointerException with this message if the provider returned null, since the
    // module passes its argument straight through.
    return Preconditions.checkNotNull(instance.providesInfoLandscapePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
