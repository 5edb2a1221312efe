/*
 * ButterKnife binding for LoginFragment: the constructor looks up the email field, the password
 * field and the Google button, and wires clicks on the continue and reset-text views to
 * onContinueClicked and resetPassword. unbind undoes all of it. The two View fields keep the
 * clickable views so their listeners can be removed later.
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
import com.google.android.gms.common.SignInButton;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Holds the continue view so unbind can clear its listener.
   */
  private View view2131296537;

  /**
   * Holds the reset-text view so unbind can clear its listener.
   */
  private View view2131296542;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or has another type,
    // naming the quoted field in the message.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'mEmail'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPassword'", TextView.class);
    target.mGoogleButton = Utils.findRequiredViewAsType(source, R.id.google_button, "field 'mGoogleButton'", SignInButton.class);
    view = Utils.findRequiredView(source, R.id.login_page_one_continue, "method 'onContinueClicked'");
    view2131296537 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reset_text, "method 'resetPassword'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mGoogleButton = null;

    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
