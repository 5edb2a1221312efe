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
    void saveTrainingProgram(boolean isForUpdate, TrainingProgram trainingProgram);
    void setCurrentWorkout(WorkoutInWeek workout);
    void saveHomeScreenImages(int startWeek, HomeScreenImageCollection images);
    HomeScreenImageCollection getHomeScreenImages(int startWeek);
    TrainingProgram getSavedTrainingProgram();
    TrainingProgram getSavedTrainingProgram(int appId);
    void saveExercises(ExercisesCollection collection);
    void saveExercises(int startWeek, ExercisesCollection collection);
    void saveLevels(LevelsCollection collection);
    void saveLevels(int startWeek, LevelsCollection collection);
    void saveWorkouts(int startWeek, WorkoutsCollection collection);
    void saveWorkouts(WorkoutsCollection collection);
    void setCurrentWeek(int weekIndex);
    WorkoutInWeek getWorkout();
    WorkoutInWeek getWorkout(int appId, int workoutId);
    WorkoutInWeek getTempWorkout(int weekIndex, int workoutIndex);
    boolean isTrainingProgramPersisted();
    boolean areWorkoutsPersisted();
    boolean areExercisesPersisted();
    boolean areHomeScreenImagesPersisted();
    boolean areLevelsPersisted();
    List<WorkoutInWeek> getWorkouts();
    List<Week> getWeeks();
    void setCurrentExercise(int id);
    void clearCurrentExercise();
    Exercise getCurrentExercise();
    Exercise getExercise(int id);
    List<ExerciseGroupExercise> getExerciseGroupExercises(boolean hasWarmup, boolean hasCoolDown);
        List<ExerciseInfo> getExerciseInfos(int startWeek, DetailsContext context);
    ExerciseGroupExercise getCurrentGroupExercise();
    String getTitle();
    List<String> getWorkoutOverview();
    List<ExerciseGroupExercise> getExerciseGroupExercises(WorkoutInWeek workout,
                                                                 boolean hasWarmUp, boolean hasCoolDown);
    int getStartWeek(int appId);
    List<String> getExerciseGifs();
    boolean getHasWarmup();
    boolean getHasCooldown();
    boolean getIsExerciseRepeating(int exerciseId);
}
