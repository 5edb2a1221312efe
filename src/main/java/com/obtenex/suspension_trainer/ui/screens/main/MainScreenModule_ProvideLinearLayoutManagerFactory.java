/*
 * Dagger factory that builds a LinearLayoutManager for the main screen from MainScreenModule,
 * taking the activity from a provider. get, provideInstance and the static proxy form one chain:
 * fetch the activity, pass it to the module, null-check the result. Nothing is cached, so each get
 * yields a fresh module call.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final MainScreenModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public MainScreenModule_ProvideLinearLayoutManagerFactory(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, activityProvider);
  }

  public static LinearLayoutManager provideInstance(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    // The activity is fetched from its provider on each call; the constructor only stores the
    // provider.
    return proxyProvideLinearLayoutManager(module, activityProvider.get());
  }

  public static MainScreenModule_ProvideLinearLayoutManagerFactory create(
      MainScreenModule module, Provider<AppCompatActivity> activityProvider) {
    return new MainScreenModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(
      MainScreenModule instance, AppCompatActivity activity) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so null never reaches injection.
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
