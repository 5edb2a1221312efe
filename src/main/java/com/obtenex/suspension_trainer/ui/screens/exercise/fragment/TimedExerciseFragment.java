/*
 * Runs a timed exercise by animating a ProgressBar whose maximum is the exercise length in
 * milliseconds. Each animation runs linearly from the current progress to the maximum, and its
 * duration equals the milliseconds left, so one progress unit passes per millisecond. The update
 * listener works out the remaining time, refreshes the timer text and starts a landscape colour
 * fade near the end. It also plays countdown audio for the last three seconds and, for repeating
 * exercises, switch audio at the halfway point. Pausing sets mIsTimerPaused before cancelling, so
 * the end callback does not finish the exercise. Resuming starts a new animation from the bar's
 * current progress.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;
import com.obtenex.suspension_trainer.utils.AnimationUtils;

import java.util.Locale;

public class TimedExerciseFragment extends BaseExerciseFragment implements ExerciseFragmentContract.View  {

    /**
     * Start and end colours for the landscape timer's colour fade.
     */
    @BindColor(R.color.action_main) protected int mActionBlue;
    @BindColor(R.color.exercise_text_paused) protected int mPauseGray;

    @BindView(R.id.exercise_timed_progress) ProgressBar mProgressBar;

    /**
     * Nullable views belong to either the standard layout or the landscape layout, and every use
     * checks for null first.
     */
    @Nullable @BindView(R.id.exercise_time_full) TextView mTimeFull;
    @Nullable @BindView(R.id.exercise_seconds) TextView mSecondsText;

    @Nullable @BindView(R.id.exercise_time_remaining) TextView mTimeSecondsOnly;

    @Nullable @BindView(R.id.exercise_time_full_landscape) TextView mTimeFullLandscape;
    @Nullable @BindView(R.id.exercise_timed_landscape_pause) TextView mPauseLandscape;


    private ObjectAnimator mProgressAnimation;
    private ValueAnimator mTextColorAnimation;
    /**
     * Play time of the colour fade, saved when pausing, so a restarted fade can seek back to where
     * it was.
     */
    private long mCurrentPlayTime;
    /**
     * mIsCountingDown is true from startCountdownTimer until setCountdownDone and keeps the
     * landscape pause button out of the overlay crossfades. mIsTimerPaused stops a cancelled
     * progress animation from ending the exercise.
     */
    private boolean mIsCountingDown, mIsTimerPaused;

    public static TimedExerciseFragment newInstance(int position, int setNumber, int totalSets) {
        Bundle bundle = new Bundle();
        TimedExerciseFragment timedExerciseFragment = new TimedExerciseFragment();
        bundle.putInt("exercisePosition", position);
        bundle.putInt("exerciseSetNumber", setNumber);
        bundle.putInt("exerciseSetTotal", totalSets);
        timedExerciseFragment.setArguments(bundle);
        return timedExerciseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_timed_fragment, container, false);
        ExerciseComponent exerciseComponent = getComponent();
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
        // The duration is not requested during a transition; onTransitionFinished requests it
        // instead.
        if (!mIsTransitioning) {
            mPresenter.getDurationTime();
        }
        clearProgress();
    }

    @Override
    protected void startCountdownTimer() {
        // The flag is set before the base countdown starts, so overlay crossfades during the
        // countdown already see it.
        mIsCountingDown = true;

        if (mSecondsText != null && mTimeSecondsOnly != null && mTimeFull != null) {
            mSecondsText.setTextColor(mTransparent);
            mTimeSecondsOnly.setTextColor(mTransparent);
            mTimeFull.setTextColor(mTransparent);
        }

        if (mPauseLandscape != null) {
            mPauseLandscape.setVisibility(View.GONE);
            mPauseLandscape.setClickable(false);
        }
        super.startCountdownTimer();
    }

    @Override
    protected void setCountdownDone() {
        // The time texts get back the mTextBlack colour that startCountdownTimer replaced with
        // mTransparent.
        mIsCountingDown = false;

        if (mSecondsText != null && mTimeSecondsOnly != null && mTimeFull != null) {
            mSecondsText.setTextColor(mTextBlack);
            mTimeSecondsOnly.setTextColor(mTextBlack);
            mTimeFull.setTextColor(mTextBlack);
        }

        // The landscape pause button is shown only if the options overlay is visible.
        if (mOverlayOptions != null && mOverlayOptions.getVisibility() == View.VISIBLE) {
            showLandscapePauseButton();
        }

        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.pause);
        }

        // The progress animation first starts here, when the countdown ends, running from the
        // bar's current progress.
        resumeProgressAnimation();
        super.setCountdownDone();
    }

    private void stopProgressAnimation() {
        // The flag must be set before clearAnimations. Cancelling an Animator also calls
        // onAnimationEnd, which would otherwise finish the exercise.
        mIsTimerPaused = true;
        mProgressBar.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.timer_progress_paused));
        if (mTextColorAnimation != null) {
            // The fade's position is read before it is cancelled.
            mCurrentPlayTime = mTextColorAnimation.getCurrentPlayTime();
        }
        clearAnimations();
    }

    private void resumeProgressAnimation() {
        mIsTimerPaused = false;
        // For example, with a maximum of 30000 and progress at 12000, the new animation runs for
        // 18000 ms.
        animateProgress(mProgressBar.getProgress(), mProgressBar.getMax());
    }

    private void showLandscapePauseButton() {
        if (mPauseLandscape != null) {
            mPauseLandscape.setVisibility(View.VISIBLE);
            mPauseLandscape.setClickable(true);
            mPauseLandscape.setAlpha(1.0f);
        }
    }

    private void animateProgress(int progress, int maxProgress) {
        mProgressBar.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.timer_progress_active));

        mProgressAnimation = ObjectAnimator.ofInt(
                mProgressBar,
                "progress",
                progress,
                maxProgress);
        // The duration equals the remaining units, which makes progress advance one unit per
        // millisecond.
        mProgressAnimation.setDuration(maxProgress - progress);
        mProgressAnimation.setInterpolator(new LinearInterpolator());
        mProgressAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {/*do nothing*/}

            @Override
            public void onAnimationEnd(Animator animator) {
                // This is reached both on natural completion and after a cancel; only the unpaused
                // case finishes the exercise.
                if (!mIsTimerPaused) {
                    finishExercise();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {/*do nothing*/}

            @Override
            public void onAnimationRepeat(Animator animator) {/*do nothing*/}
        });

        // Records which audio cues have played. A new array is made for each animateProgress call,
        // so the marks last only for one run.
        SparseBooleanArray hasFinishedAudioForSecond = new SparseBooleanArray();

        mProgressAnimation.addUpdateListener(animation -> {
            // The remaining milliseconds of this run, which is also the exercise's total remaining
            // time.
            long currTimeMilli = animation.getDuration() - animation.getCurrentPlayTime();
            // Rounds up to whole seconds; for example, 74999 ms gives 75 s, shown as 1:15.
            long currTimeSeconds = (currTimeMilli / 1000) + 1;
            long remainingMinutes = currTimeSeconds / 60;
            long remainingSeconds = currTimeSeconds % 60;

            // skip text updates during the first second
            if (currTimeMilli < animation.getDuration() - 1000) {
                updateTimerText((int)remainingMinutes, (int)remainingSeconds);


                // start color transition
                if (mTimeFullLandscape != null && currTimeMilli <= maxProgress / 10) {
                    boolean animationNotStarted = mTextColorAnimation == null || !mTextColorAnimation.isRunning();
                    if (animationNotStarted) {
                        startTextTransition((int)currTimeMilli);
                    }
                }
            }

            // countdown audio
            if (currTimeMilli < 3000) {
                // Covers seconds 0 to 2, which announce 3, 2 and 1, each once per run.
                int currSecond = (int) currTimeMilli / 1000;
                if (!hasFinishedAudioForSecond.get(currSecond)) {
                    mPresenter.playRemainingAudio(currSecond + 1);
                    hasFinishedAudioForSecond.append(currSecond, true);
                }
            }

            // auto switch audio
            if (mPresenter.getIsRepeating(mExercisePosition) &&
                    currTimeMilli < maxProgress / 2 &&
                    !hasFinishedAudioForSecond.get(4)) {
                mPresenter.playSwitchAudio();
                hasFinishedAudioForSecond.append(4, true);
            }
        });
        mProgressAnimation.start();
    }

    private void startTextTransition(int currTimeMilli) {
        // The fade is built only once, and its duration is the time left when it first starts.
        // Later calls restart that same animator and seek it to the saved play time.
        if (mTextColorAnimation == null) {
            mTextColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), mActionBlue, mPauseGray);
            mTextColorAnimation.setDuration(currTimeMilli);
            mTextColorAnimation.addUpdateListener(animator -> {
                if (mTimeFullLandscape != null) {
                    mTimeFullLandscape.setTextColor((Integer) animator.getAnimatedValue());
                }
            });
        }
        mTextColorAnimation.start();
        if (mCurrentPlayTime > 0) {
            mTextColorAnimation.setCurrentPlayTime(mCurrentPlayTime);
        }
    }


    @Override
    public void setTimerLength(int milliseconds) {
        if (mPresenter.getIsRepeating(mExercisePosition)) {
            // Repeating exercises run twice as long; for example, 30000 ms becomes a maximum of
            // 60000.
            milliseconds *= 2;
        }
        mProgressBar.setMax(milliseconds);
    }

    @Override
    public void loadTimerText(int remainingMinutes, int remainingSeconds) {
        // Doubles the time with one carry, which is enough because the doubled seconds stay below
        // 120. For example, 0:45 becomes 0:90 and then 1:30, and 1:45 becomes 3:30.
        if (mPresenter.getIsRepeating(mExercisePosition)) {
            remainingMinutes *= 2;
            remainingSeconds *= 2;
            if (remainingSeconds >= 60) {
                remainingSeconds %= 60;
                remainingMinutes++;
            }
        }
        updateTimerText(remainingMinutes, remainingSeconds);
    }

    private void updateTimerText(int minutes, int seconds) {
        // landscape layout
        if (mTimeFullLandscape != null) {
            // The landscape timer always shows minutes and seconds, both zero-padded.
            mTimeFullLandscape.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

            // standard layout
        } else if (mSecondsText != null && mTimeSecondsOnly != null && mTimeFull != null) {
            // The standard layout shows m:ss while a minute or more remains, and otherwise a bare
            // seconds count with a plural label. During a transition the text still updates, but
            // nothing is made visible.
            if (minutes != 0) {
                if (!mIsTransitioning) {
                    mTimeFull.setVisibility(View.VISIBLE);
                }
                mTimeFull.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
                mTimeSecondsOnly.setVisibility(View.GONE);
                mSecondsText.setVisibility(View.GONE);
            } else {
                mTimeFull.setVisibility(View.GONE);
                if (!mIsTransitioning) {
                    mTimeSecondsOnly.setVisibility(View.VISIBLE);
                }
                if (!mIsTransitioning) {
                    mSecondsText.setVisibility(View.VISIBLE);
                }
                mTimeSecondsOnly.setText(String.valueOf(seconds));
                mSecondsText.setText(getResources().getQuantityText(R.plurals.second, seconds));
            }
        }
    }

    @Override
    void goToNext() {
        // The bar is reset before moving, so the next exercise does not inherit this progress.
        clearProgress();
        super.goToNext();
    }

    @Override
    void goToPrevious() {
        clearProgress();
        super.goToPrevious();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment reached by skipping shows the play icon in portrait. In landscape it hides
        // the pause button and labels the landscape button "resume".
        if (mFromSkip) {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mPauseButton.setImageResource(R.drawable.play);
            } else {
                mPauseButton.setVisibility(View.GONE);
                if (mPauseLandscape != null) {
                    mPauseLandscape.setText(R.string.settings_resume);
                }
            }

        }
    }

    private void clearProgress() {
        // The reset to zero is posted, so it runs later on this thread's message queue. The null
        // check covers the bar having been unbound in the meantime. The saved fade time is cleared
        // at once.
        new Handler().post(() -> {
            if (mProgressBar != null) {
                mProgressBar.setProgress(0);
            }
        });
        mCurrentPlayTime = 0;
    }

    @Override
    protected void toggleIsPaused() {
        // The guard keeps an already-paused timer from being stopped again and from overwriting
        // the saved fade time.
        if (!mIsTimerPaused && mProgressAnimation != null) {
            stopProgressAnimation();
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.settings_resume);
        }
        super.toggleIsPaused();
    }

    @Override
    protected void pause() {
        if (!mIsTimerPaused && mProgressAnimation != null) {
            stopProgressAnimation();
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.settings_resume);
        }
        super.pause();
    }

    @Override
    public void onSwitchAudioReady() {
        // do nothing
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearProgress();
    }

    @Override
    protected void overlayCrossfadeOut() {
        // During the countdown the landscape pause button is left alone in both directions.
        if (mPauseLandscape != null && !mIsCountingDown) {
            AnimationUtils.fadeOut(mPauseLandscape, FADE_DURATION, null);
            mPauseLandscape.setClickable(false);
        }
        super.overlayCrossfadeOut();
    }

    @Override
    protected void overlayCrossfadeIn() {
        if (!mIsCountingDown) {
            showLandscapePauseButton();
        }
        super.overlayCrossfadeIn();
    }

    @Override
    protected void clearAnimations() {
        if (mProgressAnimation != null) {
            // Cancelling also fires onAnimationEnd, which finishes the exercise unless
            // mIsTimerPaused is set.
            mProgressAnimation.cancel();
        }
        if (mTextColorAnimation != null) {
            mTextColorAnimation.cancel();
        }
    }

    @Override
    protected void hideMidText() {
        if (mSecondsText != null) {
            mSecondsText.setVisibility(View.GONE);
        }
        if (mTimeSecondsOnly != null) {
            mTimeSecondsOnly.setVisibility(View.GONE);
        }
        if (mTimeFull != null) {
            mTimeFull.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRepsText(int reps) {
        // no reps in timed exercises
    }

    @Optional
    @OnClick(R.id.exercise_timed_landscape_pause)
    void pauseLandscapeTimer() {
        toggleIsPaused();
    }

    @Override
    public void onTransitionFinished() {
        super.onTransitionFinished();
        // Requests the duration that initializeUi skipped while the transition was running.
        mPresenter.getDurationTime();
    }

}
