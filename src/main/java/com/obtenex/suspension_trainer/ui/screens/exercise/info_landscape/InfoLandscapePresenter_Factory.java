/*
 * Dagger factory for InfoLandscapePresenter: create wraps a DataManager provider, and every get
 * builds a new presenter from a DataManager fetched at that moment. provideInstance does the same
 * from a given provider, and newInfoLandscapePresenter takes a DataManager directly.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoLandscapePresenter_Factory implements Factory<InfoLandscapePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public InfoLandscapePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InfoLandscapePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static InfoLandscapePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new InfoLandscapePresenter(dataManagerProvider.get());
  }

  public static InfoLandscapePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new InfoLandscapePresenter_Factory(dataManagerProvider);
  }

  public static InfoLandscapePresenter newInfoLandscapePresenter(DataManager dataManager) {
    return new InfoLandscapePresenter(dataManager);
  }
}
