/*
 * Declares the injection graph for the beats screens. It builds on the app-wide component for
 * shared services, takes its own bindings from BeatsModule, and fills in the presenters of four
 * fragments through the inject methods, each taking the fragment whose fields are to be filled.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExercisesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Bindings marked with this same scope are kept once per built component, so one component shares
 * them across every fragment it injects.
 */
@CustomScopes.BeatsScope
@Component(dependencies = WorkoutAppComponent.class, modules = BeatsModule.class)
public interface BeatsComponent {

    void inject(BeatsCategoriesFragment beatsCategoriesFragment);
    void inject(BeatsWorkoutFragment beatsWorkoutFragment);
    void inject(BeatsWorkoutPlayerFragment beatsWorkoutPlayerFragment);
    void inject(BeatsExercisesFragment beatsExercisesFragment);


}
