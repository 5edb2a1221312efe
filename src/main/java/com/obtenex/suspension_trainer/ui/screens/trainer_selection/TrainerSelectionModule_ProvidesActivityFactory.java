/*
 * Exposes the module's activity binding as a provider. get, provideInstance and the proxy all end
 * in a single null-checked call to providesActivity.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainerSelectionModule_ProvidesActivityFactory
    implements Factory<AppCompatActivity> {
  private final TrainerSelectionModule module;

  public TrainerSelectionModule_ProvidesActivityFactory(TrainerSelectionModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(TrainerSelectionModule module) {
    return proxyProvidesActivity(module);
  }

  public static TrainerSelectionModule_ProvidesActivityFactory create(TrainerSelectionModule module) {
    return new TrainerSelectionModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(TrainerSelectionModule module) {
    // A null activity becomes NullPointerException here, so the module must be built with a
    // non-null activity.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
