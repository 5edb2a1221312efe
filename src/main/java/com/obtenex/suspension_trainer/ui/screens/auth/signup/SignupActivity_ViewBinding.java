/*
 * Binds SignupActivity's email, password, error and progress views by id, and routes clicks on the
 * sign-up button to onSignupClicked. unbind clears all four fields and removes the listener. Every
 * lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View view2131296700;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'mEmail'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'mPassword'", TextView.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.signup_error, "field 'mError'", TextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.signup_progress, "field 'mProgress'");
    view = Utils.findRequiredView(source, R.id.signup_button, "method 'onSignupClicked'");
    // Kept so that unbind can detach the click listener from the same button.
    view2131296700 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // doesn't send two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mError = null;
    target.mProgress = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
