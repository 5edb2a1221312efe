/*
 * Supplies RestContract.Presenter on each get by taking a RestPresenter from its provider and
 * returning it through the module's providesRestPresenter, unchanged apart from its type. create
 * builds a reusable factory, and the static methods let callers skip it. No instance is kept here.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvidesRestPresenterFactory implements Factory<RestContract.Presenter> {
  private final ExerciseModule module;

  /**
   * Asked for a RestPresenter on every get.
   */
  private final Provider<RestPresenter> presenterProvider;

  public ExerciseModule_ProvidesRestPresenterFactory(ExerciseModule module, Provider<RestPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RestContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static RestContract.Presenter provideInstance(ExerciseModule module, Provider<RestPresenter> presenterProvider) {
    // The module receives whatever the provider returns at this moment.
    return proxyProvidesRestPresenter(module, presenterProvider.get());
  }

  public static ExerciseModule_ProvidesRestPresenterFactory create(
      ExerciseModule module, Provider<RestPresenter> presenterProvider) {
    return new ExerciseModule_ProvidesRestPresenterFactory(module, presenterProvider);
  }

  public static RestContract.Presenter proxyProvidesRestPresenter(ExerciseModule instance,
      RestPresenter presenter) {
    // A null from the provider passes through the module and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesRestPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
