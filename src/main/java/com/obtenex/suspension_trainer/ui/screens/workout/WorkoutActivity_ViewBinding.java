/*
 * Binds WorkoutActivity's view fields and click handlers by resource ID, and clears them in
 * unbind. Each required lookup throws if the ID is missing or the view has the wrong type, naming
 * the field or method in the error.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
    private WorkoutActivity target;

    private View startWorkoutView;

    private View settingsView;

    @UiThread
    public WorkoutActivity_ViewBinding(WorkoutActivity target) {
        // This form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkoutActivity_ViewBinding(final WorkoutActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.workout_tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        // The start button is both stored in a field and wired to startWorkout, so the view is
        // kept in startWorkoutView for unbind to clear its listener.
        view = Utils.findRequiredView(source, R.id.start_workout, "field 'mStartButton' and method 'startWorkout'");
        target.mStartButton = Utils.castView(view, R.id.start_workout, "field 'mStartButton'", TextView.class);
        startWorkoutView = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap triggers
        // startWorkout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startWorkout();
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.workout_loading, "field 'mLoading'", ProgressBar.class);
        target.mQuitButton = Utils.findRequiredViewAsType(source, R.id.toolbar_quit, "field 'mQuitButton'", TextView.class);
        // The settings button has no field; the view is held only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_settings, "method 'showSettings'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSettings();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkoutActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTitle = null;
        target.mStartButton = null;
        target.mLoading = null;
        target.mQuitButton = null;

        // Removing listeners stops the views from holding the activity through their anonymous
        // click handlers.
        startWorkoutView.setOnClickListener(null);
        startWorkoutView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
