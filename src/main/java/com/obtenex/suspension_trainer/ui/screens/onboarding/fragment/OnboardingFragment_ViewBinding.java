package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    @UiThread
    public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
        this.target = target;

        target.mSubscriberButton = Utils.findRequiredViewAsType(source, R.id.onboarding_subscriber_button, "field 'mSubscriberButton'", TextView.class);
        target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.onboarding_bottom_button, "field 'mBottomButton'", TextView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.onboarding_pager_indicator, "field 'mPagerIndicator'", CirclePageIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.onboarding_pager, "field 'mPager'", TouchSwitchViewPager.class);
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.onboarding_background, "field 'mBackground'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSubscriberButton = null;
        target.mBottomButton = null;
        target.mPagerIndicator = null;
        target.mPager = null;
        target.mBackground = null;
    }
}
