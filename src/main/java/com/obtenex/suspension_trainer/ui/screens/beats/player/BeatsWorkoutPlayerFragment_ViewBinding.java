/*
 * Looks up the fragment's twelve view fields by id in a given root view and wires the play, back
 * and forward views to the fragment's click handlers. unbind clears all of it again and may run
 * only once.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BeatsWorkoutPlayerFragment_ViewBinding implements Unbinder {
  private BeatsWorkoutPlayerFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View view2131296465;

  private View view2131296468;

  private View view2131296470;

  @UiThread
  public BeatsWorkoutPlayerFragment_ViewBinding(final BeatsWorkoutPlayerFragment target, View source) {
    this.target = target;

    View view;
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_seekbar, "field 'mSeekBar'", SeekBar.class);
    // Each clickable view is found once, cast into its field, remembered, and given a
    // DebouncingOnClickListener, which drops quick repeat clicks before calling the fragment's
    // handler.
    view = Utils.findRequiredView(source, R.id.fragment_beat_workout_player_back, "field 'mBack' and method 'onBackClick'");
    target.mBack = Utils.castView(view, R.id.fragment_beat_workout_player_back, "field 'mBack'", ImageView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_beat_workout_player_forward, "field 'mForward' and method 'onForwardClick'");
    target.mForward = Utils.castView(view, R.id.fragment_beat_workout_player_forward, "field 'mForward'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_background, "field 'mBackground'", SimpleDraweeView.class);
    target.mStepImage = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_image_step, "field 'mStepImage'", SimpleDraweeView.class);
    target.mStepText = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_text_step, "field 'mStepText'", TextView.class);
    target.mTimeElapsed = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_time_elapsed, "field 'mTimeElapsed'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_time_left, "field 'mTimeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_beat_workout_player_play, "field 'mPlay' and method 'onPlayClick'");
    target.mPlay = Utils.castView(view, R.id.fragment_beat_workout_player_play, "field 'mPlay'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_toolbar_title, "field 'mTitle'", TextView.class);
    target.mBlur = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workout_player_blur, "field 'mBlur'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatsWorkoutPlayerFragment target = this.target;
    // A second call throws instead of doing nothing; target is nulled first, so every later call
    // fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mBack = null;
    target.mForward = null;
    target.mBackground = null;
    target.mStepImage = null;
    target.mStepText = null;
    target.mTimeElapsed = null;
    target.mTimeLeft = null;
    target.mPlay = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mBlur = null;

    // Listeners are removed from the kept views so they no longer call into the fragment.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
