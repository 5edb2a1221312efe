/*
 * Turns a ContainerHelper from its provider into the IContainerHelper binding by handing it to
 * WorkoutAppModule.provideContainerHelper. create builds a factory that stores the module and the
 * provider. get() then delegates to the static provideInstance, which resolves the provider and
 * calls proxyProvideContainerHelper.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.ContainerHelper;
import com.obtenex.suspension_trainer.data.helper.IContainerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideContainerHelperFactory implements Factory<IContainerHelper> {
    private final WorkoutAppModule module;
    private final Provider<ContainerHelper> containerHelperProvider;

    public WorkoutAppModule_ProvideContainerHelperFactory(WorkoutAppModule module, Provider<ContainerHelper> containerHelperProvider) {
        this.module = module;
        this.containerHelperProvider = containerHelperProvider;
    }

    @Override
    public IContainerHelper get() {
        return provideInstance(module, containerHelperProvider);
    }

    public static IContainerHelper provideInstance(WorkoutAppModule module, Provider<ContainerHelper> containerHelperProvider) {
        return proxyProvideContainerHelper(module, containerHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideContainerHelperFactory create(WorkoutAppModule module, Provider<ContainerHelper> containerHelperProvider) {
        return new WorkoutAppModule_ProvideContainerHelperFactory(module, containerHelperProvider);
    }

    /**
     * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
     * carrying the message shown, so a null binding fails here instead of reaching an injection
     * site.
     */
    public static IContainerHelper proxyProvideContainerHelper(WorkoutAppModule instance, ContainerHelper containerHelper) {
        return Preconditions.checkNotNull(instance.provideContainerHelper(containerHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
