/*
 * Plays an audio workout and shows the content of each timed step over a blurred copy of the
 * category background, keeping the shown step in line with the playback position. The workout and
 * category id come from the arguments. Dagger supplies the presenter, and the fragment starts it
 * with the workout's audio URL. The contract methods set the seekbar range, progress, times and
 * play/pause icon, and hand a position to updateImage, which compares it with the step bounds in
 * seconds. All controls and the toolbar back arrow stay inert until audioPrepared clears mClicked.
 * onStop pauses the media and onDestroy stops it.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.AudioStep;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

public class BeatsWorkoutPlayerFragment extends ObtenexFragment implements BeatsWorkoutPlayerContract.View {

    @BindView(R.id.fragment_beat_workout_player_seekbar)
    SeekBar mSeekBar;

    @BindView(R.id.fragment_beat_workout_player_back)
    ImageView mBack;

    @BindView(R.id.fragment_beat_workout_player_forward)
    ImageView mForward;

    @BindView(R.id.fragment_beat_workout_player_background)
    SimpleDraweeView mBackground;

    @BindView(R.id.fragment_beat_workout_player_image_step)
    SimpleDraweeView mStepImage;

    @BindView(R.id.fragment_beat_workout_player_text_step)
    TextView mStepText;

    @BindView(R.id.fragment_beat_workout_player_time_elapsed)
    TextView mTimeElapsed;

    @BindView(R.id.fragment_beat_workout_player_time_left)
    TextView mTimeLeft;

    @BindView(R.id.fragment_beat_workout_player_play)
    ImageView mPlay;

    @BindView(R.id.fragment_beat_workout_player_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fragment_beat_workout_player_toolbar_title)
    TextView mTitle;

    @BindView(R.id.fragment_beat_workout_player_blur)
    ImageView mBlur;

    @Inject
    public BeatsWorkoutPlayerPresenter mPresenter;

    /**
     * Workout read from the arguments; its step list must not be empty, because onCreateView reads
     * index 0 at once.
     */
    private AudioWorkout mSteps;
    /**
     * Index of the step whose time window updateImage is tracking; it is only moved to indices
     * found inside the step list.
     */
    private int mCurrentStep;
    /**
     * End of the current step in total seconds (minutes * 60 + seconds); for example, an end of
     * 2:15 gives 135.
     */
    private int mCurrentTimeBound;
    /**
     * Set once the current step's content is faded in, so later positions in the same window don't
     * load it again; cleared each time mCurrentStep moves.
     */
    private boolean mImageSet = false;

    /**
     * Gate for the play, back, forward and toolbar back actions: set in initializeUi and cleared
     * only in audioPrepared, so taps made before the player is ready are ignored.
     */
    private boolean mClicked;

    /**
     * The keys written here are read back in onCreateView, initializeUi and the error path of
     * updateImage.
     */
    public static BeatsWorkoutPlayerFragment newInstance(AudioWorkout steps, String categoryId) {
        Bundle args = new Bundle();
        args.putSerializable("beats_workout_steps", steps);
        args.putString("beats_workout_id", categoryId);
        BeatsWorkoutPlayerFragment fragment = new BeatsWorkoutPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beats_workout_player, container, false);

        // Injection runs before attachView below; the host activity must be an ObtenexActivity or
        // this cast throws.
        DaggerBeatsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .beatsModule(new BeatsModule(this, (ObtenexActivity) getActivity()))
                .build()
                .inject(this);

        // Starts on the first step and seeds its end bound, so the first call to updateImage has a
        // window to compare against.
        mSteps = (AudioWorkout) getArguments().get("beats_workout_steps");
        mCurrentStep = 0;

        mCurrentTimeBound = minutesToSeconds(mSteps.getAudioWorkoutSteps().get(mCurrentStep).getTimeEndMinutes())
                + mSteps.getAudioWorkoutSteps().get(mCurrentStep).getTimeEndSeconds();

        setUnbinder(ButterKnife.bind(this, view));

        mPresenter.attachView(this);
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        mClicked = true;
        mSeekBar.setEnabled(false);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBackground.setImageURI(mPresenter.getBackgroundImage(getArguments().getString("beats_workout_id")));
        setToolbar();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            // Touching the thumb notifies the presenter, and releasing it passes the seekbar
            // itself to the presenter.
            public void onStartTrackingTouch(SeekBar seekBar) {
                mPresenter.onTouchSeekbar();
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.updateSeekbar(seekBar);
            }
        });

        mPresenter.initPlayer(mSteps.getAudioUrl());
    }

    @OnClick(R.id.fragment_beat_workout_player_play)
    void onPlayClick() {
        // Returns while mClicked is set, the same as the back, forward and toolbar handlers.
        if (mClicked) {
            return;
        }
        mPresenter.onPlayClicked();
    }

    @OnClick(R.id.fragment_beat_workout_player_back)
    void onBackClick() {
        if (mClicked) {
            return;
        }
        mPresenter.back30();
    }

    @OnClick(R.id.fragment_beat_workout_player_forward)
    void onForwardClick() {
        if (mClicked) {
            return;
        }
        mPresenter.forward30();
    }


    @Override
    public void setSeekbarMax(int max) {
        mSeekBar.setMax(max);
    }

    @Override
    public void updateImage(int currentPosition) {
        try {
            // The loop breaks on its first pass, so each call advances at most one step. For
            // example, with ends 0:30 and 1:00, a position of 31 moves to step 1 with bound 60. On
            // the last step nothing moves, and the content stays hidden.
            if (mCurrentTimeBound < currentPosition) {
                if (mStepImage.getVisibility() == View.VISIBLE) {
                    fadeOut(mStepImage);
                }
                if (mStepText.getVisibility() == View.VISIBLE) {
                    fadeOut(mStepText);
                }
                if (mBlur.getVisibility() == View.VISIBLE) {
                    blurBackgroundOut();
                }
                for (int i = mCurrentStep; i <= mSteps.getAudioWorkoutSteps().size() - 1; i++) {
                    if (i < mSteps.getAudioWorkoutSteps().size() - 1) {
                        AudioStep nextStepData = mSteps.getAudioWorkoutSteps().get(i + 1);
                        int nextBound = minutesToSeconds(nextStepData.getTimeEndMinutes())
                                + nextStepData.getTimeEndSeconds();
                        mCurrentStep = i + 1;
                        mCurrentTimeBound = nextBound;
                        mImageSet = false;
                        break;
                    }
                }
            }
            AudioStep currStepTime = mSteps.getAudioWorkoutSteps().get(mCurrentStep);
            // This start is taken after any forward move, so a newly reached step can be shown in
            // this same call.
            int lowerBound = minutesToSeconds(currStepTime.getTimeStartMinutes()) + currStepTime.getTimeStartSeconds();
            // Before the window start, for example after a seek back: with starts 0, 30 and 60, a
            // position of 40 seen from step 2 selects step 1 and its end bound. If no earlier
            // start qualifies, the step is left unchanged.
            if (lowerBound > currentPosition) {
                if (mStepImage.getVisibility() == View.VISIBLE) {
                    fadeOut(mStepImage);
                }
                if (mStepText.getVisibility() == View.VISIBLE) {
                    fadeOut(mStepText);
                }
                if (mBlur.getVisibility() == View.VISIBLE) {
                    blurBackgroundOut();
                }
                if (mCurrentStep > 0) {
                    for (int i = mCurrentStep - 1; i >= 0; i--) {
                        AudioStep prevStepData = mSteps.getAudioWorkoutSteps().get(i);
                        int prevLowerBound = minutesToSeconds(prevStepData.getTimeStartMinutes())
                                + prevStepData.getTimeStartSeconds();
                        if (prevLowerBound <= currentPosition) {
                            mCurrentStep = i;
                            mCurrentTimeBound = minutesToSeconds(prevStepData.getTimeEndMinutes())
                                    + prevStepData.getTimeEndSeconds();
                            mImageSet = false;
                            break;
                        }
                    }
                }
            }
            // lowerBound still holds the start of the step in place before any backward move, so a
            // step reached by moving back is shown on a later call. Exercise and image steps load
            // the URL into mStepImage, and text steps fill mStepText. Any other type shows nothing
            // and leaves mImageSet false.
            if (lowerBound <= currentPosition && !mImageSet && mCurrentTimeBound > currentPosition) {
                switch (mSteps.getAudioWorkoutSteps().get(mCurrentStep).getStepType()) {
                    case "exercise": {
                        mStepImage.setHierarchy(ImageUtils.getScaledHierarchy(getContext().getResources()));
                        mStepImage.setController(ImageUtils.getGifController(mSteps.getAudioWorkoutSteps().get(mCurrentStep).getStepImageUrl()));
                        blurBackgroundIn();
                        fadeIn(mStepImage);
                        mImageSet = true;
                        break;
                    }
                    case "image": {
                        mStepImage.setHierarchy(ImageUtils.getScaledHierarchy(getContext().getResources()));
                        mStepImage.setController(ImageUtils.getGifController(mSteps.getAudioWorkoutSteps().get(mCurrentStep).getStepImageUrl()));
                        blurBackgroundIn();
                        fadeIn(mStepImage);
                        mImageSet = true;
                        break;
                    }
                    case "text": {
                        mStepText.setText(mSteps.getAudioWorkoutSteps().get(mCurrentStep).getStepText());
                        blurBackgroundIn();
                        fadeIn(mStepText);
                        mImageSet = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a bad index or a missing field, logs the workout id and
            // audio id and closes the activity.
            Crashlytics.log("Change image exception. Workout: " + getArguments().getString("beats_workout_id") + " Audio ID: "
                    + ((AudioWorkout) getArguments().getSerializable("beats_workout_steps")).getId()
            );
            getActivity().finish();
        }
    }

    private void setToolbar() {
        mTitle.setText(mSteps.getName());
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener((v) -> {
            if (mClicked) {
                return;
            }
            getActivity().finish();
        });
    }

    @Override
    public void updateTimes(String elapsedTime, String timeLeft) {
        mTimeElapsed.setText(elapsedTime);
        // The remaining time is shown with a leading minus sign.
        mTimeLeft.setText("-" + timeLeft);
    }

    @Override
    public void updateSeekbarProgress(int currentPosition) {
        mSeekBar.setProgress(currentPosition);
    }

    @Override
    public void showPauseIcon() {
        mPlay.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void showPlayIcon() {
        mPlay.setImageResource(R.drawable.ic_play);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the superclass is destroyed; onStop below pauses it in the
        // same order.
        mPresenter.mediaStop();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        mPresenter.mediaPause();
        super.onStop();
    }

    private void blurBackgroundIn() {
        // Blurry captures whatever the background view shows at this moment, so the blur follows
        // the background image that has loaded.
        Blurry.with(getContext()).capture(mBackground).into(mBlur);
        fadeIn(mBlur);
    }

    private void blurBackgroundOut() {
        fadeOut(mBlur);
    }

    /**
     * Fades alpha to 0 over 500 ms and sets the view to GONE at the end. Callers check for VISIBLE
     * first, so hidden views aren't animated again.
     */
    private void fadeOut(View v) {
        v.animate().alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        v.setVisibility(View.GONE);
                        v.clearAnimation();
                    }
                });
    }

    /**
     * The view is set to VISIBLE only when the animation starts, and then alpha rises to 1 over
     * 500 ms.
     */
    private void fadeIn(View v) {
        v.animate().alpha(1f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        v.clearAnimation();
                    }
                });
    }

    @Override
    public void onAudioFinished() {
        // mSeekBar is null-checked because the view bindings may already have been cleared when
        // the audio finishes.
        if (mSeekBar != null) {
            mSeekBar.setEnabled(false);
        }
        Intent intent = new Intent();
        // Reports RESULT_OK with an empty intent to the activity that launched this one.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDataError() {
        Toast.makeText(getContext(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void audioPrepared() {
        mClicked = false;
        mSeekBar.setEnabled(true);
    }

    /**
     * Used for both start and end bounds; for example, 2 minutes plus a seconds field of 15 gives
     * 135.
     */
    private int minutesToSeconds(int minutes) {
        return minutes * 60;
    }
}
