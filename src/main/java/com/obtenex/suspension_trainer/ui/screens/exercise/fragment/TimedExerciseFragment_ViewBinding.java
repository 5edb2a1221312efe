/*
 * Connects TimedExerciseFragment's view fields, its landscape pause click handler and its two
 * colour fields to the inflated layout. The progress bar is a required view. The time texts and
 * the landscape pause button are optional and may end up null. The pause button gets a debounced
 * listener that calls pauseLandscapeTimer. unbind nulls the view fields, detaches the listener and
 * then lets the base binding release its own views.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class TimedExerciseFragment_ViewBinding extends BaseExerciseFragment_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private TimedExerciseFragment target;

  private View pauseLandscapeView;

  @UiThread
  public TimedExerciseFragment_ViewBinding(final TimedExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.exercise_timed_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mSecondsText = Utils.findOptionalViewAsType(source, R.id.exercise_seconds, "field 'mSecondsText'", TextView.class);
    target.mTimeFull = Utils.findOptionalViewAsType(source, R.id.exercise_time_full, "field 'mTimeFull'", TextView.class);
    target.mTimeSecondsOnly = Utils.findOptionalViewAsType(source, R.id.exercise_time_remaining, "field 'mTimeSecondsOnly'", TextView.class);
    target.mTimeFullLandscape = Utils.findOptionalViewAsType(source, R.id.exercise_time_full_landscape, "field 'mTimeFullLandscape'", TextView.class);
    // A plain optional lookup; the listener is attached only when the landscape pause button
    // exists.
    view = source.findViewById(R.id.exercise_timed_landscape_pause);
    target.mPauseLandscape = Utils.castView(view, R.id.exercise_timed_landscape_pause, "field 'mPauseLandscape'", TextView.class);
    if (view != null) {
      pauseLandscapeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.pauseLandscapeTimer();
        }
      });
    }
    // The colours are resolved through the source view's context when binding, so they follow that
    // context's resources.
    Context context = source.getContext();
    target.mActionBlue = ContextCompat.getColor(context, R.color.action_main);
    target.mPauseGray = ContextCompat.getColor(context, R.color.exercise_text_paused);
  }

  @Override
  public void unbind() {
    TimedExerciseFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the two colour fields are plain ints and keep their
    // values.
    target.mProgressBar = null;
    target.mSecondsText = null;
    target.mTimeFull = null;
    target.mTimeSecondsOnly = null;
    target.mTimeFullLandscape = null;
    target.mPauseLandscape = null;

    // The pause view is stored only if it was found, so removing its listener needs this check.
    if (pauseLandscapeView != null) {
      pauseLandscapeView.setOnClickListener(null);
      pauseLandscapeView = null;
    }

    super.unbind();
  }
}
