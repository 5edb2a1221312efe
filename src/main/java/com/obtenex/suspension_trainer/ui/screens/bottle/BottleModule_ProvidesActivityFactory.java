/*
 * Dagger factory for the module's AppCompatActivity. get goes through provideInstance to
 * proxyProvidesActivity, which calls the module and throws NullPointerException with the given
 * message if the module returns null.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottleModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final BottleModule module;

  public BottleModule_ProvidesActivityFactory(BottleModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(BottleModule module) {
    return proxyProvidesActivity(module);
  }

  public static BottleModule_ProvidesActivityFactory create(BottleModule module) {
    return new BottleModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(BottleModule instance) {
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
