/*
 * Sets the fragment's public mPresenter field from a Provider. create builds the injector, and the
 * static injectMPresenter assigns a given presenter directly.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatsWorkoutPlayerFragment_MembersInjector implements MembersInjector<BeatsWorkoutPlayerFragment> {
  private final Provider<BeatsWorkoutPlayerPresenter> mPresenterProvider;

  public BeatsWorkoutPlayerFragment_MembersInjector(
      Provider<BeatsWorkoutPlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeatsWorkoutPlayerFragment> create(
      Provider<BeatsWorkoutPlayerPresenter> mPresenterProvider) {
    return new BeatsWorkoutPlayerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatsWorkoutPlayerFragment instance) {
    // The provider is asked again on each call; whether this returns a shared presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BeatsWorkoutPlayerFragment instance,
      BeatsWorkoutPlayerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
