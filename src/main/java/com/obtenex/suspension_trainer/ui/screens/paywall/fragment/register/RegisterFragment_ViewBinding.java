/*
 * Connects RegisterFragment's layout to its fields and click handlers. The constructor looks up
 * both views, casts them into the fragment's fields and installs debouncing click listeners that
 * call showLogin and showSignUp. The two view fields hold on to the clicked views so that unbind
 * can remove their listeners after the fragment's references are cleared.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131296631;

  private View view2131296632;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_already_subscribed, "field 'mLoginText' and method 'showLogin'");
    target.mLoginText = Utils.castView(view, R.id.register_already_subscribed, "field 'mLoginText'", TextView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sign_up, "field 'mSignUp' and method 'showSignUp'");
    target.mSignUp = Utils.castView(view, R.id.register_sign_up, "field 'mSignUp'", MainButtonView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginText = null;
    target.mSignUp = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
