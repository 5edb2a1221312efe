/*
 * ButterKnife binding for LoginResetFragment: binds the email field and routes debounced
 * reset-button clicks to onContinueClicked. unbind clears the field, removes the listener and
 * marks the binding as used.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class LoginResetFragment_ViewBinding implements Unbinder {
  private LoginResetFragment target;

  /**
   * Kept so unbind can detach the click listener from the reset button.
   */
  private View view2131296540;

  @UiThread
  public LoginResetFragment_ViewBinding(final LoginResetFragment target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.login_reset_email, "field 'mEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_reset_button, "method 'onContinueClicked'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginResetFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmail = null;

    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
