/*
 * Produces a LinearLayoutManager on each get by taking the activity from its provider and passing
 * it to ExerciseModule.provideLinearLayoutManager. The static create builds a reusable factory.
 * provideInstance and proxyProvideLinearLayoutManager let a caller skip the instance, and every
 * path ends in the same null check.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ExerciseModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ExerciseModule_ProvideLinearLayoutManagerFactory(ExerciseModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, activityProvider);
  }

  public static LinearLayoutManager provideInstance(ExerciseModule module, Provider<AppCompatActivity> activityProvider) {
    // The activity is read from the provider at call time rather than at construction, so each get
    // asks the provider again.
    return proxyProvideLinearLayoutManager(module, activityProvider.get());
  }

  public static ExerciseModule_ProvideLinearLayoutManagerFactory create(ExerciseModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ExerciseModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(ExerciseModule instance,
      AppCompatActivity activity) {
    // Throws NullPointerException with this message if the module returns null, rather than
    // passing null on.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
