/*
 * Dagger factory for RestPresenter: create wraps a DataManager provider, and every get returns a
 * new presenter built from that provider's current DataManager; newRestPresenter builds one from a
 * given DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestPresenter_Factory implements Factory<RestPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public RestPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RestPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  /**
   * Each call fetches from the provider again, so the factory holds no presenter of its own.
   */
  public static RestPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new RestPresenter(dataManagerProvider.get());
  }

  public static RestPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RestPresenter_Factory(dataManagerProvider);
  }

  public static RestPresenter newRestPresenter(DataManager dataManager) {
    return new RestPresenter(dataManager);
  }
}
