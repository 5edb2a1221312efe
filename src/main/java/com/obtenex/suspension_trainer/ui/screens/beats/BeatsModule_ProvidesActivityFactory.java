/*
 * Wraps BeatsModule.providesActivity as a provider: get goes through provideInstance to the proxy
 * method, which calls the module and rejects a null result with the message shown.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeatsModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final BeatsModule module;

  public BeatsModule_ProvidesActivityFactory(BeatsModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(BeatsModule module) {
    return proxyProvidesActivity(module);
  }

  public static BeatsModule_ProvidesActivityFactory create(BeatsModule module) {
    return new BeatsModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(BeatsModule instance) {
    // A null activity stored in the module surfaces here as a NullPointerException instead of
    // reaching the class being injected.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
