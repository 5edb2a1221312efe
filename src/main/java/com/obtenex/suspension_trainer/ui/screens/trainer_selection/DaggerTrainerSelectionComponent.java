/*
 * Builds the trainer selection object graph and fills the activity's injected fields. The builder
 * must receive both the module and the app-level component before build. initialize then chains a
 * DataManager provider into a presenter factory and wraps the module's presenter binding in
 * DoubleCheck, so one component hands out a single presenter. Injection sets the activity's
 * presenter from that cached provider. It sets the trainer list from a separate, freshly built
 * presenter that reads the same DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Trainer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerTrainerSelectionComponent implements TrainerSelectionComponent {
  /**
   * Caches the first presenter it returns, so later inject calls on the same component get that
   * same instance.
   */
  private Provider<TrainerSelectionContract.Presenter> providesPresenterProvider;

  private TrainerSelectionPresenter_Factory trainerSelectionPresenterProvider;

  /**
   * Reads DataManager from the parent component on each get and fails on null.
   */
  private DataManagerProvider getDataManagerProvider;

  private TrainerSelectionModule trainerSelectionModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerTrainerSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new, unscoped presenter on every call; it is not the instance held by
   * providesPresenterProvider.
   */
  private TrainerSelectionPresenter getTrainerSelectionPresenter() {
    return new TrainerSelectionPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nothing is cached here: each call builds a presenter and asks it for trainers, so each
   * injection reads DataManager again.
   */
  private List<Trainer> getListOfTrainer() {
    return TrainerSelectionModule_ProvidesTrainersFactory.proxyProvidesTrainers(
        trainerSelectionModule, getTrainerSelectionPresenter());
  }

  /**
   * Order matters: the presenter factory needs getDataManagerProvider, and the DoubleCheck wrapper
   * needs that factory. The module and parent are also kept in fields for the direct,
   * provider-free paths used during injection.
   */
  private void initialize(final Builder builder) {

    this.getDataManagerProvider = new DataManagerProvider(builder.workoutAppComponent);
    this.trainerSelectionPresenterProvider =
        TrainerSelectionPresenter_Factory.create(getDataManagerProvider);
    this.providesPresenterProvider =
        DoubleCheck.provider(
            TrainerSelectionModule_ProvidesPresenterFactory.create(
                builder.trainerSelectionModule, trainerSelectionPresenterProvider));
    this.trainerSelectionModule = builder.trainerSelectionModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(TrainerSelectionActivity trainerSelectionActivity) {
    injectTrainerSelectionActivity(trainerSelectionActivity);
  }

  private TrainerSelectionActivity injectTrainerSelectionActivity(
      TrainerSelectionActivity instance) {
    TrainerSelectionActivity_MembersInjector.injectMPresenter(
        instance, providesPresenterProvider.get());
    TrainerSelectionActivity_MembersInjector.injectMTrainers(instance, getListOfTrainer());
    return instance;
  }

  public static final class Builder {
    private TrainerSelectionModule trainerSelectionModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {}

    public TrainerSelectionComponent build() {
      // Both dependencies are mandatory, so a missing one fails here with IllegalStateException
      // rather than later during injection.
      if (trainerSelectionModule == null) {
        throw new IllegalStateException(
            TrainerSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(
            WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainerSelectionComponent(this);
    }

    public Builder trainerSelectionModule(TrainerSelectionModule trainerSelectionModule) {
      // Null is rejected at once with NullPointerException, so build's null checks only catch a
      // setter that was never called.
      this.trainerSelectionModule = Preconditions.checkNotNull(trainerSelectionModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  private static class DataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    DataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      // Null from the parent becomes NullPointerException with this message instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
