package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchSwitchViewPager extends ViewPager {


    private boolean mIsTouchEnabled = true;

    public TouchSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsTouchEnabled)
            return super.onTouchEvent(event);

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mIsTouchEnabled)
            return super.onInterceptTouchEvent(event);

        return false;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        mIsTouchEnabled = touchEnabled;
    }
}
