/*
 * Dagger module for the exercise screen. It keeps the activity given to its constructor and
 * supplies it, a LinearLayoutManager and a DetailsAdapter. It also binds four presenter contracts
 * to their concrete classes. The four presenter bindings carry the exercise scope, so within a
 * component of that scope each contract resolves to one shared instance. The layout manager and
 * adapter are unscoped, so each request gets a new object. The activity must be passed in when the
 * module is built, because both the activity binding and the adapter read it.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapePresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class ExerciseModule {

    /**
     * Set once in the constructor; both providesActivity and providesExerciseDetailsAdapter read
     * it.
     */
    private AppCompatActivity mActivity;

    public ExerciseModule(AppCompatActivity activity){
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity(){ return mActivity; }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    @Provides
    DetailsAdapter providesExerciseDetailsAdapter(){
        // Each call builds a new adapter with its own empty list, so two injection points never
        // share items. Unlike the layout manager, this reads mActivity directly rather than taking
        // an injected activity.
        return new DetailsAdapter(mActivity.getResources(), new ArrayList<>(), DetailsContext.EXERCISE);
    }

    /**
     * This and the three methods below only return their concrete presenter typed as its contract
     * interface; the scope annotation is what makes the instance shared.
     */
    @CustomScopes.ExerciseScope @Provides
    InfoLandscapeContract.Presenter providesInfoLandscapePresenter(InfoLandscapePresenter presenter) {
        return presenter;
    }

    @CustomScopes.ExerciseScope @Provides
    ExerciseContract.Presenter providesExercisePresenter(ExercisePresenter presenter) {
        return presenter;
    }

    @CustomScopes.ExerciseScope @Provides
    ExerciseFragmentContract.Presenter providesExerciseFragmentPresenter(ExerciseFragmentPresenter presenter) {
        return presenter;
    }

    @CustomScopes.ExerciseScope @Provides
    RestContract.Presenter providesRestPresenter(RestPresenter presenter) {
        return presenter;
    }
}
