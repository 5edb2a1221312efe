/*
 * Provider of the application Context: get() calls WorkoutAppModule.provideContext and rejects
 * null. No cache is kept, which costs nothing because the module returns the same stored
 * application each time.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutAppModule_ProvideContextFactory implements Factory<Context> {
    private final WorkoutAppModule module;

    public WorkoutAppModule_ProvideContextFactory(WorkoutAppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }

    public static Context provideInstance(WorkoutAppModule module) {
        return proxyProvideContext(module);
    }

    public static WorkoutAppModule_ProvideContextFactory create(WorkoutAppModule module) {
        return new WorkoutAppModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(WorkoutAppModule instance) {
        // A module built with a null application fails here on first use, with a
        // NullPointerException, rather than at construction.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
