/*
 * Members injector for the fragment: it holds providers for the presenter and layout manager, and
 * injectMembers assigns one instance of each to the fragment's package-private fields. The static
 * inject methods assign a given instance directly.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSelectorFragment_MembersInjector
    implements MembersInjector<HomeSelectorFragment> {
  private final Provider<HomeSelectorPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mManagerProvider;

  public HomeSelectorFragment_MembersInjector(
      Provider<HomeSelectorPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<HomeSelectorFragment> create(
      Provider<HomeSelectorPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mManagerProvider) {
    return new HomeSelectorFragment_MembersInjector(mPresenterProvider, mManagerProvider);
  }

  @Override
  public void injectMembers(HomeSelectorFragment instance) {
    // The providers are asked anew on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMPresenter(HomeSelectorFragment instance,
      HomeSelectorPresenter mPresenter) {
    // This is a direct field write, which is why the fragment's injected fields cannot be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMManager(HomeSelectorFragment instance,
      LinearLayoutManager mManager) {
    instance.mManager = mManager;
  }
}
