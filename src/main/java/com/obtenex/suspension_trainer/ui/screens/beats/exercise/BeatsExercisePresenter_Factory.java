/*
 * Builds exercise presenters from two providers, one for a data manager and one for a composite
 * disposable. get and provideInstance ask each provider for a value on every call and construct a
 * new presenter. create wraps the providers in a factory, and newBeatsExercisePresenter uses
 * instances already obtained. Whether presenters share one disposable depends on what the
 * disposable provider returns.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BeatsExercisePresenter_Factory implements Factory<BeatsExercisePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BeatsExercisePresenter_Factory(
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BeatsExercisePresenter get() {
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static BeatsExercisePresenter provideInstance(
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The constructor takes the data manager first and the disposable second, the same order as
    // the providers.
    return new BeatsExercisePresenter(
            dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static BeatsExercisePresenter_Factory create(
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BeatsExercisePresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static BeatsExercisePresenter newBeatsExercisePresenter(
          DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new BeatsExercisePresenter(dataManager, compositeDisposable);
  }
}
