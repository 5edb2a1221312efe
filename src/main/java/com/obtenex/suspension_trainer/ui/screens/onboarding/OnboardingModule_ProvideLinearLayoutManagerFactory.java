/*
 * Dagger factory that builds a new LinearLayoutManager on each get. It pulls the activity from its
 * provider and passes it to the module method.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final OnboardingModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public OnboardingModule_ProvideLinearLayoutManagerFactory(OnboardingModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, activityProvider);
  }

  public static LinearLayoutManager provideInstance(OnboardingModule module, Provider<AppCompatActivity> activityProvider) {
    // Resolves the activity when get is called, not when the factory is created.
    return proxyProvideLinearLayoutManager(module, activityProvider.get());
  }

  /**
   * Static entry point that a component uses to wire this factory in.
   */
  public static OnboardingModule_ProvideLinearLayoutManagerFactory create(OnboardingModule module, Provider<AppCompatActivity> activityProvider) {
    return new OnboardingModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(OnboardingModule instance, AppCompatActivity activity) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
