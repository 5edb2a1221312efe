/*
 * Hosts the workout player. getNewIntent packs the AudioWorkout and the category id into extras
 * under fixed keys. initializeUi reads them back and places a BeatsWorkoutPlayerFragment built
 * from both into the container.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;

public class BeatsWorkoutPlayerActivity extends ObtenexActivity {

    public static final String BEATS_WORKOUT_STEPS = "beats_workout_steps";
    public static final String BEATS_WORKOUT_ID = "beats_workout_id";

    public static Intent getNewIntent(Context context, AudioWorkout audioWorkout, String categoryId) {
        Intent intent = new Intent(context, BeatsWorkoutPlayerActivity.class);
        intent.putExtra(BEATS_WORKOUT_STEPS, audioWorkout);
        intent.putExtra(BEATS_WORKOUT_ID, categoryId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the container exists before any base-class
        // setup runs.
        setContentView(R.layout.activity_beats_workouts);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // Read as a Serializable under the same key that getNewIntent wrote, and cast back to
        // AudioWorkout.
        AudioWorkout steps = (AudioWorkout) getIntent().getSerializableExtra(BEATS_WORKOUT_STEPS);
        // replace swaps out whatever fragment already sits in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_beat_workout_container, BeatsWorkoutPlayerFragment.newInstance(steps, getIntent().getStringExtra(BEATS_WORKOUT_ID)))
                .commit();
    }

    /**
     * The back key is swallowed, so this activity never closes on back.
     */
    @Override
    public void onBackPressed() {

    }
}
