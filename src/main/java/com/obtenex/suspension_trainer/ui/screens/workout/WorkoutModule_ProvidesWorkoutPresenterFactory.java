/*
 * Builds the workout presenter binding for Dagger. A concrete WorkoutPresenter is fetched from the
 * injected provider and handed to the module's providesWorkoutPresenter, which exposes it as a
 * WorkoutContract.Presenter. The result is null-checked, so a null from the module throws with the
 * Provides message. The provider is asked on every get, so whether one presenter is shared depends
 * on how that provider is scoped.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class is instantiated by Dagger to provide the presenter returned by
 * {@link WorkoutModule#providesWorkoutPresenter(WorkoutPresenter)}
 *
 */
public final class WorkoutModule_ProvidesWorkoutPresenterFactory implements Factory<WorkoutContract.Presenter> {
  private final WorkoutModule module;

  private final Provider<WorkoutPresenter> presenterProvider;

  public WorkoutModule_ProvidesWorkoutPresenterFactory(
      WorkoutModule module, Provider<WorkoutPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WorkoutContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static WorkoutContract.Presenter provideInstance(
      WorkoutModule module, Provider<WorkoutPresenter> presenterProvider) {
    // The presenter provider is resolved before the module is called, so the module always
    // receives a built WorkoutPresenter.
    return proxyProvidesWorkoutPresenter(module, presenterProvider.get());
  }

  public static WorkoutModule_ProvidesWorkoutPresenterFactory create(
      WorkoutModule module, Provider<WorkoutPresenter> presenterProvider) {
    return new WorkoutModule_ProvidesWorkoutPresenterFactory(module, presenterProvider);
  }

  public static WorkoutContract.Presenter proxyProvidesWorkoutPresenter(
      WorkoutModule instance, WorkoutPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesWorkoutPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
