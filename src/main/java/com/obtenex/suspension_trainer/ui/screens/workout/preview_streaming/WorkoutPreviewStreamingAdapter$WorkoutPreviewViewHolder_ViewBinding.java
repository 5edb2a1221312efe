/*
 * Binds a preview row's child views into a WorkoutPreviewViewHolder and later clears them. The
 * constructor looks up each of the five views by id in the row view and stores it on the holder,
 * and unbind nulls those same fields. Unbind works once only: the target reference is cleared
 * first, so a second call finds it null and throws.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class WorkoutPreviewStreamingAdapter$WorkoutPreviewViewHolder_ViewBinding implements Unbinder {
  private WorkoutPreviewStreamingAdapter.WorkoutPreviewViewHolder target;

  @UiThread
  public WorkoutPreviewStreamingAdapter$WorkoutPreviewViewHolder_ViewBinding(WorkoutPreviewStreamingAdapter.WorkoutPreviewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.preview_exercise_name, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.preview_exercise_image, "field 'mImage'", SimpleDraweeView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.preview_exercise_overlay, "field 'mOverlay'");
    target.mLock = Utils.findRequiredViewAsType(source, R.id.preview_lock, "field 'mLock'", RelativeLayout.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.preview_check, "field 'mCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutPreviewStreamingAdapter.WorkoutPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
    target.mOverlay = null;
    target.mLock = null;
    target.mCheck = null;
  }
}
