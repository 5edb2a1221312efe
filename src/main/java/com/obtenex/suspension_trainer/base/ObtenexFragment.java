package com.obtenex.suspension_trainer.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;

/**
 * Base of the app's fragments: {@link #initializeUi(View)} runs once the view is created, and the
 * ButterKnife binding given to {@link #setUnbinder(Unbinder)} is released with the view.
 */
public abstract class ObtenexFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract void initializeUi(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void setUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    protected void trackEvent(@StringRes int eventNameRes) {
        Crashlytics.log("Event: " + getString(eventNameRes));
    }
}
