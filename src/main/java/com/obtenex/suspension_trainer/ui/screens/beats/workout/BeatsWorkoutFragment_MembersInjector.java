/*
 * Injects BeatsWorkoutFragment's presenter field with a value taken from the Provider at each
 * injection. It assigns the field directly, which only compiles because the field is not private.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatsWorkoutFragment_MembersInjector
    implements MembersInjector<BeatsWorkoutFragment> {
  private final Provider<BeatsWorkoutPresenter> mPresenterProvider;

  public BeatsWorkoutFragment_MembersInjector(
      Provider<BeatsWorkoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeatsWorkoutFragment> create(
      Provider<BeatsWorkoutPresenter> mPresenterProvider) {
    return new BeatsWorkoutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatsWorkoutFragment instance) {
    // Whether this is a new or shared presenter depends on how the Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BeatsWorkoutFragment instance, BeatsWorkoutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
