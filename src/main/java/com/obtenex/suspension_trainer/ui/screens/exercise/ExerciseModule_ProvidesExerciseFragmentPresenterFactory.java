/*
 * Supplies the exercise fragment presenter contract on each get. It pulls an
 * ExerciseFragmentPresenter from its provider and passes it to the module's
 * providesExerciseFragmentPresenter, which returns the same object under the interface type. The
 * factory keeps no instance, so each get asks the provider again. Whether that yields a new or a
 * shared presenter depends on the provider.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvidesExerciseFragmentPresenterFactory implements Factory<ExerciseFragmentContract.Presenter> {
  private final ExerciseModule module;

  /**
   * Source of the concrete presenter; it is queried once per get.
   */
  private final Provider<ExerciseFragmentPresenter> presenterProvider;

  public ExerciseModule_ProvidesExerciseFragmentPresenterFactory(ExerciseModule module, Provider<ExerciseFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExerciseFragmentContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ExerciseFragmentContract.Presenter provideInstance(ExerciseModule module, Provider<ExerciseFragmentPresenter> presenterProvider) {
    // The module call receives exactly what this provider returns.
    return proxyProvidesExerciseFragmentPresenter(module, presenterProvider.get());
  }

  public static ExerciseModule_ProvidesExerciseFragmentPresenterFactory create(
      ExerciseModule module, Provider<ExerciseFragmentPresenter> presenterProvider) {
    return new ExerciseModule_ProvidesExerciseFragmentPresenterFactory(module, presenterProvider);
  }

  public static ExerciseFragmentContract.Presenter proxyProvidesExerciseFragmentPresenter(
      ExerciseModule instance, ExerciseFragmentPresenter presenter) {
    // The module returns its argument unchanged, so this throws NullPointerException only when the
    // provider yielded null.
    return Preconditions.checkNotNull(instance.providesExerciseFragmentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
