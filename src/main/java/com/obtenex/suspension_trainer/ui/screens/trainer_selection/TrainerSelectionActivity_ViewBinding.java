/*
 * Binds the activity's three trainer cards and its background image to views looked up by id, and
 * clears them again on unbind. Each lookup fails fast if the view is missing or has the wrong
 * type.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class TrainerSelectionActivity_ViewBinding implements Unbinder {
  private TrainerSelectionActivity target;

  @UiThread
  public TrainerSelectionActivity_ViewBinding(TrainerSelectionActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainerSelectionActivity_ViewBinding(TrainerSelectionActivity target, View source) {
    this.target = target;

    target.mTrainerOneView = Utils.findRequiredViewAsType(source, R.id.activity_trainer_selection_trainer_one, "field 'mTrainerOneView'", TrainerSelectionView.class);
    target.mTrainerTwoView = Utils.findRequiredViewAsType(source, R.id.activity_trainer_selection_trainer_two, "field 'mTrainerTwoView'", TrainerSelectionView.class);
    target.mTrainerThreeView = Utils.findRequiredViewAsType(source, R.id.activity_trainer_selection_trainer_three, "field 'mTrainerThreeView'", TrainerSelectionView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.activity_trainer_selection_background, "field 'mBackground'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainerSelectionActivity target = this.target;
    // Unbinding twice throws: target is nulled on the first call, so the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainerOneView = null;
    target.mTrainerTwoView = null;
    target.mTrainerThreeView = null;
    target.mBackground = null;
  }
}
