/*
 * Binds BeatsExercisesFragment's view fields to the views in the inflated layout and connects the
 * start button to onStartClick. The constructor performs all lookups at once. unbind reverses
 * every assignment and detaches the click listener, and it may be called only once per binding.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BeatsExercisesFragment_ViewBinding implements Unbinder {
  private BeatsExercisesFragment target;

  /**
   * Keeps the start button so that unbind can remove its listener.
   */
  private View view7f0900ce;

  @UiThread
  public BeatsExercisesFragment_ViewBinding(final BeatsExercisesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has a different
    // type, and the message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercise_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercise_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_cirlce, "field 'mCircle'", ImageView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_difficulty, "field 'mDifficulty'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_time, "field 'mTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_background, "field 'mBackground'", SimpleDraweeView.class);
    target.mTrainer = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_trainer, "field 'mTrainer'", TextView.class);
    target.mGenre = Utils.findRequiredViewAsType(source, R.id.fragment_beat_exercises_genre, "field 'mGenre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_beat_exercises_start, "method 'onStartClick'");
    view7f0900ce = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks; the fragment's mClicked
    // flag adds its own guard on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatsExercisesFragment target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mCircle = null;
    target.mDifficulty = null;
    target.mTime = null;
    target.mRecyclerView = null;
    target.mBackground = null;
    target.mTrainer = null;
    target.mGenre = null;

    // Clearing the listener drops the button's reference to the fragment.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
