/*
 * Loads the bundled container training programs once from a JSON asset, caches them in memory, and
 * finds the positions in that list where the program type changes. getCategoryChanges reads only
 * the cache, so it returns an empty list until getContainerPrograms has loaded the programs.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContainerHelper implements IContainerHelper {
    private Context mContext;
    /**
     * An empty list means not loaded yet, so a failed or empty load is tried again on the next
     * call.
     */
    private List<TrainingProgram> mPrograms = new ArrayList<>();

    @Inject
    ContainerHelper(Context context) {
        mContext = context;
    }

    @Override
    public List<TrainingProgram> getContainerPrograms() {
        if (mPrograms.isEmpty()) {
            String json;
            try {
                InputStream is = mContext.getAssets().open("container_programs.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                Data.WorkoutApp workoutApp = new Gson().fromJson(json, Data.WorkoutApp.class);
                mPrograms.addAll(workoutApp.getTrainingPrograms());

                Log.i("Data", "finished loading data from disk");
            } catch (IOException ex) {
                // Read errors go to Crashlytics, and the cache, possibly still empty, is returned.
                Crashlytics.logException(ex);
            }
        }

        return mPrograms;
    }

    @Override
    public List<Integer> getCategoryChanges()  {
        List<Integer> changePositions = new ArrayList<>();
        if (!mPrograms.isEmpty()) {
            // Starts empty, so the first program with a non-null type counts as a change; e.g.
            // types A, A, B, null, B give positions [0, 2].
            String currentType = "";
            for (int i = 0; i < mPrograms.size(); i++) {
                TrainingProgram program = mPrograms.get(i);
                if (program.getTrainingProgramType() != null
                        && !currentType.equals(program.getTrainingProgramType())) {
                    currentType = program.getTrainingProgramType();
                    changePositions.add(i);
                }
            }
        }

        return changePositions;
    }
}
