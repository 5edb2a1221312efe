/*
 * Declares the workout-screen graph, scoped per component instance, taking DataManager from
 * WorkoutAppComponent and bindings from WorkoutModule to inject the activity and preview fragment.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.WorkoutScreenScope
@Component(dependencies = WorkoutAppComponent.class, modules = WorkoutModule.class)
public interface WorkoutComponent {

    void inject(WorkoutActivity target);

    void inject(WorkoutPreviewStreamingFragment target);
}
