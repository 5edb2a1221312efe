/*
 * Shows an exercise counted in repetitions, which the user ends by tapping a done or finish
 * button. newInstance stores the exercise position and set numbers in the arguments. onCreateView
 * injects the fragment, binds its views and attaches it to the presenter. initializeUi asks the
 * presenter for the rep count, and setRepsText displays a count. While the inherited countdown
 * runs, the done button is hidden and the rep text is made transparent. setCountdownDone restores
 * them and picks the button that ends the exercise. The timer and animation callbacks of the view
 * contract do nothing here.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;

public class TapExerciseFragment extends BaseExerciseFragment implements ExerciseFragmentContract.View  {

    /**
     * The done button is the only required view. The other three may be absent from the inflated
     * layout, so every use of them checks for null first.
     */
    @BindView(R.id.exercise_tap_done_button) TextView mDoneButton;

    @Nullable
    @BindView(R.id.exercise_tap_finish_button) TextView mFinishButton;

    @Nullable
    @BindView(R.id.exercise_tap_number_reps) TextView mNumRepsText;

    @Nullable
    @BindView(R.id.exercise_tap_reps) TextView mRepsText;

    /**
     * Creates a new Fragment instance.
     *
     * @param position the exercise's position in the workout
     * @return an instance of the TapExerciseFragment
     */
    public static TapExerciseFragment newInstance(int position, int setNumber, int totalSets) {
        // The values go into the arguments bundle under fixed keys, so they are restored if
        // Android re-creates the fragment.
        Bundle bundle = new Bundle();
        TapExerciseFragment tapExerciseFragment = new TapExerciseFragment();
        bundle.putInt("exercisePosition", position);
        bundle.putInt("exerciseSetNumber", setNumber);
        bundle.putInt("exerciseSetTotal", totalSets);
        tapExerciseFragment.setArguments(bundle);
        return tapExerciseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_tap_fragment, container, false);
        ExerciseComponent exerciseComponent = getComponent();
        // Injection, view binding and presenter attachment happen only when a component is
        // available. Binding runs before attachView, so the bound views exist by the time the
        // presenter holds this view.
        if (exerciseComponent != null) {
            exerciseComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        super.initializeUi(view);
        // Requests the rep count from the presenter after the base setup has run.
        mPresenter.getReps();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment reached by skipping that is shown in landscape does not show the inherited
        // pause button.
        if (mFromSkip && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mPauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadTimerText(int minutes, int seconds) {
        // no timer to load in this fragment type
    }

    @Override
    protected void clearAnimations() {
        // no animations to clear in this fragment type
    }


    @Override
    public void setTimerLength(int milliseconds) {
        // no timer to set in this fragment type
    }

    @Override
    protected void startCountdownTimer() {
        super.startCountdownTimer();

        // Hiding the done button during the countdown stops the exercise from being ended before
        // it starts. The rep texts are recoloured rather than hidden, so they keep their place in
        // the layout.
        mDoneButton.setVisibility(View.GONE);

        if (mNumRepsText != null && mRepsText != null) {
            mNumRepsText.setTextColor(mTransparent);
            mRepsText.setTextColor(mTransparent);
        }
    }

    @Override
    protected void setCountdownDone() {
        mPauseButton.setVisibility(View.GONE);
        // On the last exercise, a layout with a dedicated finish button shows that button.
        // Otherwise the done button is reused and relabelled with the finish-workout text.
        if (isLastExercise()) {
            if (mFinishButton != null) {
                mFinishButton.setVisibility(View.VISIBLE);
            } else {
                mDoneButton.setVisibility(View.VISIBLE);
                mDoneButton.setText(R.string.finish_workout);
            }

        } else {
            mDoneButton.setVisibility(View.VISIBLE);
        }


        // The rep texts get back the mTextBlack colour that startCountdownTimer replaced with
        // mTransparent.
        if (mNumRepsText != null && mRepsText != null) {
            mNumRepsText.setTextColor(mTextBlack);
            mRepsText.setTextColor(mTextBlack);
        }
        super.setCountdownDone();
    }

    @Override
    public void setRepsText(int reps) {
        if (mNumRepsText != null) {
            // Repeating exercises show double the count; for example, a count of 10 is displayed
            // as 20.
            if (mPresenter.getIsRepeating(mExercisePosition)) {
                reps *= 2;
            }
            mNumRepsText.setText(String.valueOf(reps));
        }
    }

    @Override
    public void onSwitchAudioReady() {
        // do nothing
    }

    /**
     * Hides the rep texts and the done button. onTransitionFinished brings back only the two
     * texts; the done button reappears through setCountdownDone.
     */
    @Override
    protected void hideMidText() {
        if (mNumRepsText != null) {
            mNumRepsText.setVisibility(View.GONE);
        }
        if (mRepsText != null) {
            mRepsText.setVisibility(View.GONE);
        }
        if (mDoneButton != null) {
            mDoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the base transition handling first, then makes the rep texts visible again.
     */
    @Override
    public void onTransitionFinished() {
        super.onTransitionFinished();
        if (mNumRepsText != null) {
            mNumRepsText.setVisibility(View.VISIBLE);
        }
        if (mRepsText != null) {
            mRepsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both buttons end the exercise in the same way. The finish handler is marked optional because
     * its view may not exist in the layout.
     */
    @OnClick(R.id.exercise_tap_done_button)
    void tapDone() {
        finishExercise();
    }

    @Optional
    @OnClick(R.id.exercise_tap_finish_button)
    void tapFinish() {
        finishExercise();
    }
}
