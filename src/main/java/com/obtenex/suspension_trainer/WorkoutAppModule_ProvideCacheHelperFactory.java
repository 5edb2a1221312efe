/*
 * Provider for the ICacheHelper binding: get() draws a CacheHelper, whose factory the component
 * builds from the cached HttpProxyCacheServer provider, and passes it through
 * WorkoutAppModule.provideCacheHelper. Each get() repeats the whole chain, so the component relies
 * on DoubleCheck around this factory to keep one ICacheHelper.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.CacheHelper;
import com.obtenex.suspension_trainer.data.helper.ICacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideCacheHelperFactory implements Factory<ICacheHelper> {
    private final WorkoutAppModule module;
    private final Provider<CacheHelper> cacheHelperProvider;

    public WorkoutAppModule_ProvideCacheHelperFactory(WorkoutAppModule module, Provider<CacheHelper> cacheHelperProvider) {
        this.module = module;
        this.cacheHelperProvider = cacheHelperProvider;
    }

    @Override
    public ICacheHelper get() {
        return provideInstance(module, cacheHelperProvider);
    }

    public static ICacheHelper provideInstance(WorkoutAppModule module, Provider<CacheHelper> cacheHelperProvider) {
        // Both the module and the helper provider are fixed at creation, but the helper is fetched
        // anew on every call.
        return proxyProvideCacheHelper(module, cacheHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideCacheHelperFactory create(WorkoutAppModule module, Provider<CacheHelper> cacheHelperProvider) {
        return new WorkoutAppModule_ProvideCacheHelperFactory(module, cacheHelperProvider);
    }

    public static ICacheHelper proxyProvideCacheHelper(WorkoutAppModule instance, CacheHelper cacheHelper) {
        return Preconditions.checkNotNull(instance.provideCacheHelper(cacheHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
