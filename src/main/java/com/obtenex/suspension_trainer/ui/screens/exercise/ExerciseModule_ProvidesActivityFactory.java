/*
 * Returns the activity held by an ExerciseModule on each get, routing through provideInstance and
 * proxyProvidesActivity to the module's providesActivity. The binding needs no provider because it
 * has no inputs.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ExerciseModule module;

  public ExerciseModule_ProvidesActivityFactory(ExerciseModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(ExerciseModule module) {
    return proxyProvidesActivity(module);
  }

  public static ExerciseModule_ProvidesActivityFactory create(ExerciseModule module) {
    return new ExerciseModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(ExerciseModule instance) {
    // Throws NullPointerException with this message if the module was built with a null activity.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
