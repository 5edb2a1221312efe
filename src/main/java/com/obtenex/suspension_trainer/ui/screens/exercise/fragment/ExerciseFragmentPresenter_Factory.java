/*
 * Supplies ExerciseFragmentPresenter instances to Dagger. get pulls a DataManager from the stored
 * provider and constructs a new presenter on every call. create wraps a provider in a factory, and
 * newExerciseFragmentPresenter builds a presenter directly from a DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFragmentPresenter_Factory implements Factory<ExerciseFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExerciseFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExerciseFragmentPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExerciseFragmentPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ExerciseFragmentPresenter(dataManagerProvider.get());
  }

  public static ExerciseFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExerciseFragmentPresenter_Factory(dataManagerProvider);
  }

  public static ExerciseFragmentPresenter newExerciseFragmentPresenter(DataManager dataManager) {
    return new ExerciseFragmentPresenter(dataManager);
  }
}
