/*
 * Dagger factory for BeatsWorkoutPlayerPresenter. It keeps a Provider of DataManager rather than a
 * DataManager, and reads from that Provider each time a presenter is built.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeatsWorkoutPlayerPresenter_Factory
    implements Factory<BeatsWorkoutPlayerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BeatsWorkoutPlayerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BeatsWorkoutPlayerPresenter get() {
    // Every get call builds a new presenter; this factory keeps no instance.
    return provideInstance(dataManagerProvider);
  }

  public static BeatsWorkoutPlayerPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new BeatsWorkoutPlayerPresenter(dataManagerProvider.get());
  }

  public static BeatsWorkoutPlayerPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new BeatsWorkoutPlayerPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already holds, without going through the
   * Provider.
   */
  public static BeatsWorkoutPlayerPresenter newBeatsWorkoutPlayerPresenter(
      DataManager dataManager) {
    return new BeatsWorkoutPlayerPresenter(dataManager);
  }
}
