package com.obtenex.suspension_trainer.ui.screens.exercise;

public interface ExerciseUpdateListener {

    void showTransition(TransitionScreenType type, int wo);

    void showRest(int wo, int exe);

    void updateTitle(int we, int wo);

    void onMissingExercises();

    void onFinishWorkout();
}
