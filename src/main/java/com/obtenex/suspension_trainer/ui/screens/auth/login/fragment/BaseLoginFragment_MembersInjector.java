/*
 * Dagger member injector that fills BaseLoginFragment's mPresenter field. injectMembers takes a
 * value from the provider on each call, while the static injectMPresenter assigns a presenter that
 * has already been built.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector
    implements MembersInjector<BaseLoginFragment> {
  private final Provider<LoginFragmentContract.Presenter> mPresenterProvider;

  public BaseLoginFragment_MembersInjector(
      Provider<LoginFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseLoginFragment> create(
      Provider<LoginFragmentContract.Presenter> mPresenterProvider) {
    return new BaseLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BaseLoginFragment instance, LoginFragmentContract.Presenter mPresenter) {
    // Assigns the field directly, which works only because mPresenter is package-private and this
    // class sits in the same package.
    instance.mPresenter = mPresenter;
  }
}
