/*
 * Runs the rest screen between two exercise indices passed as arguments. onCreateView injects the
 * presenter from the host ExerciseActivity's component, binds views and attaches; initializeUi
 * asks for the rest, and the presenter calls back startRest, which shows the next exercise and
 * runs a countdown. When it ends or skip is tapped, the timer is cancelled and the activity's
 * onRestFinished is called.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The rest between two exercises: counts the rest down with the trainer's rest audio, then hands back to the player
 */
public class RestFragment extends ObtenexFragment implements RestContract.View {
    private static final String ARG_PREVIOUS_EXERCISE = "previousExercise";
    private static final String ARG_NEXT_EXERCISE = "nextExercise";

    @Inject
    RestContract.Presenter mPresenter;

    @BindView(R.id.rest_time)
    TextView mTime;
    @BindView(R.id.rest_next)
    TextView mNext;

    private CountDownTimer mTimer;

    public static RestFragment newInstance(int previousExercise, int nextExercise) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PREVIOUS_EXERCISE, previousExercise);
        bundle.putInt(ARG_NEXT_EXERCISE, nextExercise);
        RestFragment fragment = new RestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rest, container, false);
        ((ExerciseActivity) getActivity()).getExerciseComponent().inject(this);
        setUnbinder(ButterKnife.bind(this, view));
        mPresenter.attachView(this);
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        mPresenter.getRest(getArguments().getInt(ARG_PREVIOUS_EXERCISE), getArguments().getInt(ARG_NEXT_EXERCISE));
    }

    @Override
    public void startRest(int seconds, String nextExerciseName) {
        mNext.setText(getString(R.string.rest_next, nextExerciseName));
        showTime(seconds);
        mTimer = new CountDownTimer(seconds * 1000L, 250) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds, ticking every 250 ms: 4,200 ms
                // gives (4200 + 999) / 1000 = 5, and 3,000 ms gives 3.
                showTime((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                skipRest();
            }
        };
        mTimer.start();
    }

    private void showTime(int seconds) {
        // Formats as minutes and zero-padded seconds: 75 gives 1:15, 9 gives 0:09.
        mTime.setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
    }

    @OnClick(R.id.rest_skip)
    void skipRest() {
        // Shared by the skip button and the timer's onFinish; cancelling first stops further ticks
        // once the activity takes over.
        mTimer.cancel();
        ((ExerciseActivity) getActivity()).onRestFinished();
    }

    @Override
    public void onDestroyView() {
        // Cancels before the views go away so no tick writes to an unbound label, and clears the
        // rest audio so it stops with the screen.
        mTimer.cancel();
        mPresenter.clearRestAudio();
        mPresenter.detachView();
        super.onDestroyView();
    }
}
