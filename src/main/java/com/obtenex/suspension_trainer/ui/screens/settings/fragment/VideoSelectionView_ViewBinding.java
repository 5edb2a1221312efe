/*
 * Connects a VideoSelectionView to its inflated layout. It assigns the title and description,
 * routes touches on both video entries to onVideoChosen, fills mVideoViews in entry order 1, 2,
 * and resolves mBlack from the text_primary color. unbind clears the view references and touch
 * listeners and may run only once. mBlack stays set because it is a plain int.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

public class VideoSelectionView_ViewBinding implements Unbinder {
  private VideoSelectionView target;

  private View view2131296785;

  private View view2131296787;

  @UiThread
  public VideoSelectionView_ViewBinding(VideoSelectionView target) {
    // The target is its own search root, which is why its init inflates the layout before calling
    // ButterKnife.bind.
    this(target, target);
  }

  /**
   * This silences lint's warning about a touch listener that never calls performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public VideoSelectionView_ViewBinding(final VideoSelectionView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_selection_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.video_selection_1_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_selection_1, "method 'onVideoChosen'");
    view2131296785 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        // The result of onVideoChosen decides whether the touch is consumed.
        return target.onVideoChosen(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_selection_2, "method 'onVideoChosen'");
    view2131296787 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onVideoChosen(touched, event);
      }
    });
    // The array order sets each entry's index, which onVideoChosen turns into a VideoPlayer
    // ordinal.
    target.mVideoViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.video_selection_1, "field 'mVideoViews'", SettingsButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.video_selection_2, "field 'mVideoViews'", SettingsButtonView.class));
    Context context = source.getContext();
    // The color resource is resolved to an int once, at bind time, through the source view's
    // context.
    target.mBlack = ContextCompat.getColor(context, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mVideoViews = null;

    // Detaching the touch listeners drops their references to target.
    view2131296785.setOnTouchListener(null);
    view2131296785 = null;
    view2131296787.setOnTouchListener(null);
    view2131296787 = null;
  }
}
