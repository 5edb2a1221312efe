/*
 * Turns the module's presenter binding into a provider: each get pulls a concrete presenter from
 * presenterProvider, passes it through the module and rejects null. No caching happens here;
 * DaggerTrainerSelectionComponent wraps this factory in DoubleCheck for that.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerSelectionModule_ProvidesPresenterFactory
    implements Factory<TrainerSelectionContract.Presenter> {
  private final TrainerSelectionModule module;

  private final Provider<TrainerSelectionPresenter> presenterProvider;

  public TrainerSelectionModule_ProvidesPresenterFactory(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TrainerSelectionContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static TrainerSelectionContract.Presenter provideInstance(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    // presenterProvider.get runs on every call, so without an outer cache each get yields whatever
    // new presenter that provider builds.
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static TrainerSelectionModule_ProvidesPresenterFactory create(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    return new TrainerSelectionModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static TrainerSelectionContract.Presenter proxyProvidesPresenter(
      TrainerSelectionModule module, TrainerSelectionPresenter presenter) {
    // The module returns the presenter unchanged, so this check only guards against a null return.
    return Preconditions.checkNotNull(
        module.providesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
