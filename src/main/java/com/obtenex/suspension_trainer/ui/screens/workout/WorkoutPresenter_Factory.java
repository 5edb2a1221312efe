/*
 * Creates WorkoutPresenter instances for Dagger by taking a DataManager from the injected provider
 * and calling the presenter's constructor. A fresh presenter is built on every get. The create
 * method wraps a provider for the graph, while newWorkoutPresenter builds one directly from a
 * DataManager already in hand.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is instantiated by Dagger to create {@link WorkoutPresenter} instances through
 * its {@link WorkoutPresenter#WorkoutPresenter(DataManager)} constructor
 *
 */
public final class WorkoutPresenter_Factory implements Factory<WorkoutPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WorkoutPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WorkoutPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static WorkoutPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The DataManager provider is asked on each call, so its scoping decides whether presenters
    // share one.
    return new WorkoutPresenter(dataManagerProvider.get());
  }

  public static WorkoutPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WorkoutPresenter_Factory(dataManagerProvider);
  }

  public static WorkoutPresenter newWorkoutPresenter(DataManager dataManager) {
    return new WorkoutPresenter(dataManager);
  }
}
