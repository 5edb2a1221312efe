/*
 * Dagger factory that supplies the main screen's CompositeDisposable from
 * MainScreenModule.provideCompositeDisposable. Each get passes through provideInstance to the
 * static proxy, which wraps the module call in a null check. The factory itself caches nothing, so
 * every get calls the module again.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MainScreenModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideCompositeDisposableFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(MainScreenModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static MainScreenModule_ProvideCompositeDisposableFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(MainScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
