/*
 * Turns HomeModule.providesActivity into a Dagger factory. get goes through provideInstance to
 * proxyProvidesActivity, which calls the module. A null activity is rejected, because the method
 * is not marked nullable.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final HomeModule module;

  public HomeModule_ProvidesActivityFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(HomeModule module) {
    return proxyProvidesActivity(module);
  }

  public static HomeModule_ProvidesActivityFactory create(HomeModule module) {
    return new HomeModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(HomeModule instance) {
    // For example, a module built with a null activity fails here with a NullPointerException on
    // the first get, not when the module is constructed.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
