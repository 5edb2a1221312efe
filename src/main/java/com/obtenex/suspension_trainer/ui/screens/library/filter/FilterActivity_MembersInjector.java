/*
 * Fills the two injected fields of FilterActivity for Dagger. It holds one provider per field.
 * injectMembers pulls a value from each provider and assigns it with the static helpers, which can
 * also be called one at a time.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector
    implements MembersInjector<FilterActivity> {
  private final Provider<FilterContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public FilterActivity_MembersInjector(
      Provider<FilterContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new FilterActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Each injection calls get once on each provider, so whether instances are shared depends on
    // how the providers are scoped. The presenter is set first, then the layout manager.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      FilterActivity instance, FilterContract.Presenter mPresenter) {
    // The field is assigned directly, which is why FilterActivity keeps these fields non-private
    // and in the same package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(
      FilterActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
