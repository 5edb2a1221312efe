/*
 * Connects a BaseExerciseFragment to the views of its layout and later disconnects it. The
 * constructor looks up each view under source by resource id, stores most of them in the
 * fragment's fields, attaches click listeners that call back into the fragment, and reads two
 * colors from the source view's context. Views fetched with findRequiredView must exist. Optional
 * lookups and plain findViewById calls may yield null, so their listener holders are set only when
 * the view is found. unbind may run once after construction; it clears the fragment's view fields
 * and removes every listener that was attached.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BaseExerciseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private BaseExerciseFragment target;

  /**
   * Keeps the left-arrow view so unbind can remove its click listener; each view field below does
   * the same for its own clickable view.
   */
  private View view2131296379;

  private View view2131296387;

  private View view2131296615;

  private View view2131296385;

  private View view2131296782;

  private View view2131296386;

  private View view2131296378;

  private View view2131296390;

  @UiThread
  public BaseExerciseFragment_ViewBinding(final BaseExerciseFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup, so mRecyclerView is null when the layout has no exercise_list_single.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.exercise_list_single, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookup: it fails if the id is missing, and the description string names both the
    // field and the click method for that failure message.
    view = Utils.findRequiredView(source, R.id.exercise_left_arrow, "field 'mLeftArrow' and method 'goToPrevious'");
    target.mLeftArrow = Utils.castView(view, R.id.exercise_left_arrow, "field 'mLeftArrow'", ImageView.class);
    view2131296379 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on the arrow
    // triggers goToPrevious only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_right_arrow, "field 'mRightArrow' and method 'goToNext'");
    target.mRightArrow = Utils.castView(view, R.id.exercise_right_arrow, "field 'mRightArrow'", ImageView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNext();
      }
    });
    target.mExerciseSetText = Utils.findRequiredViewAsType(source, R.id.exercise_set, "field 'mExerciseSetText'", TextView.class);
    target.mTransitionText = Utils.findOptionalViewAsType(source, R.id.exercise_transition_text, "field 'mTransitionText'", TextView.class);
    // Fetched with plain findViewById, so mAnimation may end up null when the layout lacks
    // preview_animation; the showOptions listener is attached only when the view exists.
    view = source.findViewById(R.id.preview_animation);
    target.mAnimation = Utils.castView(view, R.id.preview_animation, "field 'mAnimation'", SimpleDraweeView.class);
    if (view != null) {
      view2131296615 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showOptions();
        }
      });
    }
    target.mOverlayNormal = Utils.findOptionalViewAsType(source, R.id.exercise_overlay_normal, "field 'mOverlayNormal'", RelativeLayout.class);
    target.mOverlayOptions = Utils.findOptionalViewAsType(source, R.id.exercise_overlay_options, "field 'mOverlayOptions'", RelativeLayout.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.exercise_name, "field 'mName'", TextView.class);
    target.mDirective = Utils.findOptionalViewAsType(source, R.id.exercise_directive, "field 'mDirective'", TextView.class);
    target.mCountdownTimerDisplay = Utils.findRequiredViewAsType(source, R.id.exercise_countdown_timer, "field 'mCountdownTimerDisplay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exercise_pause_button, "field 'mPauseButton' and method 'pauseTimer'");
    target.mPauseButton = Utils.castView(view, R.id.exercise_pause_button, "field 'mPauseButton'", ImageView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseTimer();
      }
    });
    // The video, quit, info and settings buttons have no fragment fields; only a listener and its
    // holder are set, and only when the layout contains the button.
    view = source.findViewById(R.id.video_button);
    if (view != null) {
      view2131296782 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.playVideo();
        }
      });
    }
    view = source.findViewById(R.id.exercise_quit_button);
    if (view != null) {
      view2131296386 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.quit();
        }
      });
    }
    view = source.findViewById(R.id.exercise_info_button);
    if (view != null) {
      view2131296378 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showInfo();
        }
      });
    }
    view = source.findViewById(R.id.exercise_settings_button);
    if (view != null) {
      view2131296390 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showSettingsFromLandscape();
        }
      });
    }

    // Both colors are resolved once at bind time: fully transparent and the app's primary text
    // color.
    Context context = source.getContext();
    target.mTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    target.mTextBlack = ContextCompat.getColor(context, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseExerciseFragment target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The int color fields are left unchanged; only view references are dropped.
    target.mRecyclerView = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mExerciseSetText = null;
    target.mTransitionText = null;
    target.mAnimation = null;
    target.mOverlayNormal = null;
    target.mOverlayOptions = null;
    target.mName = null;
    target.mDirective = null;
    target.mCountdownTimerDisplay = null;
    target.mPauseButton = null;

    // The holders for the left arrow, right arrow and pause button are always set by the
    // constructor, so they are cleared without a null check, unlike the optional ones.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    if (view2131296615 != null) {
      view2131296615.setOnClickListener(null);
      view2131296615 = null;
    }
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    if (view2131296782 != null) {
      view2131296782.setOnClickListener(null);
      view2131296782 = null;
    }
    if (view2131296386 != null) {
      view2131296386.setOnClickListener(null);
      view2131296386 = null;
    }
    if (view2131296378 != null) {
      view2131296378.setOnClickListener(null);
      view2131296378 = null;
    }
    if (view2131296390 != null) {
      view2131296390.setOnClickListener(null);
      view2131296390 = null;
    }
  }
}
