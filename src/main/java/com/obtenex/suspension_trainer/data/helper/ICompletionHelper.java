package com.obtenex.suspension_trainer.data.helper;

/**
 * Helper interface for persisting and getting info on whether an exercise is marked as completed
 */

public interface ICompletionHelper {

    /**
     * Handles initialization of the map, allowing for different maps per workout or workout group
     *
     * @param currentTrainingProgramId Program ID
     * @param currentWeekNum           Week number
     * @param currentWorkoutNum        Workout number in week
     */
    void initializeExerciseCompletionMap(int currentTrainingProgramId,
                                                int currentWeekNum, int currentWorkoutNum, int workoutId);

    /**
     * Returns completion state of specific exercise
     *
     * @param exerciseIndex Position of the exercise in the workout
     * @param exerciseId    Exercise ID
     * @return Returns state of exercise
     */
    boolean isExerciseCompleted(int exerciseIndex, int exerciseId);

    /**
     * Set completion state of specific exercise
     *
     * @param exerciseIndex     Position of the exercise in the workout
     * @param exerciseId        Exercise ID
     * @param exerciseCompleted State of exercise
     */
    void setExerciseCompletionState(int exerciseIndex, int exerciseId, boolean exerciseCompleted);

    /**
     * True once initializeExerciseCompletionMap has run, even when it fell back to an empty map.
     * The completion getters and setters rely on an initialized map.
     */
    boolean isMapInitialized();
}
