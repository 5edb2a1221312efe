/*
 * Turns the module's IApiHelper binding into a Provider: get() obtains an ApiHelper from the
 * provider it was created with, passes it to WorkoutAppModule.provideApiHelper and returns the
 * result as an IApiHelper. It holds no cache of its own; the component wraps it in DoubleCheck so
 * this runs once.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.ApiHelper;
import com.obtenex.suspension_trainer.data.helper.IApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideApiHelperFactory implements Factory<IApiHelper> {
    private final WorkoutAppModule module;
    private final Provider<ApiHelper> apiHelperProvider;

    public WorkoutAppModule_ProvideApiHelperFactory(WorkoutAppModule module, Provider<ApiHelper> apiHelperProvider) {
        this.module = module;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public IApiHelper get() {
        return provideInstance(module, apiHelperProvider);
    }

    public static IApiHelper provideInstance(WorkoutAppModule module, Provider<ApiHelper> apiHelperProvider) {
        return proxyProvideApiHelper(module, apiHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideApiHelperFactory create(WorkoutAppModule module, Provider<ApiHelper> apiHelperProvider) {
        return new WorkoutAppModule_ProvideApiHelperFactory(module, apiHelperProvider);
    }

    public static IApiHelper proxyProvideApiHelper(WorkoutAppModule instance, ApiHelper apiHelper) {
        // A null binding result fails here with a NullPointerException stating the rule, rather
        // than later in a consumer.
        return Preconditions.checkNotNull(instance.provideApiHelper(apiHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
