/*
 * Dagger factory that hands out the activity stored in the module; each get returns that same
 * instance after a non-null check.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final OnboardingModule module;

  public OnboardingModule_ProvidesActivityFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(OnboardingModule module) {
    return proxyProvidesActivity(module);
  }

  public static OnboardingModule_ProvidesActivityFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(OnboardingModule instance) {
    // A null activity passed to the module constructor shows up here as a NullPointerException.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
