/*
 * Hosts the beats exercise screen. The intent carries a category id and an audio workout id as
 * string extras; initializeUi reads both back and places an exercise fragment built from them into
 * the container.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;

public class BeatsExerciseActivity extends ObtenexActivity {

    /**
     * These extra keys must match the ones read in initializeUi. A missing extra reads back as
     * null and is passed to the fragment as null.
     */
    public static Intent getNewIntent(Context context, String categoryId, String audioId) {
        Intent intent = new Intent(context, BeatsExerciseActivity.class);
        intent.putExtra("beats_audio_id", audioId);
        intent.putExtra("beats_category_id", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_beats_workouts);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_beat_workout_container,
                        BeatsExercisesFragment.newInstance(getIntent().getStringExtra("beats_category_id"),
                                                            getIntent().getStringExtra("beats_audio_id")))
                .commit();
    }
}
