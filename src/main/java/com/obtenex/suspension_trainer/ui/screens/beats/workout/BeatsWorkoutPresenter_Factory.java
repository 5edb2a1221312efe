/*
 * Dagger factory for BeatsWorkoutPresenter. Each get call takes a DataManager and a
 * CompositeDisposable from their Providers and builds a new presenter. create wraps the two
 * Providers in a factory, while newBeatsWorkoutPresenter builds a presenter from instances the
 * caller already holds.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BeatsWorkoutPresenter_Factory implements Factory<BeatsWorkoutPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BeatsWorkoutPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BeatsWorkoutPresenter get() {
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static BeatsWorkoutPresenter provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each Provider is read once per presenter, so whether presenters share a CompositeDisposable
    // depends on how that Provider is scoped.
    return new BeatsWorkoutPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static BeatsWorkoutPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BeatsWorkoutPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static BeatsWorkoutPresenter newBeatsWorkoutPresenter(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new BeatsWorkoutPresenter(dataManager, compositeDisposable);
  }
}
