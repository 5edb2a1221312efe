/*
 * Binds the paywall_activity_back view of a PaywallActivity to its exit method and undoes that
 * binding in unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookup.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class PaywallActivity_ViewBinding implements Unbinder {
    private PaywallActivity target;

    private View view2131296593;

    @UiThread
    public PaywallActivity_ViewBinding(PaywallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaywallActivity_ViewBinding(final PaywallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the activity's layout must be
        // set before binding.
        view = Utils.findRequiredView(source, R.id.paywall_activity_back, "method 'exit'");
        view2131296593 = view;
        // ButterKnife's debouncing listener ignores repeat clicks until it re-enables on the main
        // thread, so a quick double tap calls exit only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.exit();
                }
            });
    }

    /**
     * Can run only once: the first call clears target, and a second call throws
     * IllegalStateException. Removing the listener stops the view from keeping a reference to the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaywallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
