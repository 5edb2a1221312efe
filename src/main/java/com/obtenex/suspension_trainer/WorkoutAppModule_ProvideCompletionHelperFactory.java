/*
 * Supplies the ICompletionHelper binding to the Dagger graph. It takes a CompletionHelper from an
 * injected provider and passes it through WorkoutAppModule.provideCompletionHelper. The instance
 * get() path and the static provideInstance path run the same steps, so code holding only a module
 * and a provider can get the helper without a factory object.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.CompletionHelper;
import com.obtenex.suspension_trainer.data.helper.ICompletionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideCompletionHelperFactory implements Factory<ICompletionHelper> {
    private final WorkoutAppModule module;
    private final Provider<CompletionHelper> completionHelperProvider;

    public WorkoutAppModule_ProvideCompletionHelperFactory(WorkoutAppModule module, Provider<CompletionHelper> completionHelperProvider) {
        this.module = module;
        this.completionHelperProvider = completionHelperProvider;
    }

    @Override
    public ICompletionHelper get() {
        return provideInstance(module, completionHelperProvider);
    }

    /**
     * Each call asks the provider again, so whether the same CompletionHelper comes back depends
     * on how that provider is scoped, not on this class.
     */
    public static ICompletionHelper provideInstance(WorkoutAppModule module, Provider<CompletionHelper> completionHelperProvider) {
        return proxyProvideCompletionHelper(module, completionHelperProvider.get());
    }

    /**
     * Static way to build the factory. It keeps references to the module and provider passed in
     * and resolves neither until get() is called.
     */
    public static WorkoutAppModule_ProvideCompletionHelperFactory create(WorkoutAppModule module, Provider<CompletionHelper> completionHelperProvider) {
        return new WorkoutAppModule_ProvideCompletionHelperFactory(module, completionHelperProvider);
    }

    public static ICompletionHelper proxyProvideCompletionHelper(WorkoutAppModule instance, CompletionHelper completionHelper) {
        return Preconditions.checkNotNull(instance.provideCompletionHelper(completionHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
