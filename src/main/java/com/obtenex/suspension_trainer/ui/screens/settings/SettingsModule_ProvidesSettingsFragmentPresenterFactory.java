/*
 * Dagger factory that turns a SettingsFragmentPresenter into a SettingsFragmentContract.Presenter
 * through SettingsModule. On get, the presenter provider is asked for an instance and the module
 * returns it as the interface type; a null result raises NullPointerException.
 * DaggerSettingsComponent wraps this factory in DoubleCheck, and that wrapper is what keeps a
 * single presenter, since the factory itself stores none.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingsFragmentPresenterFactory
    implements Factory<SettingsFragmentContract.Presenter> {
  private final SettingsModule module;

  private final Provider<SettingsFragmentPresenter> presenterProvider;

  public SettingsModule_ProvidesSettingsFragmentPresenterFactory(
      SettingsModule module, Provider<SettingsFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsFragmentContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static SettingsFragmentContract.Presenter provideInstance(
      SettingsModule module, Provider<SettingsFragmentPresenter> presenterProvider) {
    // presenterProvider.get runs on every call, so used directly this factory yields a new
    // presenter each time its provider does.
    return proxyProvidesSettingsFragmentPresenter(module, presenterProvider.get());
  }

  public static SettingsModule_ProvidesSettingsFragmentPresenterFactory create(
      SettingsModule module, Provider<SettingsFragmentPresenter> presenterProvider) {
    return new SettingsModule_ProvidesSettingsFragmentPresenterFactory(module, presenterProvider);
  }

  public static SettingsFragmentContract.Presenter proxyProvidesSettingsFragmentPresenter(
      SettingsModule instance, SettingsFragmentPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesSettingsFragmentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
