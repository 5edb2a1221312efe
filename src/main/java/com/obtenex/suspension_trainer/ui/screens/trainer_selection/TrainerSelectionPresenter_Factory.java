/*
 * Builds TrainerSelectionPresenter from a DataManager provider. Nothing is cached, so each get
 * creates a new presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerSelectionPresenter_Factory
    implements Factory<TrainerSelectionPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TrainerSelectionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrainerSelectionPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static TrainerSelectionPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // The DataManager is fetched afresh on every call, at construction time.
    return new TrainerSelectionPresenter(dataManagerProvider.get());
  }

  public static TrainerSelectionPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new TrainerSelectionPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter straight from a DataManager the caller already holds, without going through
   * a provider.
   */
  public static TrainerSelectionPresenter newTrainerSelectionPresenter(DataManager dataManager) {
    return new TrainerSelectionPresenter(dataManager);
  }
}
