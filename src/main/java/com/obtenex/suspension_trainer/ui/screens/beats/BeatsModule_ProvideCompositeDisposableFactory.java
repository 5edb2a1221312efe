/*
 * Adapts BeatsModule.provideCompositeDisposable to a Dagger Factory. get, provideInstance and
 * proxyProvideCompositeDisposable each lead to one call of the module method, with no caching
 * here. A null from the module throws NullPointerException with the message below.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BeatsModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final BeatsModule module;

  public BeatsModule_ProvideCompositeDisposableFactory(BeatsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(BeatsModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static BeatsModule_ProvideCompositeDisposableFactory create(BeatsModule module) {
    return new BeatsModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(BeatsModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
