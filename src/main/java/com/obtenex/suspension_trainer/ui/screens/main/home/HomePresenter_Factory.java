/*
 * Dagger factory that builds a HomePresenter from a DataManager taken from its provider, so each
 * get yields a new presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public HomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // The provider is read again on every call, so no instance is cached here.
    return provideInstance(dataManagerProvider);
  }

  public static HomePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new HomePresenter(dataManagerProvider.get());
  }

  public static HomePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new HomePresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds straight from a given DataManager with no provider involved.
   */
  public static HomePresenter newHomePresenter(DataManager dataManager) {
    return new HomePresenter(dataManager);
  }
}
