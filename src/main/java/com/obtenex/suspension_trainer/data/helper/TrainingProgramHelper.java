/*
 * Keeps one training program in memory, loaded from or written to app storage through FileUtils,
 * and serves its weeks, workouts and exercises to callers by position. Levels are flattened into a
 * cached week list. Workouts and exercises inside weeks hold ids that are resolved lazily against
 * the program's top-level lists on first access. Callers narrow state step by step: a week, then a
 * workout, then the built exercise list and an exercise index in it. The save methods merge
 * downloaded collections into the program and rewrite the file, reloading it from storage first
 * when none is in memory.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroup;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.HomeScreenImageCollection;
import com.obtenex.suspension_trainer.data.model.Level;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.data.model.Workout;
import com.obtenex.suspension_trainer.data.model.WorkoutInWeek;
import com.obtenex.suspension_trainer.data.model.WorkoutsCollection;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainingProgramHelper implements ITrainingProgramHelper {

    /**
     * Base file name. A program saved under a non-primary id gets "-" plus that id appended, e.g.
     * id 7 is stored as "training_program_file-7".
     */
    private static final String TRAINING_PROGRAM_FILE_NAME = "training_program_file";

    private Context             mContext;

    /**
     * The selected workout, set explicitly or defaulted by getWorkout. It is read by the overview,
     * the warm-up/cool-down checks and the exercise list builder.
     */
    private WorkoutInWeek       mWorkoutInWeek;
    /**
     * The week chosen by setCurrentWeek; getWorkouts requires it to be set first.
     */
    private Week                mCurrentWeek;
    private TrainingProgram     mTrainingProgram;

    /**
     * Exercise list built by the last getExerciseGroupExercises(boolean, boolean) call. Positions
     * passed to setCurrentExercise, getExerciseInfos and getIsExerciseRepeating index into it, so
     * it must be built before those calls.
     */
    private List<ExerciseGroupExercise> mExerciseGroupExercises = new ArrayList<>();
    /**
     * Cache of all weeks across levels, in level order. It is emptied whenever a program is saved
     * or loaded so it is rebuilt from the new data.
     */
    private List<Week>                  mWeeks                  = new ArrayList<>();
    /**
     * The exercise chosen by setCurrentExercise, or null after clearCurrentExercise.
     */
    private ExerciseGroupExercise       mExerciseGroupExercise;

    @Inject
    public TrainingProgramHelper(Context ctx){
        mContext = ctx;
    }

    @Override
    public List<Week> getWeeks(){
        // Rebuilds only when the cache is empty, so repeated calls reuse the list. Example: levels
        // of 4 and 6 weeks give 10 weeks, with index 4 being the first week of the second level.
        if (mWeeks.isEmpty() && mTrainingProgram != null && !mTrainingProgram.getLevels().isEmpty()) {
            for (Level level : mTrainingProgram.getLevels()){
                mWeeks.addAll(level.getWeeks());
            }
        } else if(mTrainingProgram == null){
            // A missing program is reported, but the (empty) cached list is still returned.
            Crashlytics.logException(new Throwable("Missing Training Program Data"));
        }

        return mWeeks;
    }

    @Override
    public void setCurrentWeek(int weekPosition){
        // With no weeks loaded the call is ignored and the previous current week stays; an
        // out-of-range position throws.
        if (!mWeeks.isEmpty()) {
            mCurrentWeek = mWeeks.get(weekPosition);
        }
    }

    @Override
    public List<ExerciseInfo> getExerciseInfos(int position, DetailsContext context){
        Exercise exercise;

        // A selected exercise takes priority, except in the workout context, where the position in
        // the built list is used instead.
        if (mExerciseGroupExercise != null && context != DetailsContext.WORKOUT) {
            exercise = mExerciseGroupExercise.getExercise();
        } else {
            exercise = mExerciseGroupExercises.get(position).getExercise();
        }

        List<ExerciseInfo> exerciseInfos = new ArrayList<>();

        // Returns the exercise's own info list, or a new empty list when the exercise did not
        // resolve.
        if (exercise != null) {
            exerciseInfos = exercise.getExerciseInfos();
        }

        return exerciseInfos;
    }

    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises(boolean includeWarmUp, boolean includeCoolDown) {
        // Refills the shared list in place rather than replacing it, so references handed out
        // earlier see the new contents.
        mExerciseGroupExercises.clear();
        mExerciseGroupExercises.addAll(getExerciseGroupExercises(mWorkoutInWeek, includeWarmUp, includeCoolDown));
        return mExerciseGroupExercises;
    }

    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises(WorkoutInWeek workoutInWeek, boolean includeWarmUp, boolean includeCoolDown) {
        List<ExerciseGroupExercise> exerciseGroupExercises = new ArrayList<>();

        if (workoutInWeek != null) {
            for (ExerciseGroup group : workoutInWeek.getExerciseGroups()) {
                // Groups with a null or empty exercise list are skipped entirely.
                if (group.getExerciseGroupExercises() != null && !group.getExerciseGroupExercises().isEmpty()) {
                    // Only the first entry is checked. If it has no exercise object, every entry
                    // in the group is looked up by its exercise id.
                    if (group.getExerciseGroupExercises().get(0).getExercise() == null) {
                        getExercises(group.getExerciseGroupExercises());
                    }

                    // Warm-up and cool-down groups depend on the flags; every other group type is
                    // always included, in the workout's group order.
                    switch (group.getGroupType()) {
                        case WARM_UP:
                            if (includeWarmUp) {
                                exerciseGroupExercises.addAll(group.getExerciseGroupExercises());
                            }
                            break;
                        case COOL_DOWN:
                            if (includeCoolDown) {
                                exerciseGroupExercises.addAll(group.getExerciseGroupExercises());
                            }
                            break;
                        default:
                            exerciseGroupExercises.addAll(group.getExerciseGroupExercises());
                            break;
                    }
                }
            }
        }

        return exerciseGroupExercises;
    }

    @Override
    public void setCurrentWorkout(WorkoutInWeek workoutInWeek) {
        mWorkoutInWeek = workoutInWeek;
    }

    @Override
    public List<String> getWorkoutOverview() {

        List<String> linesOfOverview = new ArrayList<>();

        // Each overview entry contributes its line in order; any null or empty link in the chain
        // gives an empty list.
        if (mWorkoutInWeek != null && mWorkoutInWeek.getWorkout() != null
                && mWorkoutInWeek.getWorkout().getOverview() != null
                && !mWorkoutInWeek.getWorkout().getOverview().isEmpty()) {

            for (Workout.OverviewText overviewText : mWorkoutInWeek.getWorkout().getOverview()) {
                linesOfOverview.add(overviewText.getLine());
            }
        }

        return linesOfOverview;
    }

    @Override
    public List<WorkoutInWeek> getWorkouts(){
        // Resolution is decided by the first workout only. If it has no workout object, every
        // entry in the week is filled by id, and ids not found become null.
        if (mCurrentWeek.getWorkouts().get(0).getWorkout() == null && mTrainingProgram != null && !mTrainingProgram.getWorkouts().isEmpty()) {
            for (WorkoutInWeek workoutInWeek : mCurrentWeek.getWorkouts()) {
                workoutInWeek.setWorkout(getWorkoutFromList(workoutInWeek.getId()));
            }
        }

        return mCurrentWeek.getWorkouts();
    }

    @Override
    public WorkoutInWeek getWorkout(){
        // Defaults to the first workout of the first week when no workout is selected yet.
        return getWorkout(0, 0);
    }

    @Override
    public WorkoutInWeek getWorkout(int weekIndex, int workoutIndex) {

        // The indices are used only when no workout is selected; once mWorkoutInWeek is set, the
        // arguments are ignored. Example: getWorkout(2, 1) on a fresh helper picks the second
        // workout of the third week and keeps it as current.
        if (mWorkoutInWeek == null && !getWeeks().isEmpty() && !getWeeks().get(weekIndex).getWorkouts().isEmpty()) {
            mWorkoutInWeek = getWeeks().get(weekIndex).getWorkouts().get(workoutIndex);
        }

        // Fills in the workout body by id once the program's workout list has been downloaded.
        if (mWorkoutInWeek != null && mWorkoutInWeek.getWorkout() == null && !mTrainingProgram.getWorkouts().isEmpty()) {
            mWorkoutInWeek.setWorkout(getWorkoutFromList(mWorkoutInWeek.getId()));
        }

        if (mWorkoutInWeek == null) {
            Crashlytics.logException(new Throwable("MISSING WORKOUT DATA: " + (mTrainingProgram != null ? mTrainingProgram.getName() : null)));
        }

        return mWorkoutInWeek;
    }

    @Override
    public WorkoutInWeek getTempWorkout(int weekIndex, int workoutIndex) {
        // Reads a workout by indices without selecting it and without resolving its workout body.
        return getWeeks().get(weekIndex).getWorkouts().get(workoutIndex);
    }

    /**
     * Linear scan returning the first exercise with a matching id, or null.
     */
    private Exercise getExerciseFromList(int id) {
        for (Exercise exercise : mTrainingProgram.getExercises()) {
            if (exercise.getId() == id) {
                return exercise;
            }
        }

        return null;
    }

    /**
     * Same scan over the program's workouts; returns null when the id is absent.
     */
    private Workout getWorkoutFromList(int id) {
        for (Workout workout : mTrainingProgram.getWorkouts()) {
            if (workout.getId() == id) {
                return workout;
            }
        }

        return null;
    }

    @Override
    public Exercise getCurrentExercise(){
        // Requires setCurrentExercise to have been called first.
        return mExerciseGroupExercise.getExercise();
    }

    @Override
    public ExerciseGroupExercise getCurrentGroupExercise() {
        return mExerciseGroupExercise;
    }

    @Override
    public void setCurrentExercise(int position){
        // The position indexes the list built by the last getExerciseGroupExercises(boolean,
        // boolean) or getExerciseGifs call.
        mExerciseGroupExercise = mExerciseGroupExercises.get(position);
    }

    @Override
    public void clearCurrentExercise() {
        mExerciseGroupExercise = null;
    }

    /**
     * Does nothing while the program has no exercise list, leaving the entries unresolved so a
     * later build retries.
     */
    private void getExercises(List<ExerciseGroupExercise> groupExercises) {
        if (mTrainingProgram.getExercises() != null && !mTrainingProgram.getExercises().isEmpty()) {
            for (ExerciseGroupExercise groupExercise : groupExercises) {
                groupExercise.setExercise(getExerciseFromList(groupExercise.getExerciseId()));
            }
        }
    }

    @Override
    public void saveTrainingProgram(TrainingProgram trainingProgram) {
        // Saving without an id always writes the primary file.
        saveTrainingProgram(true, trainingProgram);
    }

    @Override
    public void saveTrainingProgram(boolean shouldOverwritePrimary, TrainingProgram trainingProgram) {
        String idSuffix = "";

        if (!shouldOverwritePrimary) {
            // The suffix comes from the program's own id, e.g. id 12 writes
            // "training_program_file-12".
            idSuffix = "-" + String.valueOf(trainingProgram.getId());
        }

        mTrainingProgram = trainingProgram;
        // Clearing before getWeeks forces the week cache to be rebuilt from the new levels.
        mWeeks.clear();
        getWeeks();
        // A save resets the reload attempts, so later save calls get their own three tries.
        mRetryCounter = 0;
        FileUtils.saveData(mContext, TRAINING_PROGRAM_FILE_NAME + idSuffix, mTrainingProgram);
    }

    @Override
    public TrainingProgram getSavedTrainingProgram() {
        return getSavedTrainingProgram(0);
    }

    @Override
    public TrainingProgram getSavedTrainingProgram(int trainingProgramId) {
        String idSuffix = "";

        // Id 0 selects the primary file; any other id reads the suffixed file written by a
        // non-primary save.
        if (trainingProgramId != 0)
            idSuffix = "-" + String.valueOf(trainingProgramId);

        // Replaces the in-memory program even when nothing is stored, in which case
        // mTrainingProgram becomes null.
        mTrainingProgram = FileUtils.getSavedData(mContext, TRAINING_PROGRAM_FILE_NAME + idSuffix, TrainingProgram.class);
        mWeeks.clear();

        if(mTrainingProgram != null) {
            getWeeks();
        }

        return mTrainingProgram;
    }

    // Number of attempts made to reload the saved program before saving collections
    int mRetryCounter = 0;
    @Override
    public boolean isTrainingProgramPersisted() {
        return mTrainingProgram != null;
    }

    @Override
    public boolean areLevelsPersisted() {
        // Calling getWorkout here also selects week 0, workout 0 as the current workout when none
        // was set yet.
        return isTrainingProgramPersisted() && !mTrainingProgram.getLevels().isEmpty() && getWorkout() != null;
    }

    @Override
    public boolean areWorkoutsPersisted() {
        return isTrainingProgramPersisted() && !mTrainingProgram.getWorkouts().isEmpty();
    }

    @Override
    public boolean areExercisesPersisted() {
        return isTrainingProgramPersisted() && !mTrainingProgram.getExercises().isEmpty();
    }

    @Override
    public void saveWorkouts(WorkoutsCollection workouts) {
        saveWorkouts(0, workouts);
    }

    @Override
    public void saveWorkouts(int trainingProgramId, WorkoutsCollection workouts) {
        // With no program in memory, the saved file for the id is loaded and the call repeats;
        // after three failed loads the collection is dropped unsaved. Example: with no stored
        // file, attempts at counter 0, 1 and 2 fail and the fourth call does nothing.
        if (isTrainingProgramPersisted()) {
            mTrainingProgram.setWorkouts(workouts.getWorkouts());
            // An id of 0 overwrites the primary file; any other id writes the program's suffixed
            // file.
            saveTrainingProgram(trainingProgramId == 0, mTrainingProgram);
        } else if (mRetryCounter < 3) {
            getSavedTrainingProgram(trainingProgramId);
            mRetryCounter++;
            saveWorkouts(trainingProgramId, workouts);
        }
    }

    @Override
    public void saveExercises(ExercisesCollection exercises) {
        saveExercises(0, exercises);
    }

    @Override
    public void saveExercises(int trainingProgramId, ExercisesCollection exercises) {
        if (isTrainingProgramPersisted()) {
            // Same merge-then-save and retry sequence as saveWorkouts, sharing the same counter.
            mTrainingProgram.setExercises(exercises.getExercises());
            saveTrainingProgram(trainingProgramId == 0, mTrainingProgram);
        } else if (mRetryCounter < 3) {
            getSavedTrainingProgram(trainingProgramId);
            mRetryCounter++;
            saveExercises(trainingProgramId, exercises);
        }
    }

    @Override
    public void saveLevels(LevelsCollection levels) {
        saveLevels(0, levels);
    }

    @Override
    public void saveLevels(int trainingProgramId, LevelsCollection levels) {
        if (isTrainingProgramPersisted()) {
            // Replacing levels also rebuilds the week cache through saveTrainingProgram.
            mTrainingProgram.setLevels(levels.getLevels());
            saveTrainingProgram(trainingProgramId == 0, mTrainingProgram);
        } else if (mRetryCounter < 3) {
            getSavedTrainingProgram(trainingProgramId);
            mRetryCounter++;
            saveLevels(trainingProgramId, levels);
        }
    }

    @Override
    public int getStartWeek(int difficulty) {
        // Difficulty 1 and any other unmatched value start at week 0.
        int week = 0;

        // 2 uses the intermediate start (falling back to the expert start), 3 the expert start
        switch (difficulty) {
            case 2:
                if(mTrainingProgram.getIntermediateStart() != 0) {
                    // Example: an intermediate start of 2 with a first level of 4 weeks returns
                    // week index 4.
                    week = getFirstWeek(mTrainingProgram.getIntermediateStart());
                    break;
                }
            case 3:
                if(mTrainingProgram.getExpertStart() != 0) {
                    week = getFirstWeek(mTrainingProgram.getExpertStart());
                    break;
                } else {
                    break;
                }
        }

        return week;
    }

    private int getFirstWeek(int levelNum) {
        int count = 0;

        // Level 1 or below has no preceding weeks, so 0 is returned after logging; a missing level
        // list is logged the same way.
        if (mTrainingProgram.getLevels().isEmpty() || levelNum <= 1) {
            Crashlytics.logException(new Throwable("ERROR GETTING FIRST WEEK: " + (mTrainingProgram.getLevels().isEmpty() ? "LEVELS MISSING" : "LEVEL NUM IS " + String.valueOf(levelNum))));
        } else {
            // Sums the week counts of every level before levelNum. Example: levels of 4, 4 and 6
            // weeks with levelNum 3 give 8, the index of level 3's first week.
            for (Level level : mTrainingProgram.getLevels().subList(0,(levelNum - 1))) {
                count += level.getWeeks().size();
            }
        }

        return count;
    }

    @Override
    public Exercise getExercise(int exerciseId) {
        return getExerciseFromList(exerciseId);
    }

    @Override
    public boolean getIsExerciseRepeating(int position) {
        // The position indexes the shared exercise list, as with setCurrentExercise.
        return mExerciseGroupExercises.get(position).isRepeats();
    }

    @Override
    public boolean getHasWarmup() {
        return getHasGroupType(ExerciseGroup.GroupType.WARM_UP);
    }

    @Override
    public boolean getHasCooldown() {
        return getHasGroupType(ExerciseGroup.GroupType.COOL_DOWN);
    }

    private boolean getHasGroupType(ExerciseGroup.GroupType groupType) {
        // Returns false when no workout is selected.
        if (mWorkoutInWeek != null) {
            for (ExerciseGroup group : mWorkoutInWeek.getExerciseGroups()) {
                if (group.getGroupType() == groupType) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<String> getExerciseGifs() {
        List<String> urls = new ArrayList<>();

        // Rebuilds the shared exercise list with warm-up and cool-down included, so positions used
        // afterwards refer to this full list.
        for (ExerciseGroupExercise exercise : getExerciseGroupExercises(true, true)) {
            if (exercise.getExercise() != null && exercise.getExercise().getImageUrl() != null) {
                urls.add(exercise.getExercise().getImageUrl());
            }
        }

        return urls;
    }

    @Override
    public String getTitle() {
        // Requires a program to be loaded.
        return mTrainingProgram.getTitle();
    }

    @Override
    public HomeScreenImageCollection getHomeScreenImages(int trainingProgramId) {
        // Served only from memory and only when the loaded program's id matches; no file is read.
        if (mTrainingProgram != null && mTrainingProgram.getId() == trainingProgramId && mTrainingProgram.getHomeScreenImageCollection() != null) {
            return mTrainingProgram.getHomeScreenImageCollection();
        }

        return null;
    }

    @Override
    public void saveHomeScreenImages(int trainingProgramId, HomeScreenImageCollection homeScreenImageCollection) {
        // Unlike the other saves, nothing is reloaded or retried when no program is in memory, so
        // the images are discarded.
        if (isTrainingProgramPersisted()) {
            mTrainingProgram.setHomeScreenImageCollection(homeScreenImageCollection);
            saveTrainingProgram(trainingProgramId == 0, mTrainingProgram);
        }
    }

    @Override
    public boolean areHomeScreenImagesPersisted() {
        return mTrainingProgram != null && mTrainingProgram.getHomeScreenImageCollection() != null;
    }
}
