/*
 * Assigns the activity's presenter and trainer list, either from two stored providers through
 * injectMembers or directly through the static setters. The static setters write the fields
 * without checks, so a null argument leaves a null field.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.data.model.Trainer;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TrainerSelectionActivity_MembersInjector
    implements MembersInjector<TrainerSelectionActivity> {
  private final Provider<TrainerSelectionContract.Presenter> mPresenterProvider;

  private final Provider<List<Trainer>> mTrainersProvider;

  public TrainerSelectionActivity_MembersInjector(
      Provider<TrainerSelectionContract.Presenter> mPresenterProvider,
      Provider<List<Trainer>> mTrainersProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrainersProvider = mTrainersProvider;
  }

  public static MembersInjector<TrainerSelectionActivity> create(
      Provider<TrainerSelectionContract.Presenter> mPresenterProvider,
      Provider<List<Trainer>> mTrainersProvider) {
    return new TrainerSelectionActivity_MembersInjector(mPresenterProvider, mTrainersProvider);
  }

  @Override
  public void injectMembers(TrainerSelectionActivity instance) {
    // The presenter is fetched and set before the trainer list; whether each get returns a new
    // instance depends on the provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrainers(instance, mTrainersProvider.get());
  }

  public static void injectMPresenter(
      TrainerSelectionActivity instance, TrainerSelectionContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMTrainers(TrainerSelectionActivity instance, List<Trainer> mTrainers) {
    instance.mTrainers = mTrainers;
  }
}
