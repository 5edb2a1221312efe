/*
 * Builds WorkoutPreviewStreamingPresenter instances from a DataManager provider. get() and
 * provideInstance() take a DataManager from the provider and construct a new presenter on each
 * call. newWorkoutPreviewStreamingPresenter() takes a DataManager directly. None of them keep the
 * presenter they build.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutPreviewStreamingPresenter_Factory implements Factory<WorkoutPreviewStreamingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WorkoutPreviewStreamingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WorkoutPreviewStreamingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static WorkoutPreviewStreamingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new WorkoutPreviewStreamingPresenter(dataManagerProvider.get());
  }

  public static WorkoutPreviewStreamingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WorkoutPreviewStreamingPresenter_Factory(dataManagerProvider);
  }

  public static WorkoutPreviewStreamingPresenter newWorkoutPreviewStreamingPresenter(DataManager dataManager) {
    return new WorkoutPreviewStreamingPresenter(dataManager);
  }
}
