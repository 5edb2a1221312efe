package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class OnboardingPagerAdapter_ViewBinding implements Unbinder {

    private OnboardingPagerAdapter target;

    @UiThread
    public OnboardingPagerAdapter_ViewBinding(OnboardingPagerAdapter target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_page_title, "field 'mTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.onboarding_page_image, "field 'mImage'", SimpleDraweeView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.onboarding_page_text, "field 'mText'", TextView.class);
        Context context = source.getContext();
        target.mTransparent = ContextCompat.getColor(context, R.color.transparent);
        target.mWhite = ContextCompat.getColor(context, R.color.text_secondary);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingPagerAdapter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mImage = null;
        target.mText = null;
    }
}
