/*
 * Binds ErrorActivity's message view and routes clicks on the try-again view to tryAgain; unbind
 * clears the field and removes the listener. Both lookups are required, so a layout missing either
 * id fails at bind time.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View view2131296402;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_try_again, "method 'tryAgain'");
    // Kept so that unbind can take the listener off the same view.
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
