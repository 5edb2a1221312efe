/*
 * Declares the trainer selection graph. It is scoped with VoiceSelectionScope, draws DataManager
 * from WorkoutAppComponent and other bindings from TrainerSelectionModule, and injects
 * TrainerSelectionActivity.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.VoiceSelectionScope
@Component(dependencies = WorkoutAppComponent.class, modules = TrainerSelectionModule.class)
public interface TrainerSelectionComponent {
    void inject(TrainerSelectionActivity trainerSelectionActivity);
}
