/*
 * Callbacks an exercise fragment uses to navigate, finish the workout, or refresh the title.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

public interface ExerciseNavListener {
    void showPrevious();

    void showNext(boolean isRestNext, boolean isTransitionNext);

    void finishWorkout();

    void updateTitle();
}
