/*
 * Maps a MediaHelper, obtained from its provider, onto the IMediaHelper type through
 * WorkoutAppModule.provideMediaHelper and returns that result as the injected value.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.IMediaHelper;
import com.obtenex.suspension_trainer.data.helper.MediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideMediaHelperFactory implements Factory<IMediaHelper> {
    private final WorkoutAppModule module;
    /**
     * A provider is held instead of a MediaHelper, so the helper is obtained only when get() runs,
     * not when the factory is built.
     */
    private final Provider<MediaHelper> mediaHelperProvider;

    public WorkoutAppModule_ProvideMediaHelperFactory(WorkoutAppModule module, Provider<MediaHelper> mediaHelperProvider) {
        this.module = module;
        this.mediaHelperProvider = mediaHelperProvider;
    }

    @Override
    public IMediaHelper get() {
        return provideInstance(module, mediaHelperProvider);
    }

    public static IMediaHelper provideInstance(WorkoutAppModule module, Provider<MediaHelper> mediaHelperProvider) {
        // The provider is consulted on every call, so repeated calls share one MediaHelper only if
        // the provider itself returns the same object.
        return proxyProvideMediaHelper(module, mediaHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideMediaHelperFactory create(WorkoutAppModule module, Provider<MediaHelper> mediaHelperProvider) {
        return new WorkoutAppModule_ProvideMediaHelperFactory(module, mediaHelperProvider);
    }

    public static IMediaHelper proxyProvideMediaHelper(WorkoutAppModule instance, MediaHelper mediaHelper) {
        // A null from provideMediaHelper stops here with a NullPointerException that names the
        // non-@Nullable @Provides rule.
        return Preconditions.checkNotNull(instance.provideMediaHelper(mediaHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
