/*
 * Declares the store for training program data: saving and loading the program, its exercises,
 * levels, workouts and home screen images, optionally per program id, and checking which of these
 * are saved. It also declares setters for a current week, workout and exercise, next to getters
 * that take no index. Other methods build exercise group lists with or without warm-up and
 * cool-down, exercise info by position, and the workout's title, overview, GIFs and start week.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.HomeScreenImageCollection;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.data.model.WorkoutInWeek;
import com.obtenex.suspension_trainer.data.model.WorkoutsCollection;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import java.util.List;

public interface ITrainingProgramHelper {
    void saveTrainingProgram(TrainingProgram trainingProgram);
    /**
     * Overload with a flag for whether the saved primary program is overwritten.
     */
    void saveTrainingProgram(boolean shouldOverwritePrimary, TrainingProgram trainingProgram);
    void setCurrentWorkout(WorkoutInWeek workout);
    void saveHomeScreenImages(int trainingProgramId, HomeScreenImageCollection images);
    HomeScreenImageCollection getHomeScreenImages(int trainingProgramId);
    TrainingProgram getSavedTrainingProgram();
    TrainingProgram getSavedTrainingProgram(int trainingProgramId);
    void saveExercises(ExercisesCollection collection);
    void saveExercises(int trainingProgramId, ExercisesCollection collection);
    void saveLevels(LevelsCollection collection);
    void saveLevels(int trainingProgramId, LevelsCollection collection);
    void saveWorkouts(int trainingProgramId, WorkoutsCollection collection);
    void saveWorkouts(WorkoutsCollection collection);
    void setCurrentWeek(int weekIndex);
    WorkoutInWeek getWorkout();
    WorkoutInWeek getWorkout(int weekIndex, int workoutIndex);
    /**
     * Takes the same week and workout indices as getWorkout(int, int).
     */
    WorkoutInWeek getTempWorkout(int weekIndex, int workoutIndex);
    boolean isTrainingProgramPersisted();
    boolean areWorkoutsPersisted();
    boolean areExercisesPersisted();
    boolean areHomeScreenImagesPersisted();
    boolean areLevelsPersisted();
    List<WorkoutInWeek> getWorkouts();
    List<Week> getWeeks();
    void setCurrentExercise(int position);
    void clearCurrentExercise();
    Exercise getCurrentExercise();
    Exercise getExercise(int id);
    /**
     * The flags choose whether warm-up and cool-down exercises are included; the overload below
     * takes an explicit workout.
     */
    List<ExerciseGroupExercise> getExerciseGroupExercises(boolean includeWarmUp, boolean includeCoolDown);
    List<ExerciseInfo> getExerciseInfos(int position, DetailsContext context);
    ExerciseGroupExercise getCurrentGroupExercise();
    String getTitle();
    List<String> getWorkoutOverview();
    List<ExerciseGroupExercise> getExerciseGroupExercises(WorkoutInWeek workout,
                                                                 boolean includeWarmUp, boolean includeCoolDown);
    /**
     * Maps a difficulty value to a starting week number.
     */
    int getStartWeek(int difficulty);
    List<String> getExerciseGifs();
    boolean getHasWarmup();
    boolean getHasCooldown();
    /**
     * Checked per exercise position in the workout.
     */
    boolean getIsExerciseRepeating(int position);
}
