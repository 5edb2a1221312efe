/*
 * Sets BottleActivity's @Inject presenter field from a Provider. create builds the injector,
 * injectMembers asks the provider for a presenter, and injectMPresenter assigns it directly.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottleActivity_MembersInjector implements MembersInjector<BottleActivity> {
  private final Provider<BottleContract.Presenter> mPresenterProvider;

  public BottleActivity_MembersInjector(Provider<BottleContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BottleActivity> create(
      Provider<BottleContract.Presenter> mPresenterProvider) {
    return new BottleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BottleActivity instance) {
    // Asks the provider on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BottleActivity instance,
      BottleContract.Presenter mPresenter) {
    // Direct assignment works because mPresenter is package-private in the same package.
    instance.mPresenter = mPresenter;
  }
}
