/*
 * Dagger factory that builds the main screen's SimpleFragmentPagerAdapter by passing the provided
 * activity to MainScreenModule.providesSimpleFragmentPagerAdapter. The chain get, provideInstance,
 * static proxy fetches the activity, calls the module and null-checks the result. Nothing is
 * cached, so each get builds a new adapter.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory
    implements Factory<SimpleFragmentPagerAdapter> {
  private final MainScreenModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SimpleFragmentPagerAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static SimpleFragmentPagerAdapter provideInstance(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    // Each call also reruns the module's program-selected check, so the first tab reflects that
    // setting at the moment of the call.
    return proxyProvidesSimpleFragmentPagerAdapter(module, activityProvider.get());
  }

  public static MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory create(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    return new MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory(module, activityProvider);
  }

  public static SimpleFragmentPagerAdapter proxyProvidesSimpleFragmentPagerAdapter(
      MainScreenModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.providesSimpleFragmentPagerAdapter(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
