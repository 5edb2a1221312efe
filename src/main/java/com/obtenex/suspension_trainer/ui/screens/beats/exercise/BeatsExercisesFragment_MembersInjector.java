/*
 * Sets the fragment's package-private mPresenter field from a Provider. injectMembers takes one
 * presenter from the provider on each call and passes it to the static injectMPresenter, which
 * writes the field directly.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatsExercisesFragment_MembersInjector
    implements MembersInjector<BeatsExercisesFragment> {
  private final Provider<BeatsExercisePresenter> mPresenterProvider;

  public BeatsExercisesFragment_MembersInjector(
      Provider<BeatsExercisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeatsExercisesFragment> create(
      Provider<BeatsExercisePresenter> mPresenterProvider) {
    return new BeatsExercisesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatsExercisesFragment instance) {
    // Whether get() returns a shared or a new presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BeatsExercisesFragment instance, BeatsExercisePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
