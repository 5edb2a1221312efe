/*
 * Runs the workout preview screen. onCreate builds a WorkoutComponent and a SettingsComponent from
 * the application's WorkoutAppComponent, then injects and attaches the presenter; initializeUi
 * asks the presenter for the current workout and adds the streaming preview fragment. The start
 * button stops preview playback and, depending on the presenter's subscription and trainer-audio
 * checks, opens the paywall, BottleActivity or the exercise screen. A settings fragment can be
 * laid over the same container, and the back and settings buttons close it before doing anything
 * else.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.DaggerSettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsModule;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.AbstractSettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;

import java.util.List;

import javax.inject.Inject;

public class WorkoutActivity extends AbstractSettingsActivity implements
                                                             WorkoutContract.View,
                                                             SettingsFragment.SampleAudioListener {
    @Inject
    WorkoutContract.Presenter mWorkoutPresenter;

    @BindView(R.id.workout_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.start_workout)
    TextView mStartButton;
    @BindView(R.id.workout_loading)
    ProgressBar mLoading;
    @BindView(R.id.toolbar_quit)
    TextView mQuitButton;
    private WorkoutComponent mComponent;
    private SettingsComponent mSettingsComponent;
    /**
     * Index handed to ExerciseActivity when the workout starts; it stays 0 until
     * updateExerciseSelected sets it.
     */
    private int mExerciseSelected = 0;

    public WorkoutActivity() {
    }

    public static Intent getNewIntent(Context context) {
        return new Intent(context, WorkoutActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_workout);
        // Components, injection and attachView all run before super.onCreate, so mWorkoutPresenter
        // is set and attached for any base-class code run from there. A fresh component per
        // onCreate also means a recreated activity gets a fresh presenter.
        mComponent = DaggerWorkoutComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .workoutModule(new WorkoutModule(this))
                .build();
        mSettingsComponent = DaggerSettingsComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .settingsModule(new SettingsModule(this))
                .build();
        getWorkoutComponent().inject(this);
        mWorkoutPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    public WorkoutComponent getWorkoutComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        mWorkoutPresenter.getCurrentWorkout();
        mQuitButton.setVisibility(View.GONE);
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolBar.setNavigationIcon(R.drawable.ic_back);
            getSupportActionBar().setTitle("");
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.workout_fragment_container, WorkoutPreviewStreamingFragment.newInstance())
                .commit();
    }

    @Override
    public void onDestroy() {
        mWorkoutPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.start_workout)
    void startWorkout() {
        trackEvent(R.string.event_exercise_start);

        // Not subscribed opens the paywall. Subscribed with trainer audio persisted opens the
        // exercise screen with mExerciseSelected; without it, BottleActivity is started for a
        // result so onActivityResult can retry.
        if (mWorkoutPresenter.isSubscribed()) {
            // Stops playback in every streaming preview fragment before leaving the screen.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof WorkoutPreviewStreamingFragment) {
                    ((WorkoutPreviewStreamingFragment) fragment).stopPlayer();
                }
            }

            if (mWorkoutPresenter.isTrainerAudioPersisted()) {
                startActivityForResult(ExerciseActivity.getNewIntent(this, mExerciseSelected), 23543);
            } else {
                startActivityForResult(BottleActivity.getNewIntent(this, true, false, false), 23550);
            }
        } else {
            startActivity(PaywallActivity.newIntent(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow acts as back, so it first closes an open settings fragment; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request codes match those in startWorkout. RESULT_OK from the exercise screen also
        // closes this one. After BottleActivity returns, startWorkout runs again only if trainer
        // audio is now persisted, whatever the result code, so BottleActivity is not reopened in a
        // loop.
        if (requestCode == 23543) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == 23550 && mWorkoutPresenter.isTrainerAudioPersisted()) {
            startWorkout();
        }
    }

    @Override
    public SettingsComponent getSettingsComponent() {
        return mSettingsComponent;
    }

    @Override
    public void updateTitle(int workoutNumber) {
        mTitle.setText(getString(R.string.workout_title, workoutNumber));
        mTitle.setAllCaps(true);
    }

    @Override
    public void onSampleAudioReady() {
        // Start stays unclickable while sample audio loads and becomes clickable again here.
        mLoading.setVisibility(View.GONE);
        mStartButton.setClickable(true);
    }

    @Override
    public void onSampleAudioLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mStartButton.setClickable(false);
    }

    public void updatePreview() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof WorkoutPreviewStreamingFragment) {
                ((WorkoutPreviewStreamingFragment) fragment).updateExercises();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When settings are open, isSettingsShowing has already removed them and the press is
        // consumed; otherwise normal back handling runs.
        if (!isSettingsShowing()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.toolbar_settings)
    void showSettings() {
        // Works as a toggle: an open settings fragment is removed by the check and nothing is
        // added; otherwise a new one goes in.
        if (!isSettingsShowing()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.workout_fragment_container, SettingsFragment.newInstance(false, false))
                    .commit();
        }
    }

    /**
     * Besides checking, it removes the first SettingsFragment found in a committed transaction and
     * returns true; false means none was present and nothing changed.
     */
    private boolean isSettingsShowing() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        SettingsFragment settingsFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof SettingsFragment) {
                settingsFragment = (SettingsFragment) fragment;
                break;
            }
        }
        if (settingsFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(settingsFragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Stored only; it takes effect on the next workout start.
     */
    public void updateExerciseSelected(int exerciseSelected) {
        mExerciseSelected = exerciseSelected;
    }
}
