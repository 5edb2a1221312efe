/*
 * Stops a ViewPager from reacting to touch while it is locked, by refusing both to intercept and
 * to handle touch events; it starts unlocked.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be locked; pages can still be changed from code.
 */
public class LockableViewPager extends ViewPager {

    private boolean mLocked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the super call is never reached, so the pager neither takes touches from
        // its pages nor starts a drag.
        return !mLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mLocked && super.onTouchEvent(ev);
    }
}
