/*
 * Dagger component for the exercise screens, scoped to ExerciseScope: it takes app-wide bindings
 * from WorkoutAppComponent, adds ExerciseModule, and fills the injected fields of the exercise
 * activity, its two exercise fragments, the landscape info activity and the rest fragment.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TapExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TimedExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.ExerciseScope
@Component(dependencies = WorkoutAppComponent.class, modules = ExerciseModule.class)
public interface ExerciseComponent {

    void inject(ExerciseActivity target);

    void inject(TimedExerciseFragment target);

    void inject(TapExerciseFragment target);

    void inject(InfoLandscapeActivity target);

    void inject(RestFragment target);
}
