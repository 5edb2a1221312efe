/*
 * Adapts LoginModule.providesLoginFragmentPresenter to a Dagger Factory. Each get first draws a
 * LoginFragmentPresenter from presenterProvider, then passes it through the module method, which
 * returns it typed as the contract interface. Nothing is cached here, so repeat calls build new
 * presenters unless the caller wraps this in DoubleCheck, as DaggerLoginComponent does.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginFragmentPresenterFactory
    implements Factory<LoginFragmentContract.Presenter> {
  private final LoginModule module;

  private final Provider<LoginFragmentPresenter> presenterProvider;

  public LoginModule_ProvidesLoginFragmentPresenterFactory(
      LoginModule module, Provider<LoginFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginFragmentContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static LoginFragmentContract.Presenter provideInstance(
      LoginModule module, Provider<LoginFragmentPresenter> presenterProvider) {
    // The concrete presenter is requested on every call, before the module is invoked.
    return proxyProvidesLoginFragmentPresenter(module, presenterProvider.get());
  }

  public static LoginModule_ProvidesLoginFragmentPresenterFactory create(
      LoginModule module, Provider<LoginFragmentPresenter> presenterProvider) {
    return new LoginModule_ProvidesLoginFragmentPresenterFactory(module, presenterProvider);
  }

  public static LoginFragmentContract.Presenter proxyProvidesLoginFragmentPresenter(
      LoginModule instance, LoginFragmentPresenter presenter) {
    // The module method returns its argument, so this throws only when the presenter itself is
    // null.
    return Preconditions.checkNotNull(
        instance.providesLoginFragmentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
