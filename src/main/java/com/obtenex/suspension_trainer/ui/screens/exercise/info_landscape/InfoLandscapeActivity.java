/*
 * Shows the current exercise's info pages full screen in landscape. getNewIntent carries the
 * exercise position as an extra, onCreate builds an exercise component and attaches the presenter,
 * and initializeUi asks the presenter for that position's infos. The presenter answers through
 * showExerciseInfos, which fills a pager with an InfoDrawerAdapter and ties the circle indicator
 * to it. The presenter is detached in onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.ui.screens.details.InfoDrawerAdapter;
import com.obtenex.suspension_trainer.ui.screens.exercise.DaggerExerciseComponent;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseModule;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

/**
 * The steps of the current exercise, full screen in landscape
 */
public class InfoLandscapeActivity extends ObtenexActivity implements InfoLandscapeContract.View {
    private static final String EXTRA_EXERCISE_POSITION = "exercisePosition";

    @Inject
    InfoLandscapeContract.Presenter mPresenter;

    @BindView(R.id.info_landscape_pager)
    ViewPager mPager;
    @BindView(R.id.info_landscape_indicator)
    CirclePageIndicator mIndicator;

    public static Intent getNewIntent(Context context, int exercisePosition) {
        Intent intent = new Intent(context, InfoLandscapeActivity.class);
        intent.putExtra(EXTRA_EXERCISE_POSITION, exercisePosition);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Locks the screen to landscape before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_info_landscape);
        // A new ExerciseComponent is built for this activity, with ExerciseModule given this
        // activity; it fills mPresenter, which must happen before attachView.
        DaggerExerciseComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .exerciseModule(new ExerciseModule(this))
                .build()
                .inject(this);
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // A missing extra falls back to position 0.
        mPresenter.getExerciseInfos(getIntent().getIntExtra(EXTRA_EXERCISE_POSITION, 0));
    }

    @Override
    public void showExerciseInfos(List<ExerciseInfo> infos) {
        // Replaces the pager adapter on each call; the LANDSCAPE context matches the one the
        // presenter passes to the data manager.
        mPager.setAdapter(new InfoDrawerAdapter(this, infos, DetailsContext.LANDSCAPE));
        mIndicator.setViewPager(mPager);
    }

    @OnClick(R.id.info_landscape_close)
    void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
