/*
 * Dagger component for the settings scope; it takes shared bindings such as DataManager from
 * WorkoutAppComponent and injects a SettingsFragment.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.SettingsScope
@Component(dependencies = WorkoutAppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsFragment fragment);
}
