package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

import uk.co.deanwild.flowtextview.FlowTextView;

/**
 * Connects InfoDrawerAdapter's text and image fields to the views of one page and clears them on
 * unbind. The constructor throws when either id is missing from source or has the wrong type.
 */
public class InfoDrawerAdapter_ViewBinding implements Unbinder {
  private InfoDrawerAdapter target;

  @UiThread
  public InfoDrawerAdapter_ViewBinding(InfoDrawerAdapter target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.exercise_step_text, "field 'mText'", FlowTextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.exercise_step_image, "field 'mFrame'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDrawerAdapter target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mFrame = null;
  }
}
