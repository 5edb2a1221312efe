/*
 * Fills SettingsFragment's presenter field for dependency injection. injectMembers takes one
 * presenter from the provider on each call and assigns it directly, which works because mPresenter
 * is package-private in this same package. The fragment must not use mPresenter before this has
 * run.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsFragmentContract.Presenter> mPresenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsFragmentContract.Presenter> mPresenterProvider) {
    return new SettingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsFragment instance, SettingsFragmentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
