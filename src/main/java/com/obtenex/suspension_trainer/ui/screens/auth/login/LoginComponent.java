/*
 * Declares the login-scoped injector. It takes DataManager from WorkoutAppComponent, caches its
 * LoginModule bindings per component instance under LoginScope, and fills in LoginFragment and
 * LoginResetFragment.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragment;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginResetFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.LoginScope
@Component(dependencies = WorkoutAppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginFragment fragment);

    void inject(LoginResetFragment fragment);
}
