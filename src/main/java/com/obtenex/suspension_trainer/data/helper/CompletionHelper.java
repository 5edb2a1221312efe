/*
 * Keeps a per-workout map of exercise completion flags in memory and mirrors it to a
 * Java-serialized file in the app's private files directory. initializeExerciseCompletionMap must
 * run before the other calls: it builds a file-name suffix from the program, week, workout number
 * and workout id, then loads the saved map or starts an empty one. isExerciseCompleted reads that
 * map. setExerciseCompletionState updates it and rewrites the whole file on each change.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Helper for persisting / getting info on the completion status of an exercise
 */

public class CompletionHelper implements ICompletionHelper {

    private final static String TAG = CompletionHelper.class.getSimpleName();
    /**
     * Base file name; the suffix built in initializeExerciseCompletionMap is appended to it, so
     * each workout gets its own file.
     */
    private final static String EXERCISE_COMPLETION_MAP = "exercise_completion_map";

    private final Context mAppContext;
    private String mFileSuffix;

    /**
     * Keys are "index-exerciseId", e.g. index 2 and exercise id 15 give "2-15"; the field is null
     * until the first initialize call.
     */
    private Map<String, Boolean> mExerciseCompletionMap;

    @Inject
    public CompletionHelper(Context appContext) {
        mAppContext = appContext;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initializeExerciseCompletionMap(int programId, int currentWeekNum, int currentWorkoutNum, int workoutId) {
        // file suffix to differentiate workouts
        mFileSuffix = "-" + String.valueOf(programId)
                + "-" + String.valueOf(currentWeekNum)
                + "-" + String.valueOf(currentWorkoutNum)
                + "-" + String.valueOf(workoutId);
        // Empties the map of the previously loaded workout; every path below then assigns a new
        // map to the field.
        if (mExerciseCompletionMap != null) {
            mExerciseCompletionMap.clear();
        }

        try {
            // E.g. program 3, week 1, workout 2 and workout id 40 read the file
            // "exercise_completion_map-3-1-2-40".
            File file = new File(mAppContext.getFilesDir().toString(),
                    EXERCISE_COMPLETION_MAP + mFileSuffix);

            ObjectInputStream input = new ObjectInputStream(new FileInputStream(file));

            mExerciseCompletionMap = (HashMap<String, Boolean>) input.readObject();
            input.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found, creating new Map.");
            mExerciseCompletionMap = new HashMap<>();

        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Writing exercise completion details interrupted due to " + e.getMessage());
            mExerciseCompletionMap = new HashMap<>();
        } catch (IOException e) {
            Log.e(TAG, "File operation on exercise completion interrupted due to " + e.getMessage());
            mExerciseCompletionMap = new HashMap<>();
        }
    }

    @Override
    public boolean isExerciseCompleted(int exerciseIndex, int exerciseId) {
        String key = String.valueOf(exerciseIndex) + "-" + String.valueOf(exerciseId);
        // An exercise that was never set reports false.
        if (mExerciseCompletionMap.containsKey(key)) {
            return mExerciseCompletionMap.get(key);
        } else {
            return false;
        }
    }

    @Override
    public void setExerciseCompletionState(int exerciseIndex, int exerciseId, boolean exerciseCompleted) {
        try {
            mExerciseCompletionMap.put(String.valueOf(exerciseIndex) + "-" + String.valueOf(exerciseId),
                    exerciseCompleted);
            // The entire map is rewritten on each call; an IOException is only printed, and the
            // in-memory change stays in place.
            writeToFile(mExerciseCompletionMap, EXERCISE_COMPLETION_MAP + mFileSuffix);
        } catch (IOException e) {
            System.out.println(e.toString());
        }
    }

    private void writeToFile(Map<String, Boolean> exerciseCompletionMap, String fileName) throws IOException {
        File file = new File(mAppContext.getFilesDir(), fileName);
        ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
        oos.writeObject(exerciseCompletionMap);
        oos.flush();
        oos.close();
    }

    @Override
    public boolean isMapInitialized() {
        return mExerciseCompletionMap != null;
    }

}
