/*
 * Callbacks for progress through a workout: transition and rest screens, title updates, missing
 * exercises and the end of the workout.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

public interface ExerciseUpdateListener {

    void showTransition(TransitionScreenType type, int exercisePosition);

    void showRest(int previousExercise, int nextExercise);

    void updateTitle(int position, int total);

    void onMissingExercises();

    void onFinishWorkout();
}
