/*
 * Adapts LoginModule.provideCompositeDisposable to a Dagger Factory. get, provideInstance and
 * proxyProvideCompositeDisposable all end in one call to the module method, with no caching here;
 * DaggerLoginComponent wraps this in DoubleCheck.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class LoginModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final LoginModule module;

  public LoginModule_ProvideCompositeDisposableFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(LoginModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static LoginModule_ProvideCompositeDisposableFactory create(LoginModule module) {
    return new LoginModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(LoginModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
