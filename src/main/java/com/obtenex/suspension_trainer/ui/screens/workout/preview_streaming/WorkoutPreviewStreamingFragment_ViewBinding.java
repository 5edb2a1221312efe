/*
 * Finds the fragment's views inside a given root view, stores them in the fragment's fields and
 * routes clicks on the sound button to mute(); unbind() undoes all of this. The constructor must
 * run on the UI thread with a source view that contains every listed id. unbind may be called only
 * once, and afterwards the binder holds no reference to the fragment.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class WorkoutPreviewStreamingFragment_ViewBinding implements Unbinder {
  private WorkoutPreviewStreamingFragment target;

  /**
   * Keeps the sound button so that unbind can remove its click listener.
   */
  private View view2131296823;

  @UiThread
  public WorkoutPreviewStreamingFragment_ViewBinding(final WorkoutPreviewStreamingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.workout_exercise_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.workout_player, "field 'mPlayerView'", PlayerView.class);
    target.mDirective = Utils.findRequiredViewAsType(source, R.id.workout_directive, "field 'mDirective'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workout_player_sound, "field 'mSound' and method 'mute'");
    target.mSound = Utils.castView(view, R.id.workout_player_sound, "field 'mSound'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of clicks calls mute
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mute();
      }
    });
    target.mLock = Utils.findRequiredViewAsType(source, R.id.workout_player_lock, "field 'mLock'", RelativeLayout.class);
    target.mPlayerGroup = Utils.findRequiredViewAsType(source, R.id.workout_player_group, "field 'mPlayerGroup'", FrameLayout.class);
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.workout_player_expand, "field 'mExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutPreviewStreamingFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPlayerView = null;
    target.mDirective = null;
    target.mSound = null;
    target.mLock = null;
    target.mPlayerGroup = null;
    target.mExpand = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
