/*
 * Exposes WorkoutModule's stored activity as a binding: get and provideInstance both reach the
 * static proxy, which returns the module's activity and throws NullPointerException if that
 * activity is null.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final WorkoutModule module;

  public WorkoutModule_ProvidesActivityFactory(WorkoutModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(WorkoutModule module) {
    return proxyProvidesActivity(module);
  }

  /**
   * The factory holds only the module, so every factory created for the same module yields the
   * same activity.
   */
  public static WorkoutModule_ProvidesActivityFactory create(WorkoutModule module) {
    return new WorkoutModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(WorkoutModule instance) {
    return Preconditions.checkNotNull(
        instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
