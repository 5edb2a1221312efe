/*
 * Runs a workout session. It builds the exercise and settings Dagger components, attaches the
 * presenter, sets the orientation from the settings and then asks the presenter for the workout
 * media. Once audio is set, the exercises are fetched and an ExerciseNavigationController walks
 * the screens from the selected exercise, with audio completions forwarded to it. showRest only
 * creates a rest, which is shown at the next showTransition; without one, showTransition starts
 * the transition. The settings fragment is overlaid on request and closed by back.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseNavigationController;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestFragment;
import com.obtenex.suspension_trainer.ui.screens.settings.DaggerSettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsModule;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.AbstractSettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

import javax.inject.Inject;

/**
 * The workout player: one screen per set of each exercise, with the rests between them and the settings over them
 */
public class ExerciseActivity extends AbstractSettingsActivity implements ExerciseContract.View,
        ExerciseUpdateListener, AudioListener {
    /**
     * Extra holding the index of the exercise to start at; a missing extra means 0.
     */
    private static final String EXTRA_EXERCISE_SELECTED = "exerciseSelected";

    @Inject
    ExerciseContract.Presenter mPresenter;

    @BindView(R.id.exercise_progress)
    TextView mProgress;
    @BindView(R.id.exercise_settings_view)
    View mSettingsView;

    private ExerciseComponent mComponent;
    private SettingsComponent mSettingsComponent;
    /**
     * Created once the exercises arrive; while it is null, onAudioSet keeps requesting them.
     */
    private ExerciseNavigationController mController;
    /**
     * A rest that is waiting to be shown or is on screen; null when no rest is due.
     */
    private RestFragment mRestFragment;
    private SettingsFragment mSettingsFragment;

    public static Intent getNewIntent(Context context, int exerciseSelected) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra(EXTRA_EXERCISE_SELECTED, exerciseSelected);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ObtenexActivity defers this until super.onCreate has run.
        setContentView(R.layout.activity_exercise);
        mComponent = DaggerExerciseComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .exerciseModule(new ExerciseModule(this))
                .build();
        mSettingsComponent = DaggerSettingsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .settingsModule(new SettingsModule(this))
                .build();
        mComponent.inject(this);
        mPresenter.attachView(this);
        // Landscape when the settings ask for it, portrait otherwise.
        setRequestedOrientation(mPresenter.getSettingsLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs last so the components, the injected presenter and the pending layout are all in
        // place when the base classes set up the screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // Runs from onPostCreate, once the layout is bound.
        mPresenter.setExerciseMedia(this);
    }

    public ExerciseComponent getExerciseComponent() {
        return mComponent;
    }

    @Override
    protected SettingsComponent getSettingsComponent() {
        return mSettingsComponent;
    }

    @Override
    protected void onDestroy() {
        // The media is cleared and the presenter detached before super.onDestroy unbinds the
        // views.
        mPresenter.clearExerciseMedia();
        mPresenter.detachView();
        super.onDestroy();
    }

    // ***** WORKOUT MEDIA *****

    @Override
    public void onAudioSet() {
        // Each audio sequence can report onAudioSet; only the calls that arrive before the
        // controller exists ask for the exercises.
        if (mController == null) {
            mPresenter.getExercises();
        }
    }

    @Override
    public void onAudioComplete() {
        mController.onAudioComplete();
    }

    /**
     * Starts the player at the first set of the exercise selected on the workout screen
     */
    @Override
    public void initController(List<ExerciseGroupExercise> exercises) {
        int exerciseSelected = getIntent().getIntExtra(EXTRA_EXERCISE_SELECTED, 0);
        int startPosition = 0;
        // Each exercise before the selected one takes max(1, sets) screens. Example: sets of 3, 0
        // and 2 with exercise 2 selected give 3 + 1 = 4, which is the first set of the third
        // exercise.
        for (int index = 0; index < exerciseSelected; index++) {
            startPosition += Math.max(1, exercises.get(index).getNumSets());
        }
        mController = new ExerciseNavigationController(getSupportFragmentManager(), exercises, this, startPosition);
        mController.startFlow();
    }

    // ***** EXERCISE UPDATES *****

    /**
     * The next set's screen is set: shows the rest first if one is due, otherwise starts the set's transition
     */
    @Override
    public void showTransition(TransitionScreenType type, int exercisePosition) {
        // Finishes pending fragment transactions so the set's screen is in place before a rest is
        // added over it.
        getSupportFragmentManager().executePendingTransactions();
        if (mRestFragment != null) {
            // commitNow adds the rest at once, and allowing state loss lets the add run after the
            // state is saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.exercise_rest_view, mRestFragment)
                    .commitNowAllowingStateLoss();
        } else {
            mController.showTransition();
        }
    }

    @Override
    public void showRest(int previousExercise, int nextExercise) {
        // Only creates the rest; it appears at the next showTransition, so showRest must come
        // before it.
        mRestFragment = RestFragment.newInstance(previousExercise, nextExercise);
    }

    /**
     * Removes the rest screen and starts the transition into the next set
     */
    public void onRestFinished() {
        if (mRestFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mRestFragment).commitAllowingStateLoss();
            mRestFragment = null;
            // Starts the transition that the rest held back.
            mController.showTransition();
        }
    }

    @Override
    public void updateTitle(int position, int total) {
        mProgress.setText(getString(R.string.exercise_progress, position, total));
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMissingExercises() {
        Toast.makeText(this, R.string.exercise_missing, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onFinishWorkout() {
        // RESULT_OK tells the caller the workout was completed.
        setResult(RESULT_OK);
        finish();
    }

    // ***** SETTINGS *****

    public void onSettingsClicked() {
        // A second click while the settings are open does nothing.
        if (mSettingsFragment == null) {
            mSettingsFragment = SettingsFragment.newInstance(true, true);
            mSettingsView.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.exercise_settings_view, mSettingsFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the settings overlay first and leaves the screen only when no overlay is
        // open.
        if (mSettingsFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mSettingsFragment).commit();
            mSettingsFragment = null;
            mSettingsView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
