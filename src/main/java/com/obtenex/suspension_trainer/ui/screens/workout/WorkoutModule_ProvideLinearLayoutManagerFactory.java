/*
 * Produces LinearLayoutManager instances from WorkoutModule. get goes through provideInstance,
 * which asks the activity provider for an activity and hands it to the static proxy; the proxy
 * calls the module and rejects a null result. The static proxy also lets a component build a
 * manager without a factory object.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutModule_ProvideLinearLayoutManagerFactory
        implements Factory<LinearLayoutManager> {
    private final WorkoutModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public WorkoutModule_ProvideLinearLayoutManagerFactory(
            WorkoutModule module, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LinearLayoutManager get() {
        return provideInstance(module, activityProvider);
    }

    public static LinearLayoutManager provideInstance(
            WorkoutModule module, Provider<AppCompatActivity> activityProvider) {
        // Each call obtains the activity afresh and builds a new manager; nothing is cached here.
        return proxyProvideLinearLayoutManager(module, activityProvider.get());
    }

    public static WorkoutModule_ProvideLinearLayoutManagerFactory create(
            WorkoutModule module, Provider<AppCompatActivity> activityProvider) {
        return new WorkoutModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
    }

    public static LinearLayoutManager proxyProvideLinearLayoutManager(
            WorkoutModule instance, AppCompatActivity activity) {
        // A null from provideLinearLayoutManager throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLinearLayoutManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
