/*
 * Supplies ITrainingProgramHelper by fetching a TrainingProgramHelper from its provider and
 * passing it to WorkoutAppModule.provideTrainingProgramHelper. The path runs from get() to
 * provideInstance to proxyProvideTrainingProgramHelper, and the last step requires a non-null
 * result. The static methods let code that holds a module and a provider, or a module and a ready
 * helper, skip creating a factory.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.ITrainingProgramHelper;
import com.obtenex.suspension_trainer.data.helper.TrainingProgramHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideTrainingProgramHelperFactory implements Factory<ITrainingProgramHelper> {
    private final WorkoutAppModule module;
    /**
     * Resolved lazily: nothing is built from it until get() or provideInstance runs.
     */
    private final Provider<TrainingProgramHelper> trainingProgramHelperProvider;

    public WorkoutAppModule_ProvideTrainingProgramHelperFactory(WorkoutAppModule module, Provider<TrainingProgramHelper> trainingProgramHelperProvider) {
        this.module = module;
        this.trainingProgramHelperProvider = trainingProgramHelperProvider;
    }

    @Override
    public ITrainingProgramHelper get() {
        return provideInstance(module, trainingProgramHelperProvider);
    }

    public static ITrainingProgramHelper provideInstance(WorkoutAppModule module, Provider<TrainingProgramHelper> trainingProgramHelperProvider) {
        // An exception thrown while the provider builds the helper reaches the caller unchanged.
        return proxyProvideTrainingProgramHelper(module, trainingProgramHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideTrainingProgramHelperFactory create(WorkoutAppModule module, Provider<TrainingProgramHelper> trainingProgramHelperProvider) {
        return new WorkoutAppModule_ProvideTrainingProgramHelperFactory(module, trainingProgramHelperProvider);
    }

    public static ITrainingProgramHelper proxyProvideTrainingProgramHelper(WorkoutAppModule instance, TrainingProgramHelper trainingProgramHelper) {
        return Preconditions.checkNotNull(instance.provideTrainingProgramHelper(trainingProgramHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
