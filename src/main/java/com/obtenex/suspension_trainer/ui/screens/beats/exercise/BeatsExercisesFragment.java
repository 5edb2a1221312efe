/*
 * Shows the details of one audio workout and starts it. onCreateView injects the presenter through
 * a Dagger component, binds the views and attaches itself to the presenter. initializeUi, the base
 * fragment's hook, asks the presenter to load the workout using the ids from the arguments. The
 * presenter answers through addAudioExercise or onDataError, and both set mRecyclerReady. That
 * flag, together with mClicked, decides whether the start button and the toolbar back arrow
 * respond. Start opens the player for a result, or the paywall for non-subscribers, and an OK
 * result from the player makes the host activity go back.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.player.BeatsWorkoutPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;

import javax.inject.Inject;

public class BeatsExercisesFragment extends ObtenexFragment implements BeatsExerciseContract.View {

    /**
     * Filled by inject() in onCreateView, so it is null before that call and must not be used
     * earlier.
     */
    @Inject
    BeatsExercisePresenter mPresenter;

    @BindView(R.id.fragment_beat_exercise_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_beat_exercise_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.fragment_beat_exercises_cirlce)
    ImageView mCircle;
    @BindView(R.id.fragment_beat_exercises_difficulty)
    TextView mDifficulty;
    @BindView(R.id.fragment_beat_exercises_time)
    TextView mTime;
    @BindView(R.id.fragment_beat_exercises)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_beat_exercises_background)
    SimpleDraweeView mBackground;
    @BindView(R.id.fragment_beat_exercises_trainer)
    TextView mTrainer;
    @BindView(R.id.fragment_beat_exercises_genre)
    TextView mGenre;

    /**
     * Stays null until addAudioExercise succeeds, and also after onDataError.
     */
    private AudioWorkout mAudioWorkout;
    /**
     * Set false in initializeUi and true once the presenter has answered, whether with data or
     * with an error; start and back are ignored until then.
     */
    private boolean mRecyclerReady;
    /**
     * Guards against double taps on start or back; it is reset in onResume, so the buttons work
     * again after returning from the player or the paywall.
     */
    private boolean mClicked;

    /**
     * Request code for the player activity, matched in onActivityResult.
     */
    public static final int BEATS_AUDIO_PLAYER = 5000;

    /**
     * The category id is stored under "beats_workout_id" and the audio id under "beats_audio_id";
     * every later lookup reads the same keys.
     */
    public static BeatsExercisesFragment newInstance(String categoryId, String audioWorkoutId) {
        Bundle bundle = new Bundle();
        bundle.putString("beats_audio_id", audioWorkoutId);
        bundle.putString("beats_workout_id", categoryId);
        BeatsExercisesFragment fragment = new BeatsExercisesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beats_exercises, container, false);
        // The module gets this fragment and the host activity; the cast throws ClassCastException
        // unless the host is an ObtenexActivity.
        DaggerBeatsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .beatsModule(new BeatsModule(this,(ObtenexActivity) getActivity()))
                .build()
                .inject(this);
        // The Unbinder is handed to the base fragment, which owns releasing the bindings.
        setUnbinder(ButterKnife.bind(this, view));
        // Attached after binding, so presenter callbacks find the view fields set.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerReady = false;
        setToolbar();
        // The result arrives asynchronously or synchronously through addAudioExercise or
        // onDataError.
        mPresenter.getAudioExercise(getArguments().getString("beats_workout_id"), getArguments().getString("beats_audio_id"));
        mBackground.setImageURI(mPresenter.getBackgroundImage(getArguments().getString("beats_workout_id")));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @OnClick(R.id.fragment_beat_exercises_start)
    void onStartClick() {
        // With a null workout a subscriber is blocked, because the player needs the workout; a
        // non-subscriber still goes on to the paywall.
        if(mClicked || !mRecyclerReady || (mAudioWorkout == null && mPresenter.isSubscribed())) return;
        mClicked = true;
        if (mPresenter.isSubscribed()) {
            startActivityForResult(BeatsWorkoutPlayerActivity.getNewIntent(getContext(), mAudioWorkout, getArguments().getString("beats_workout_id")), BEATS_AUDIO_PLAYER);
        } else {
            startActivity(PaywallActivity.newIntent(getContext()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the player pops this screen; cancelling or any other code leaves
        // the user here.
        if(requestCode == BEATS_AUDIO_PLAYER && resultCode == Activity.RESULT_OK) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void addAudioExercise(AudioWorkout audioWorkout) {
        // Any exception while filling the views, including a null skill level reaching the switch,
        // is logged with both ids and the host activity is finished.
        try {
            mAudioWorkout = audioWorkout;
            mToolbarTitle.setText(audioWorkout.getName());
            mDifficulty.setText(String.valueOf(audioWorkout.getSkillLevel()));
            // BEG maps to green, INT to yellow and ADV to red; any other level leaves the dot as
            // laid out.
            switch (audioWorkout.getSkillLevel()) {
                case BEG:
                    mCircle.setImageResource(R.drawable.dot_green);
                    break;
                case INT:
                    mCircle.setImageResource(R.drawable.dot_yellow);
                    break;
                case ADV:
                    mCircle.setImageResource(R.drawable.dot_red);
                    break;
            }
            // Each line formats a string resource with a single workout value, using the default
            // locale.
            mTime.setText(String.format(getContext().getString(R.string.beat_duration), audioWorkout.getDurationMinutes()));
            mGenre.setText(String.format(getContext().getString(R.string.beat_genre), audioWorkout.getGenre()));
            mTrainer.setText(String.format(getContext().getString(R.string.beat_trainer), audioWorkout.getTrainerName()));
            // The adapter renders the workout's step list, one row per step.
            BeatsExerciseRecyclerAdapter adapter = new BeatsExerciseRecyclerAdapter(getContext(), audioWorkout.getAudioWorkoutSteps());
            mRecyclerView.setAdapter(adapter);
            mRecyclerReady = true;
        }catch(Exception e){
            Crashlytics.log("Change image exception. Workout: " + getArguments().getString("beats_workout_id") + " AudioId: " + getArguments().getString("beats_audio_id"));
            if(getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDataError() {
        // Unblocks the buttons even without data, so the user can still go back or reach the
        // paywall.
        mRecyclerReady = true;
    }

    private void setToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set after finish(), which blocks a second tap while the activity is
                // closing.
                if(mClicked || !mRecyclerReady) return;
                getActivity().finish();
                mClicked = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables start and back each time the screen becomes visible again.
        mClicked = false;
    }
}
