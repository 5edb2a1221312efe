/*
 * Serves ITrainerAudioHelper to the Dagger graph by resolving a TrainerAudioHelper through its
 * provider and letting WorkoutAppModule.provideTrainerAudioHelper decide the bound object. Both
 * fields are final and set once in the constructor. get() reads them and forwards to the static
 * provideInstance, which in turn calls proxyProvideTrainerAudioHelper.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.ITrainerAudioHelper;
import com.obtenex.suspension_trainer.data.helper.TrainerAudioHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideTrainerAudioHelperFactory implements Factory<ITrainerAudioHelper> {
    private final WorkoutAppModule module;
    private final Provider<TrainerAudioHelper> trainerAudioHelperProvider;

    public WorkoutAppModule_ProvideTrainerAudioHelperFactory(WorkoutAppModule module, Provider<TrainerAudioHelper> trainerAudioHelperProvider) {
        this.module = module;
        this.trainerAudioHelperProvider = trainerAudioHelperProvider;
    }

    @Override
    public ITrainerAudioHelper get() {
        return provideInstance(module, trainerAudioHelperProvider);
    }

    public static ITrainerAudioHelper provideInstance(WorkoutAppModule module, Provider<TrainerAudioHelper> trainerAudioHelperProvider) {
        return proxyProvideTrainerAudioHelper(module, trainerAudioHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideTrainerAudioHelperFactory create(WorkoutAppModule module, Provider<TrainerAudioHelper> trainerAudioHelperProvider) {
        return new WorkoutAppModule_ProvideTrainerAudioHelperFactory(module, trainerAudioHelperProvider);
    }

    public static ITrainerAudioHelper proxyProvideTrainerAudioHelper(WorkoutAppModule instance, TrainerAudioHelper trainerAudioHelper) {
        // Whatever provideTrainerAudioHelper returns passes through unchanged if it is non-null. A
        // null result raises a NullPointerException with the message shown instead of being
        // injected.
        return Preconditions.checkNotNull(instance.provideTrainerAudioHelper(trainerAudioHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
