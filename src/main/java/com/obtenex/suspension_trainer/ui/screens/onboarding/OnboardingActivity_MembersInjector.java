/*
 * Sets OnboardingActivity's mPresenter field, either from a stored Provider through injectMembers
 * or directly through the static injectMPresenter. DaggerOnboardingComponent calls
 * injectMPresenter with its cached presenter. Because the field is assigned from this class,
 * mPresenter cannot be private.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingContract.Presenter> mPresenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<OnboardingContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingContract.Presenter> mPresenterProvider) {
    return new OnboardingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OnboardingActivity instance, OnboardingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
