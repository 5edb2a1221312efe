/*
 * Hosts BeatsWorkoutFragment for one beats category. The category id arrives as an Intent extra
 * and is passed on as a fragment argument under the same key.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;

public class BeatsWorkoutActivity extends ObtenexActivity {

  /**
   * The extra key must match the one read in initializeUi.
   */
  public static Intent getNewIntent(Context context, String beatsCategoryId){
    final Intent intent = new Intent(context, BeatsWorkoutActivity.class);
    intent.putExtra("beats_category_id", beatsCategoryId);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_beats_workouts);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initializeUi() {
    // Uses replace rather than add, so running this again still leaves one workout fragment in the
    // container.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.activity_beat_workout_container, BeatsWorkoutFragment.newInstance(getIntent().getStringExtra("beats_category_id"))).commit();
  }
}
