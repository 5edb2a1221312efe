/*
 * Adapts BottleModule.provideCompositeDisposable to a Dagger Factory. get, provideInstance and
 * proxyProvideCompositeDisposable each lead to one call of the module method, with no caching
 * here. A null from the module throws NullPointerException with the message below.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BottleModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final BottleModule module;

  public BottleModule_ProvideCompositeDisposableFactory(BottleModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(BottleModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static BottleModule_ProvideCompositeDisposableFactory create(BottleModule module) {
    return new BottleModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(BottleModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
