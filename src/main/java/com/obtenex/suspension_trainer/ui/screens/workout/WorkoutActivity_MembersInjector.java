/*
 * Assigns the workout presenter to WorkoutActivity's field. injectMembers pulls a value from the
 * stored provider, while the static injectMWorkoutPresenter lets a component assign a presenter it
 * already holds.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutActivity_MembersInjector implements MembersInjector<WorkoutActivity> {
    private final Provider<WorkoutContract.Presenter> mWorkoutPresenterProvider;

    public WorkoutActivity_MembersInjector(
            Provider<WorkoutContract.Presenter> mWorkoutPresenterProvider) {
        this.mWorkoutPresenterProvider = mWorkoutPresenterProvider;
    }

    public static MembersInjector<WorkoutActivity> create(
            Provider<WorkoutContract.Presenter> mWorkoutPresenterProvider) {
        return new WorkoutActivity_MembersInjector(mWorkoutPresenterProvider);
    }

    @Override
    public void injectMembers(WorkoutActivity instance) {
        injectMWorkoutPresenter(instance, mWorkoutPresenterProvider.get());
    }

    /**
     * Writes the field from this class, which works because the field is not private and this
     * class shares the activity's package.
     */
    public static void injectMWorkoutPresenter(
            WorkoutActivity instance, WorkoutContract.Presenter mWorkoutPresenter) {
        instance.mWorkoutPresenter = mWorkoutPresenter;
    }
}
