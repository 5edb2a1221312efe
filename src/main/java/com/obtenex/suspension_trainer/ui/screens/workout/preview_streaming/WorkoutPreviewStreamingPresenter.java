/*
 * Connects the streaming preview view to DataManager. The exercise-list and subscription requests
 * push DataManager results into the view. The completion and cache queries return their results
 * directly. getMvpView() is used without a null check, so the view must be attached first.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.details.BaseDetailsPresenter;

import javax.inject.Inject;

public class WorkoutPreviewStreamingPresenter
    extends BaseDetailsPresenter<WorkoutPreviewStreamingContract.View>
    implements WorkoutPreviewStreamingContract.Presenter {

  @Inject
  public WorkoutPreviewStreamingPresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override
  public void getExercises() {
    getMvpView().loadExercises(getDataManager().getExerciseGroupExercises());
  }

  @Override
  public void isSubscribed() {
    getMvpView().setSubscribed(getDataManager().getIsUserSubscribed());
  }

  @Override
  public boolean isCompleted(int index, int exerciseId) {
    return getDataManager().isExerciseCompleted(index, exerciseId);
  }

  @Override
  public void setCompletionState(int index, int exerciseId, boolean isCompleted) {
    getDataManager().setExerciseCompletionState(index, exerciseId, isCompleted);
  }

  @Override
  public boolean isVideoDownloaded(String url) {
    return getDataManager().isAudioCached(url);
  }
}
