/*
 * Provider for the IBeatsHelper binding: each get() asks the stored BeatsHelper provider for an
 * instance and runs it through WorkoutAppModule.provideBeatsHelper. The static create,
 * provideInstance and proxy methods split one call chain so that callers without a factory
 * instance can use it. Single-instance behaviour comes from the component's DoubleCheck wrapper,
 * not from this class.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.BeatsHelper;
import com.obtenex.suspension_trainer.data.helper.IBeatsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideBeatsHelperFactory implements Factory<IBeatsHelper> {
    private final WorkoutAppModule module;
    private final Provider<BeatsHelper> beatsHelperProvider;

    public WorkoutAppModule_ProvideBeatsHelperFactory(WorkoutAppModule module, Provider<BeatsHelper> beatsHelperProvider) {
        this.module = module;
        this.beatsHelperProvider = beatsHelperProvider;
    }

    @Override
    public IBeatsHelper get() {
        return provideInstance(module, beatsHelperProvider);
    }

    public static IBeatsHelper provideInstance(WorkoutAppModule module, Provider<BeatsHelper> beatsHelperProvider) {
        return proxyProvideBeatsHelper(module, beatsHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideBeatsHelperFactory create(WorkoutAppModule module, Provider<BeatsHelper> beatsHelperProvider) {
        return new WorkoutAppModule_ProvideBeatsHelperFactory(module, beatsHelperProvider);
    }

    public static IBeatsHelper proxyProvideBeatsHelper(WorkoutAppModule instance, BeatsHelper beatsHelper) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideBeatsHelper(beatsHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
