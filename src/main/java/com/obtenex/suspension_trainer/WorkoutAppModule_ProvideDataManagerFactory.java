/*
 * Resolves IDataManager for injection: a DataManager is pulled from its provider and passed to
 * WorkoutAppModule.provideDataManager, whose result becomes the bound value. The module and
 * provider are fixed at construction and only read afterwards.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.IDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideDataManagerFactory implements Factory<IDataManager> {
    private final WorkoutAppModule module;
    private final Provider<DataManager> dataManagerProvider;

    public WorkoutAppModule_ProvideDataManagerFactory(WorkoutAppModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public IDataManager get() {
        return provideInstance(module, dataManagerProvider);
    }

    /**
     * The provider is resolved before the module method runs, so any failure while building the
     * DataManager shows up here, ahead of the null check in proxyProvideDataManager.
     */
    public static IDataManager provideInstance(WorkoutAppModule module, Provider<DataManager> dataManagerProvider) {
        return proxyProvideDataManager(module, dataManagerProvider.get());
    }

    public static WorkoutAppModule_ProvideDataManagerFactory create(WorkoutAppModule module, Provider<DataManager> dataManagerProvider) {
        return new WorkoutAppModule_ProvideDataManagerFactory(module, dataManagerProvider);
    }

    public static IDataManager proxyProvideDataManager(WorkoutAppModule instance, DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideDataManager(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
