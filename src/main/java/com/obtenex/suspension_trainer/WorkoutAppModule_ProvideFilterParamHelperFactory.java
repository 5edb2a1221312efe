/*
 * Builds the IFilterParamHelper binding from a FilterParamHelper supplied by a provider, routes it
 * through WorkoutAppModule.provideFilterParamHelper and rejects a null result. Control runs from
 * get() to provideInstance to proxyProvideFilterParamHelper. The two static methods take the
 * module explicitly, so they can be called without creating a factory.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.FilterParamHelper;
import com.obtenex.suspension_trainer.data.helper.IFilterParamHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideFilterParamHelperFactory implements Factory<IFilterParamHelper> {
    private final WorkoutAppModule module;
    private final Provider<FilterParamHelper> filterParamHelperProvider;

    public WorkoutAppModule_ProvideFilterParamHelperFactory(WorkoutAppModule module, Provider<FilterParamHelper> filterParamHelperProvider) {
        this.module = module;
        this.filterParamHelperProvider = filterParamHelperProvider;
    }

    @Override
    public IFilterParamHelper get() {
        return provideInstance(module, filterParamHelperProvider);
    }

    public static IFilterParamHelper provideInstance(WorkoutAppModule module, Provider<FilterParamHelper> filterParamHelperProvider) {
        return proxyProvideFilterParamHelper(module, filterParamHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideFilterParamHelperFactory create(WorkoutAppModule module, Provider<FilterParamHelper> filterParamHelperProvider) {
        return new WorkoutAppModule_ProvideFilterParamHelperFactory(module, filterParamHelperProvider);
    }

    public static IFilterParamHelper proxyProvideFilterParamHelper(WorkoutAppModule instance, FilterParamHelper filterParamHelper) {
        return Preconditions.checkNotNull(instance.provideFilterParamHelper(filterParamHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
