/*
 * Dagger component in BottleScope that takes app-wide bindings from WorkoutAppComponent and screen
 * bindings from BottleModule; inject fills BottleActivity's @Inject fields.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.BottleScope
@Component(dependencies = WorkoutAppComponent.class, modules = BottleModule.class)
public interface BottleComponent {
    void inject(BottleActivity activity);
}
