/*
 * Sets the library fragment's injected presenter and layout manager from their providers.
 * injectMembers reads one value from each provider per call and assigns it directly to the
 * fragment's package-visible fields. The static helpers assign a single field from a value that is
 * passed in.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<LibraryContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public LibraryFragment_MembersInjector(
      Provider<LibraryContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<LibraryContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new LibraryFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Sets the presenter before the layout manager. Whether repeated calls receive the same
    // instances depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      LibraryFragment instance, LibraryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(
      LibraryFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
