/*
 * Sets the presenter field of an InfoLandscapeActivity for Dagger; injectMembers pulls one
 * presenter from the wrapped provider per call and hands it to injectMPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoLandscapeActivity_MembersInjector
    implements MembersInjector<InfoLandscapeActivity> {
  private final Provider<InfoLandscapeContract.Presenter> mPresenterProvider;

  public InfoLandscapeActivity_MembersInjector(
      Provider<InfoLandscapeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoLandscapeActivity> create(
      Provider<InfoLandscapeContract.Presenter> mPresenterProvider) {
    return new InfoLandscapeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoLandscapeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InfoLandscapeActivity instance, InfoLandscapeContract.Presenter mPresenter) {
    // Writes the package-private field directly, so that field must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
