/*
 * Supplies SettingsFragmentPresenter instances for dependency injection from a DataManager
 * provider. get() pulls a DataManager from the provider and builds a new presenter on every call.
 * The static helpers create the factory or build a presenter from a DataManager already in hand.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragmentPresenter_Factory implements Factory<SettingsFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingsFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingsFragmentPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SettingsFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // The provider is asked for a DataManager once for each presenter built here.
    return new SettingsFragmentPresenter(dataManagerProvider.get());
  }

  public static SettingsFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new SettingsFragmentPresenter_Factory(dataManagerProvider);
  }

  public static SettingsFragmentPresenter newSettingsFragmentPresenter(DataManager dataManager) {
    return new SettingsFragmentPresenter(dataManager);
  }
}
