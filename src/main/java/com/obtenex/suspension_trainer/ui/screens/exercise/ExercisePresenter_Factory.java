/*
 * Builds a new ExercisePresenter on each get from the DataManager its provider returns.
 * newExercisePresenter does the same for a caller that already holds a DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisePresenter_Factory implements Factory<ExercisePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExercisePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExercisePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExercisePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // No caching: two calls to get give two presenters, each built with the DataManager the
    // provider returns at that moment.
    return new ExercisePresenter(dataManagerProvider.get());
  }

  public static ExercisePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExercisePresenter_Factory(dataManagerProvider);
  }

  public static ExercisePresenter newExercisePresenter(DataManager dataManager) {
    return new ExercisePresenter(dataManager);
  }
}
