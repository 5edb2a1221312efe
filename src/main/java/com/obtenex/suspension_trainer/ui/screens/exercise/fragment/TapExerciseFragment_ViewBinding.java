/*
 * Connects TapExerciseFragment's view fields and click handlers to the inflated layout, and undoes
 * those links again. The done button is looked up as a required view, while the finish button and
 * the two rep texts are optional and may end up null. Clicks pass through debouncing listeners to
 * tapDone and tapFinish. unbind nulls the fields, detaches the listeners and then lets the base
 * binding release its own views.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class TapExerciseFragment_ViewBinding extends BaseExerciseFragment_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private TapExerciseFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View doneButtonView;

  private View finishButtonView;

  @UiThread
  public TapExerciseFragment_ViewBinding(final TapExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup; the description string names the field and method for the error raised
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.exercise_tap_done_button, "field 'mDoneButton' and method 'tapDone'");
    target.mDoneButton = Utils.castView(view, R.id.exercise_tap_done_button, "field 'mDoneButton'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapDone();
      }
    });
    // A plain optional lookup, so a click listener is attached only when the layout contains a
    // finish button.
    view = source.findViewById(R.id.exercise_tap_finish_button);
    target.mFinishButton = Utils.castView(view, R.id.exercise_tap_finish_button, "field 'mFinishButton'", TextView.class);
    if (view != null) {
      finishButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.tapFinish();
        }
      });
    }
    target.mNumRepsText = Utils.findOptionalViewAsType(source, R.id.exercise_tap_number_reps, "field 'mNumRepsText'", TextView.class);
    target.mRepsText = Utils.findOptionalViewAsType(source, R.id.exercise_tap_reps, "field 'mRepsText'", TextView.class);
  }

  @Override
  public void unbind() {
    TapExerciseFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoneButton = null;
    target.mFinishButton = null;
    target.mNumRepsText = null;
    target.mRepsText = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    // The finish view is stored only if it was found, so it needs the same null check here.
    if (finishButtonView != null) {
      finishButtonView.setOnClickListener(null);
      finishButtonView = null;
    }

    super.unbind();
  }
}
