/*
 * Wraps each subclass layout in the shared activity_base layout and binds it with ButterKnife.
 * setContentView may be called before or after super.onCreate, because an early call is only
 * recorded and then replayed once the activity is created. initializeUi runs from onPostCreate,
 * after the subclass's onCreate has returned, and the ButterKnife binding is released in
 * onDestroy.
 */
package com.obtenex.suspension_trainer.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;

/**
 * Base of the app's activities. The subclass's layout (set before or after super.onCreate) is
 * placed in {@code activity_base} under the {@code activity_base_content} container and bound
 * with ButterKnife; {@link #initializeUi()} runs once the subclass's onCreate has finished.
 */
public abstract class ObtenexActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    /**
     * False until super.onCreate has run; while it is false, setContentView only records the
     * layout id.
     */
    private boolean mIsCreated;
    @LayoutRes private int mPendingLayoutResId;

    protected abstract void initializeUi();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsCreated = true;
        // Replays a layout that was set before super.onCreate; zero means none was requested.
        if (mPendingLayoutResId != 0) {
            setContentView(mPendingLayoutResId);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (!mIsCreated) {
            mPendingLayoutResId = layoutResID;
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup base = (ViewGroup) inflater.inflate(R.layout.activity_base, null);
        // The subclass layout becomes the first child of the base root, and the root is used only
        // for its layout params.
        base.addView(inflater.inflate(layoutResID, base, false), 0);
        super.setContentView(base);
        // Binding comes after super.setContentView so the bound views already exist.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initializeUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
