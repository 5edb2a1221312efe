/*
 * Fills a WorkoutPreviewStreamingFragment's presenter and layout manager fields from two
 * providers. The constructor or create() keeps the providers. injectMembers then asks each
 * provider for a value and hands it to the matching static setter, presenter first and layout
 * manager second. The static setters write the fields directly and can be called on their own when
 * a value is already at hand.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutPreviewStreamingFragment_MembersInjector implements MembersInjector<WorkoutPreviewStreamingFragment> {
  private final Provider<WorkoutPreviewStreamingContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public WorkoutPreviewStreamingFragment_MembersInjector(
      Provider<WorkoutPreviewStreamingContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<WorkoutPreviewStreamingFragment> create(
      Provider<WorkoutPreviewStreamingContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new WorkoutPreviewStreamingFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutPreviewStreamingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(WorkoutPreviewStreamingFragment instance,
      WorkoutPreviewStreamingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(WorkoutPreviewStreamingFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
