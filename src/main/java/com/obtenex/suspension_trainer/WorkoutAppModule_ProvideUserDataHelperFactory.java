/*
 * Provides the IUserDataHelper binding. It takes a UserDataHelper from its provider and returns
 * whatever WorkoutAppModule.provideUserDataHelper makes of it, after checking that it is not null.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.helper.IUserDataHelper;
import com.obtenex.suspension_trainer.data.helper.UserDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutAppModule_ProvideUserDataHelperFactory implements Factory<IUserDataHelper> {
    private final WorkoutAppModule module;
    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * Both references are stored as given. A null module or provider is not checked here and would
     * only fail with a NullPointerException when get() dereferences it.
     */
    public WorkoutAppModule_ProvideUserDataHelperFactory(WorkoutAppModule module, Provider<UserDataHelper> userDataHelperProvider) {
        this.module = module;
        this.userDataHelperProvider = userDataHelperProvider;
    }

    @Override
    public IUserDataHelper get() {
        return provideInstance(module, userDataHelperProvider);
    }

    public static IUserDataHelper provideInstance(WorkoutAppModule module, Provider<UserDataHelper> userDataHelperProvider) {
        return proxyProvideUserDataHelper(module, userDataHelperProvider.get());
    }

    public static WorkoutAppModule_ProvideUserDataHelperFactory create(WorkoutAppModule module, Provider<UserDataHelper> userDataHelperProvider) {
        return new WorkoutAppModule_ProvideUserDataHelperFactory(module, userDataHelperProvider);
    }

    /**
     * The message passed to checkNotNull is what appears if provideUserDataHelper ever returns
     * null.
     */
    public static IUserDataHelper proxyProvideUserDataHelper(WorkoutAppModule instance, UserDataHelper userDataHelper) {
        return Preconditions.checkNotNull(instance.provideUserDataHelper(userDataHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
