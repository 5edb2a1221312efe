/*
 * Butter Knife binder that fills the four view fields of TutorialDialogView by id from a source
 * view and clears them again on unbind. Binding fails during construction when an id is missing or
 * its view has another type, and unbind can succeed only once.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;

public class TutorialDialogView_ViewBinding implements Unbinder {
  private TutorialDialogView target;

  @UiThread
  public TutorialDialogView_ViewBinding(TutorialDialogView target) {
    // Uses the view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public TutorialDialogView_ViewBinding(TutorialDialogView target, View source) {
    this.target = target;

    // The description strings name the field in any failure message.
    target.mDots = Utils.findRequiredViewAsType(source, R.id.tutorial_dialog_dots, "field 'mDots'", AnimatedDotsView.class);
    target.mButtonView = Utils.findRequiredViewAsType(source, R.id.tutorial_dialog_button, "field 'mButtonView'", MainButtonView.class);
    target.mDismiss = Utils.findRequiredViewAsType(source, R.id.tutorial_dialog_button_dismiss, "field 'mDismiss'", TextView.class);
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.tutorial_dialog_chat_message, "field 'mChatView'", ChatMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialDialogView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binder as used, which the check above relies on.
    this.target = null;

    target.mDots = null;
    target.mButtonView = null;
    target.mDismiss = null;
    target.mChatView = null;
  }
}
