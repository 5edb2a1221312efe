/*
 * Builds category presenters from a data manager provider. get and provideInstance ask the
 * provider for a data manager on each call and construct a new presenter, so every call yields a
 * separate presenter. newBeatsCategoriesPresenter skips the provider and uses the given instance
 * directly.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeatsCategoriesPresenter_Factory
    implements Factory<BeatsCategoriesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeatsCategoriesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeatsCategoriesPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static BeatsCategoriesPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new BeatsCategoriesPresenter(dataManagerProvider.get());
  }

  public static BeatsCategoriesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BeatsCategoriesPresenter_Factory(dataManagerProvider);
  }

  public static BeatsCategoriesPresenter newBeatsCategoriesPresenter(DataManager dataManager) {
    return new BeatsCategoriesPresenter(dataManager);
  }
}
