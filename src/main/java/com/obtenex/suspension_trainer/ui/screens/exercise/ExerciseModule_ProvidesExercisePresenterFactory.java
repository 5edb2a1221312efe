/*
 * Supplies ExerciseContract.Presenter on each get. It takes an ExercisePresenter from its provider
 * and runs it through the module's providesExercisePresenter, which returns it under the contract
 * type. The factory caches nothing; the provider decides whether get returns a new presenter or a
 * shared one.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvidesExercisePresenterFactory implements Factory<ExerciseContract.Presenter> {
  private final ExerciseModule module;

  /**
   * Queried once per get for the concrete presenter.
   */
  private final Provider<ExercisePresenter> presenterProvider;

  public ExerciseModule_ProvidesExercisePresenterFactory(ExerciseModule module, Provider<ExercisePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExerciseContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ExerciseContract.Presenter provideInstance(ExerciseModule module, Provider<ExercisePresenter> presenterProvider) {
    // The presenter is resolved before the module method runs, so the module only changes its
    // static type.
    return proxyProvidesExercisePresenter(module, presenterProvider.get());
  }

  public static ExerciseModule_ProvidesExercisePresenterFactory create(
      ExerciseModule module, Provider<ExercisePresenter> presenterProvider) {
    return new ExerciseModule_ProvidesExercisePresenterFactory(module, presenterProvider);
  }

  public static ExerciseContract.Presenter proxyProvidesExercisePresenter(
      ExerciseModule instance, ExercisePresenter presenter) {
    // Because the module returns its argument, a NullPointerException here means the provider gave
    // null.
    return Preconditions.checkNotNull(instance.providesExercisePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
