/*
 * Sets MainScreenActivity's two injected fields, the pager adapter and the presenter.
 * injectMembers pulls a value from each held provider, while the static setters take values
 * directly, which is how DaggerMainScreenComponent uses them.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenActivity_MembersInjector
    implements MembersInjector<MainScreenActivity> {
  private final Provider<SimpleFragmentPagerAdapter> mAdapterProvider;

  private final Provider<MainScreenPresenter> mMainScreenPresenterProvider;

  public MainScreenActivity_MembersInjector(
      Provider<SimpleFragmentPagerAdapter> mAdapterProvider,
      Provider<MainScreenPresenter> mMainScreenPresenterProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mMainScreenPresenterProvider = mMainScreenPresenterProvider;
  }

  public static MembersInjector<MainScreenActivity> create(
      Provider<SimpleFragmentPagerAdapter> mAdapterProvider,
      Provider<MainScreenPresenter> mMainScreenPresenterProvider) {
    return new MainScreenActivity_MembersInjector(
        mAdapterProvider, mMainScreenPresenterProvider);
  }

  @Override
  public void injectMembers(MainScreenActivity instance) {
    // Pulls a value from each provider on every call, adapter first, then presenter.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMMainScreenPresenter(instance, mMainScreenPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the activity's package.
   */
  public static void injectMAdapter(
      MainScreenActivity instance, SimpleFragmentPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMMainScreenPresenter(
      MainScreenActivity instance, MainScreenPresenter mMainScreenPresenter) {
    instance.mMainScreenPresenter = mMainScreenPresenter;
  }
}
