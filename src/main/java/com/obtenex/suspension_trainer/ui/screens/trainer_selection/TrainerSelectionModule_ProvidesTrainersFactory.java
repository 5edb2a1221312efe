/*
 * Provides the trainer list by handing a presenter to the module's providesTrainers and
 * null-checking the result. DaggerTrainerSelectionComponent calls proxyProvidesTrainers directly
 * with a fresh presenter instead of creating this factory.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.data.model.Trainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TrainerSelectionModule_ProvidesTrainersFactory
    implements Factory<List<Trainer>> {
  private final TrainerSelectionModule module;

  private final Provider<TrainerSelectionPresenter> presenterProvider;

  public TrainerSelectionModule_ProvidesTrainersFactory(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public List<Trainer> get() {
    return provideInstance(module, presenterProvider);
  }

  public static List<Trainer> provideInstance(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    // Each get asks presenterProvider for a presenter first, so the list reflects DataManager as
    // of that call.
    return proxyProvidesTrainers(module, presenterProvider.get());
  }

  public static TrainerSelectionModule_ProvidesTrainersFactory create(
      TrainerSelectionModule module, Provider<TrainerSelectionPresenter> presenterProvider) {
    return new TrainerSelectionModule_ProvidesTrainersFactory(module, presenterProvider);
  }

  public static List<Trainer> proxyProvidesTrainers(
      TrainerSelectionModule module, TrainerSelectionPresenter presenter) {
    // A null list becomes NullPointerException here; an empty list passes, then fails at the
    // activity's get(0).
    return Preconditions.checkNotNull(
        module.providesTrainers(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
