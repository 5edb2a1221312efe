/*
 * Produces the IPrefsHelper binding. get() takes a PrefsHelper from the stored provider and passes
 * it to WorkoutAppModule.providePrefsHelper, whose non-null return is handed to the injecting
 * code.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.IPrefsHelper;
import com.obtenex.suspension_trainer.data.helper.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvidePrefsHelperFactory implements Factory<IPrefsHelper> {
    private final WorkoutAppModule module;
    private final Provider<PrefsHelper> prefsHelperProvider;

    public WorkoutAppModule_ProvidePrefsHelperFactory(WorkoutAppModule module, Provider<PrefsHelper> prefsHelperProvider) {
        this.module = module;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public IPrefsHelper get() {
        return provideInstance(module, prefsHelperProvider);
    }

    /**
     * The provider is looked up on every call, so repeated get() calls may or may not share one
     * PrefsHelper, depending on the provider's scope.
     */
    public static IPrefsHelper provideInstance(WorkoutAppModule module, Provider<PrefsHelper> prefsHelperProvider) {
        return proxyProvidePrefsHelper(module, prefsHelperProvider.get());
    }

    public static WorkoutAppModule_ProvidePrefsHelperFactory create(WorkoutAppModule module, Provider<PrefsHelper> prefsHelperProvider) {
        return new WorkoutAppModule_ProvidePrefsHelperFactory(module, prefsHelperProvider);
    }

    /**
     * Uses the module instance passed in, not a stored field, which lets provideInstance run it
     * with any module. A null return throws.
     */
    public static IPrefsHelper proxyProvidePrefsHelper(WorkoutAppModule instance, PrefsHelper prefsHelper) {
        return Preconditions.checkNotNull(instance.providePrefsHelper(prefsHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
