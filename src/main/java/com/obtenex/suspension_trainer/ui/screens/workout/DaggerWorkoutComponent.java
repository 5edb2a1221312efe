/*
 * Wires the workout screen's dependencies: a Builder takes a WorkoutModule and the app-wide
 * WorkoutAppComponent, initialize turns them into providers, and the two inject methods set fields
 * on the activity and on the preview fragment. The workout presenter sits behind a DoubleCheck, so
 * one component hands out a single instance. The preview presenter and layout manager are built
 * anew on each fragment injection. The DataManager is requested from the app component each time
 * it is needed.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingContract;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkoutComponent implements WorkoutComponent {
    /**
     * Built lazily on the first get and then cached, so every later get from this component
     * returns the same WorkoutPresenter.
     */
    private Provider<WorkoutContract.Presenter> providesWorkoutPresenterProvider;
    private com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager getDataManagerProvider;
    private WorkoutModule workoutModule;
    private WorkoutAppComponent workoutAppComponent;
    private WorkoutPresenter_Factory workoutPresenterProvider;

    private DaggerWorkoutComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new presenter on every call; a null DataManager from the app component throws
     * NullPointerException with this message before the constructor runs.
     */
    private WorkoutPreviewStreamingPresenter getWorkoutPreviewStreamingPresenter() {
        return new WorkoutPreviewStreamingPresenter(
                Preconditions.checkNotNull(
                        workoutAppComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private WorkoutPreviewStreamingContract.Presenter getPresenter() {
        return WorkoutModule_ProvidePreviewStreamingPresenterFactory.proxyProvidePreviewStreamingPresenter(
                workoutModule, getWorkoutPreviewStreamingPresenter());
    }

    /**
     * Each call returns a new manager built for the activity that the WorkoutModule was
     * constructed with.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        return WorkoutModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(workoutModule, WorkoutModule_ProvidesActivityFactory.proxyProvidesActivity(workoutModule));
    }

    /**
     * Order matters: the DataManager provider must exist before WorkoutPresenter_Factory is
     * created from it, and that factory must exist before the module factory wraps it.
     */
    private void initialize(final Builder builder) {

        this.getDataManagerProvider =
                new com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(
                        builder.workoutAppComponent);

        this.workoutPresenterProvider = WorkoutPresenter_Factory.create(getDataManagerProvider);

        this.providesWorkoutPresenterProvider =
                DoubleCheck.provider(
                        WorkoutModule_ProvidesWorkoutPresenterFactory.create(
                                builder.workoutModule, workoutPresenterProvider));

        // Copied after the providers only for the on-demand getters; initialize itself never reads
        // these fields.
        this.workoutModule = builder.workoutModule;
        this.workoutAppComponent = builder.workoutAppComponent;
    }

    @Override
    public void inject(WorkoutActivity target) {
        injectWorkoutActivity(target);
    }

    @Override
    public void inject(WorkoutPreviewStreamingFragment target) {
        injectWorkoutPreviewStreamingFragment(target);
    }

    private WorkoutActivity injectWorkoutActivity(WorkoutActivity instance) {
        WorkoutActivity_MembersInjector.injectMWorkoutPresenter(instance, providesWorkoutPresenterProvider.get());
        return instance;
    }

    private WorkoutPreviewStreamingFragment injectWorkoutPreviewStreamingFragment(WorkoutPreviewStreamingFragment instance) {
        WorkoutPreviewStreamingFragment_MembersInjector.injectMPresenter(instance, getPresenter());
        WorkoutPreviewStreamingFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        return instance;
    }

    public static final class Builder {
        private WorkoutModule workoutModule;
        private WorkoutAppComponent workoutAppComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; for example, builder().workoutModule(m).build() throws
         * IllegalStateException naming WorkoutAppComponent because that setter was never called.
         */
        public WorkoutComponent build() {
            if (workoutModule == null) {
                throw new IllegalStateException(WorkoutModule.class.getCanonicalName() + " must be set");
            }
            if (workoutAppComponent == null) {
                throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWorkoutComponent(this);
        }

        public Builder workoutModule(WorkoutModule workoutModule) {
            // A null argument throws NullPointerException here, not at build time.
            this.workoutModule = Preconditions.checkNotNull(workoutModule);
            return this;
        }

        public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
            return this;
        }
    }

    /**
     * Adapts the app component's getDataManager to a Provider for WorkoutPresenter_Factory; each
     * get asks the app component again with no caching, and a null result throws.
     */
    private static class com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager
            implements Provider<DataManager> {
        private final WorkoutAppComponent workoutAppComponent;

        com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = workoutAppComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    workoutAppComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
