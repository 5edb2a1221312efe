/*
 * Creates FilterPresenter instances for Dagger from a DataManager provider. It also offers static
 * helpers for building the factory or a presenter directly.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FilterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    // Every get builds a new presenter, and this class does no caching.
    return provideInstance(dataManagerProvider);
  }

  public static FilterPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new FilterPresenter(dataManagerProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FilterPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager already at hand, without a provider.
   */
  public static FilterPresenter newFilterPresenter(DataManager dataManager) {
    return new FilterPresenter(dataManager);
  }
}
