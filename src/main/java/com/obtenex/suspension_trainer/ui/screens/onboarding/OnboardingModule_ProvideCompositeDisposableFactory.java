/*
 * Dagger factory that supplies a CompositeDisposable from OnboardingModule. get passes through
 * provideInstance to a static proxy that calls provideCompositeDisposable and throws
 * NullPointerException if it returns null. create and the constructor only store the module and
 * nothing is cached, so each get calls the module again.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class OnboardingModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final OnboardingModule module;

  public OnboardingModule_ProvideCompositeDisposableFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(OnboardingModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static OnboardingModule_ProvideCompositeDisposableFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
