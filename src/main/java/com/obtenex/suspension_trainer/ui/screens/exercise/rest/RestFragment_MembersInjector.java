/*
 * Sets the presenter field of a RestFragment for Dagger, taking a fresh value from the wrapped
 * provider on each injectMembers call; injectMPresenter assigns a given presenter directly.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestFragment_MembersInjector implements MembersInjector<RestFragment> {
  private final Provider<RestContract.Presenter> mPresenterProvider;

  public RestFragment_MembersInjector(Provider<RestContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RestFragment> create(
      Provider<RestContract.Presenter> mPresenterProvider) {
    return new RestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RestFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RestFragment instance, RestContract.Presenter mPresenter) {
    // The field must stay non-private for this direct assignment.
    instance.mPresenter = mPresenter;
  }
}
