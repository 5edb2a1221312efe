/*
 * Dagger factory that hands out the activity held by MainScreenModule. get delegates through
 * provideInstance to a static proxy that calls providesActivity and turns a null result into a
 * NullPointerException. The module returns a field set only in its constructor, so every get
 * yields the activity given to that constructor.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final MainScreenModule module;

  public MainScreenModule_ProvidesActivityFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(MainScreenModule module) {
    return proxyProvidesActivity(module);
  }

  public static MainScreenModule_ProvidesActivityFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(MainScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
