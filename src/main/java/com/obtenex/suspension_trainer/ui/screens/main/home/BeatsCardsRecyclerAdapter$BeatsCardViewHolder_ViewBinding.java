/*
 * Finds the five views of one beats card inside the card's root view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor runs on the UI
 * thread and must finish before the holder's fields are read. Each binding can be unbound only
 * once.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BeatsCardsRecyclerAdapter$BeatsCardViewHolder_ViewBinding implements Unbinder {
  private BeatsCardsRecyclerAdapter.BeatsCardViewHolder target;

  @UiThread
  public BeatsCardsRecyclerAdapter$BeatsCardViewHolder_ViewBinding(
      BeatsCardsRecyclerAdapter.BeatsCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field it was meant for.
    target.mSkillLevel = Utils.findRequiredViewAsType(source, R.id.beats_card_difficulty, "field 'mSkillLevel'", TextView.class);
    target.mSkillLevelDot = Utils.findRequiredViewAsType(source, R.id.beats_card_difficulty_dot, "field 'mSkillLevelDot'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.beats_card_name, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.beats_card_image, "field 'mImage'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.beats_card_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatsCardsRecyclerAdapter.BeatsCardViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkillLevel = null;
    target.mSkillLevelDot = null;
    target.mName = null;
    target.mImage = null;
    target.mTime = null;
  }
}
