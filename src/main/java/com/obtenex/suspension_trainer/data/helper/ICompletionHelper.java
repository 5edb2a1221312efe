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
                                                int currentWeekNum, int currentWorkoutNum, int difficulty);

    /**
     * Returns completion state of specific exercise
     *
     * @param weekId    Week number
     * @param workoutId Workout number within week
     * @return Returns state of exercise
     */
    boolean isExerciseCompleted(int weekId, int workoutId);

    /**
     * Set completion state of specific exercise
     *
     * @param weekId            Week ID
     * @param workoutId         Workout ID
     * @param exerciseCompleted State of exercise
     */
    void setExerciseCompletionState(int weekId, int workoutId, boolean exerciseCompleted);

    boolean isMapInitialized();
}
