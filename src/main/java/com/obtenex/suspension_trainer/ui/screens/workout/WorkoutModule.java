/*
 * Supplies the workout screen's bindings from the activity passed to the constructor: the two
 * presenter interfaces map to their concrete classes, and the layout manager and details adapter
 * are built from that activity.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingContract;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class WorkoutModule {
    private AppCompatActivity mActivity;

    public WorkoutModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    WorkoutPreviewStreamingContract.Presenter providePreviewStreamingPresenter(WorkoutPreviewStreamingPresenter presenter) {
        return presenter;
    }

    /**
     * Scoped, so one WorkoutPresenter per WorkoutComponent is reused by every injection from that
     * component.
     */
    @CustomScopes.WorkoutScreenScope
    @Provides
    WorkoutContract.Presenter providesWorkoutPresenter(WorkoutPresenter presenter) {
        return presenter;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    DetailsAdapter providesDetailsAdapter() {
        // The adapter starts with an empty mutable list and uses the activity's resources.
        return new DetailsAdapter(mActivity.getResources(), new ArrayList<>(), DetailsContext.WORKOUT);
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // Receives the activity from providesActivity, so the manager is tied to the same activity
        // the module holds.
        return new LinearLayoutManager(activity);
    }
}
