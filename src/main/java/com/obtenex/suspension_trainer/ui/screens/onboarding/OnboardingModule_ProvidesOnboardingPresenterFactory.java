/*
 * Dagger factory that exposes the concrete presenter under the contract interface. Get obtains an
 * OnboardingPresenter from its provider and routes it through the module's binding method, which
 * returns it unchanged.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidesOnboardingPresenterFactory implements Factory<OnboardingContract.Presenter> {
  private final OnboardingModule module;

  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingModule_ProvidesOnboardingPresenterFactory(OnboardingModule module,
      Provider<OnboardingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OnboardingContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static OnboardingContract.Presenter provideInstance(OnboardingModule module,
      Provider<OnboardingPresenter> presenterProvider) {
    // Asks the provider for a presenter on every call and passes it through the module method.
    return proxyProvidesOnboardingPresenter(module, presenterProvider.get());
  }

  public static OnboardingModule_ProvidesOnboardingPresenterFactory create(OnboardingModule module,
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingModule_ProvidesOnboardingPresenterFactory(module, presenterProvider);
  }

  public static OnboardingContract.Presenter proxyProvidesOnboardingPresenter(
      OnboardingModule instance, OnboardingPresenter presenter) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesOnboardingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
