/*
 * Dagger factory that builds a new OnboardingPresenter on each get, from a DataManager and a
 * CompositeDisposable taken from their providers at that moment.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnboardingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static OnboardingPresenter provideInstance(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Whether the two arguments are shared between presenters depends on how their providers are
    // scoped; the onboarding module scopes the container to the component.
    return new OnboardingPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static OnboardingPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnboardingPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready instances, without going through the providers.
   */
  public static OnboardingPresenter newOnboardingPresenter(DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return new OnboardingPresenter(dataManager, compositeDisposable);
  }
}
