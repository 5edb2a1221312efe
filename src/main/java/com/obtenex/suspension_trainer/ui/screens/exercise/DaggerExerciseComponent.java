/*
 * Wires the exercise screens. The builder needs both an ExerciseModule and the app component.
 * initialize builds one cached presenter provider each for ExerciseActivity, the two exercise
 * fragments, InfoLandscapeActivity and RestFragment, all fed by the app's DataManager. Each inject
 * call writes the matching presenter into its target, and the timed and tap fragments also get a
 * layout manager and a details adapter from the module. DoubleCheck makes everything injected by
 * one component instance share one presenter per type, so TimedExerciseFragment and
 * TapExerciseFragment get the same fragment presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.BaseExerciseFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TapExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TimedExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeActivity_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapePresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExerciseComponent implements ExerciseComponent {
    /**
     * Reads DataManager from the app component on each call, and is shared by all four presenter
     * factories.
     */
    private com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager getDataManagerProvider;
    /**
     * The presenter factories are unscoped and build a new presenter per get. In this class each
     * is read only by the DoubleCheck provider paired with it, which caches the result.
     */
    private ExercisePresenter_Factory exercisePresenterProvider;
    private Provider<ExerciseContract.Presenter> providesExercisePresenterProvider;
    private ExerciseFragmentPresenter_Factory exerciseFragmentPresenterProvider;
    private Provider<ExerciseFragmentContract.Presenter> providesExerciseFragmentPresenterProvider;
    private InfoLandscapePresenter_Factory infoLandscapePresenterProvider;
    private Provider<InfoLandscapeContract.Presenter> providesInfoLandscapePresenterProvider;
    private RestPresenter_Factory restPresenterProvider;
    private Provider<RestContract.Presenter> providesRestPresenterProvider;
    /**
     * Used by the injection methods, which call module methods directly when injecting the
     * exercise fragments. It is set at the end of initialize and read only after construction.
     */
    private ExerciseModule exerciseModule;

    private DaggerExerciseComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not cached: each call asks the module for the activity and then for a layout manager built
     * from it. Each fragment injection therefore gets whatever those module methods return at that
     * moment, with no instance held here.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        return ExerciseModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(exerciseModule, ExerciseModule_ProvidesActivityFactory.proxyProvidesActivity(exerciseModule));
    }

    /**
     * Each cached presenter provider is built after the factory it wraps, and every factory
     * depends on getDataManagerProvider, so that provider is created first.
     */
    private void initialize(final Builder builder) {

        this.getDataManagerProvider =
                new com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(
                        builder.workoutAppComponent);

        this.exercisePresenterProvider = ExercisePresenter_Factory.create(getDataManagerProvider);

        this.providesExercisePresenterProvider =
                DoubleCheck.provider(
                        ExerciseModule_ProvidesExercisePresenterFactory.create(
                                builder.exerciseModule, exercisePresenterProvider));

        this.exerciseFragmentPresenterProvider = ExerciseFragmentPresenter_Factory.create(getDataManagerProvider);

        this.providesExerciseFragmentPresenterProvider =
                DoubleCheck.provider(
                        ExerciseModule_ProvidesExerciseFragmentPresenterFactory.create(
                                builder.exerciseModule, exerciseFragmentPresenterProvider));

        this.infoLandscapePresenterProvider = InfoLandscapePresenter_Factory.create(getDataManagerProvider);

        this.providesInfoLandscapePresenterProvider =
                DoubleCheck.provider(
                        ExerciseModule_ProvidesInfoLandscapePresenterFactory.create(
                                builder.exerciseModule, infoLandscapePresenterProvider));

        this.restPresenterProvider = RestPresenter_Factory.create(getDataManagerProvider);

        this.providesRestPresenterProvider =
                DoubleCheck.provider(
                        ExerciseModule_ProvidesRestPresenterFactory.create(
                                builder.exerciseModule, restPresenterProvider));

        // Assigned after the providers; nothing in initialize reads this field, because the
        // builder's module is passed to them directly.
        this.exerciseModule = builder.exerciseModule;
    }

    @Override
    public void inject(ExerciseActivity target) {
        injectExerciseActivity(target);
    }

    @Override
    public void inject(TimedExerciseFragment target) {
        injectTimedExerciseFragment(target);
    }

    @Override
    public void inject(TapExerciseFragment target) {
        injectTapExerciseFragment(target);
    }

    @Override
    public void inject(InfoLandscapeActivity target) {
        injectInfoLandscapeActivity(target);
    }

    @Override
    public void inject(RestFragment target) {
        injectRestFragment(target);
    }

    private ExerciseActivity injectExerciseActivity(ExerciseActivity instance) {
        ExerciseActivity_MembersInjector.injectMPresenter(instance, providesExercisePresenterProvider.get());
        return instance;
    }

    /**
     * Both exercise fragment types go through the same base-class injector, so they receive the
     * same cached fragment presenter. The adapter comes straight from the module method, with no
     * caching here.
     */
    private TimedExerciseFragment injectTimedExerciseFragment(TimedExerciseFragment instance) {
        BaseExerciseFragment_MembersInjector.injectMPresenter(instance, providesExerciseFragmentPresenterProvider.get());
        BaseExerciseFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        BaseExerciseFragment_MembersInjector.injectMAdapter(instance, ExerciseModule_ProvidesExerciseDetailsAdapterFactory.proxyProvidesExerciseDetailsAdapter(exerciseModule));
        return instance;
    }

    private TapExerciseFragment injectTapExerciseFragment(TapExerciseFragment instance) {
        BaseExerciseFragment_MembersInjector.injectMPresenter(instance, providesExerciseFragmentPresenterProvider.get());
        BaseExerciseFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        BaseExerciseFragment_MembersInjector.injectMAdapter(instance, ExerciseModule_ProvidesExerciseDetailsAdapterFactory.proxyProvidesExerciseDetailsAdapter(exerciseModule));
        return instance;
    }

    /**
     * The landscape info activity gets only its presenter, cached in this component like the
     * others.
     */
    private InfoLandscapeActivity injectInfoLandscapeActivity(InfoLandscapeActivity instance) {
        InfoLandscapeActivity_MembersInjector.injectMPresenter(instance, providesInfoLandscapePresenterProvider.get());
        return instance;
    }

    private RestFragment injectRestFragment(RestFragment instance) {
        RestFragment_MembersInjector.injectMPresenter(instance, providesRestPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ExerciseModule exerciseModule;
        private WorkoutAppComponent workoutAppComponent;

        private Builder() {
        }

        /**
         * Unlike DaggerLoginComponent, there is no default module here. Building without an
         * ExerciseModule throws IllegalStateException, as does a missing app component.
         */
        public ExerciseComponent build() {
            if (exerciseModule == null) {
                throw new IllegalStateException(ExerciseModule.class.getCanonicalName() + " must be set");
            }
            if (workoutAppComponent == null) {
                throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExerciseComponent(this);
        }

        public Builder exerciseModule(ExerciseModule exerciseModule) {
            // Null arguments are rejected at once with NullPointerException.
            this.exerciseModule = Preconditions.checkNotNull(exerciseModule);
            return this;
        }

        public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
            return this;
        }
    }

    private static class com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager
            implements Provider<DataManager> {
        private final WorkoutAppComponent workoutAppComponent;

        com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = workoutAppComponent;
        }

        /**
         * A null DataManager from the app component throws NullPointerException with the message
         * below at the time a presenter is built.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    workoutAppComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
