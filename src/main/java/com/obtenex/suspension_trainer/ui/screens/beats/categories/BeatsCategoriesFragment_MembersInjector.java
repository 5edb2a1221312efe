/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call asks the provider
 * for an instance, so whether instances are shared depends on that provider. The static helper
 * assigns the field directly, so the field must stay non-private.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatsCategoriesFragment_MembersInjector
    implements MembersInjector<BeatsCategoriesFragment> {
  private final Provider<BeatsCategoriesPresenter> mPresenterProvider;

  public BeatsCategoriesFragment_MembersInjector(
      Provider<BeatsCategoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeatsCategoriesFragment> create(
      Provider<BeatsCategoriesPresenter> mPresenterProvider) {
    return new BeatsCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatsCategoriesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BeatsCategoriesFragment instance, BeatsCategoriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
