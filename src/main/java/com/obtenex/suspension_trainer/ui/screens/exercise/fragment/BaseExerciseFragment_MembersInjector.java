/*
 * Fills the three injected fields of an exercise fragment. It keeps one provider per dependency,
 * and each injectMembers call takes a value from each provider and assigns it to the fragment. The
 * static inject methods also let a single field be set on its own.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseExerciseFragment_MembersInjector implements MembersInjector<BaseExerciseFragment> {
  private final Provider<ExerciseFragmentContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<DetailsAdapter> mAdapterProvider;

  public BaseExerciseFragment_MembersInjector(
      Provider<ExerciseFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<DetailsAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BaseExerciseFragment> create(
      Provider<ExerciseFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<DetailsAdapter> mAdapterProvider) {
    return new BaseExerciseFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BaseExerciseFragment instance) {
    // The presenter is assigned first, then the layout manager, then the adapter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      BaseExerciseFragment instance, ExerciseFragmentContract.Presenter mPresenter) {
    // Direct assignment works because the fragment's injected fields are package-private and this
    // class is in the same package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(
      BaseExerciseFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      BaseExerciseFragment instance, DetailsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
