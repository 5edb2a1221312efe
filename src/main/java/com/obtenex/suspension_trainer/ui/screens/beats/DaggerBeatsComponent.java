/*
 * Implements BeatsComponent by wiring each fragment's presenter directly. A Builder collects the
 * module and the app-wide component, build checks both, and the constructor stores the app
 * component and wraps the module's disposable factory in a caching provider. Each inject call
 * builds a fresh presenter from the app component's data manager, adds the shared disposable
 * container for the exercise and workout presenters, and writes it into the fragment through its
 * members injector.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesPresenter;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExercisePresenter;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExercisesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExercisesFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerPresenter;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerBeatsComponent implements BeatsComponent {
  /**
   * Source of the data manager for every presenter; it is asked again each time a presenter is
   * built.
   */
  private WorkoutAppComponent workoutAppComponent;

  /**
   * Caches the first container it creates, so all presenters built by this component instance
   * share one CompositeDisposable.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private DaggerBeatsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Presenters are not scoped here: each call makes a new one, so injecting the same fragment
   * twice replaces its presenter with a fresh instance.
   */
  private BeatsCategoriesPresenter getBeatsCategoriesPresenter() {
    // A null data manager from the app component fails here with a NullPointerException instead of
    // reaching the presenter.
    return new BeatsCategoriesPresenter(Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BeatsExercisePresenter getBeatsExercisePresenter() {
    // Unlike the categories and player presenters, this one also receives the component-wide
    // disposable container.
    return new BeatsExercisePresenter(Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), provideCompositeDisposableProvider.get());
  }

  private BeatsWorkoutPresenter getBeatsWorkoutPresenter() {
    return new BeatsWorkoutPresenter(Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), provideCompositeDisposableProvider.get());
  }

  private BeatsWorkoutPlayerPresenter getBeatsWorkoutPlayerPresenter() {
    return new BeatsWorkoutPlayerPresenter(Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.workoutAppComponent = builder.workoutAppComponent;
    // DoubleCheck makes the provider create the container once, on the first get, and return that
    // same instance afterwards, matching the scope on the module method.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(BeatsModule_ProvideCompositeDisposableFactory.create(builder.beatsModule));
  }

  @Override
  public void inject(BeatsCategoriesFragment beatsCategoriesFragment) {
    injectBeatsCategoriesFragment(beatsCategoriesFragment);
  }

  @Override
  public void inject(BeatsExercisesFragment beatsExercisesFragment) {
    injectBeatsExercisesFragment(beatsExercisesFragment);
  }

  @Override
  public void inject(BeatsWorkoutFragment beatsWorkoutFragment) {
    injectBeatsWorkoutFragment(beatsWorkoutFragment);
  }

  @Override
  public void inject(BeatsWorkoutPlayerFragment beatsWorkoutPlayerFragment) {
    injectBeatsWorkoutPlayerFragment(beatsWorkoutPlayerFragment);
  }

  private BeatsCategoriesFragment injectBeatsCategoriesFragment(BeatsCategoriesFragment instance) {
    // Builds the presenter and assigns it to the fragment's presenter member; the instance is
    // returned, but the public inject methods ignore it.
    BeatsCategoriesFragment_MembersInjector.injectMPresenter(instance, getBeatsCategoriesPresenter());
    return instance;
  }

  private BeatsExercisesFragment injectBeatsExercisesFragment(BeatsExercisesFragment instance) {
    BeatsExercisesFragment_MembersInjector.injectMPresenter(instance, getBeatsExercisePresenter());
    return instance;
  }

  private BeatsWorkoutFragment injectBeatsWorkoutFragment(BeatsWorkoutFragment instance) {
    BeatsWorkoutFragment_MembersInjector.injectMPresenter(instance, getBeatsWorkoutPresenter());
    return instance;
  }

  private BeatsWorkoutPlayerFragment injectBeatsWorkoutPlayerFragment(BeatsWorkoutPlayerFragment instance) {
    BeatsWorkoutPlayerFragment_MembersInjector.injectMPresenter(instance, getBeatsWorkoutPlayerPresenter());
    return instance;
  }

  public static final class Builder {
    private BeatsModule beatsModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction, so a component never exists without its module or
     * parent; the setters reject null arguments even earlier.
     */
    public BeatsComponent build() {
      if (beatsModule == null) {
        throw new IllegalStateException(BeatsModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBeatsComponent(this);
    }

    public Builder beatsModule(BeatsModule beatsModule) {
      // Calling a setter twice keeps the last value passed.
      this.beatsModule = Preconditions.checkNotNull(beatsModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
