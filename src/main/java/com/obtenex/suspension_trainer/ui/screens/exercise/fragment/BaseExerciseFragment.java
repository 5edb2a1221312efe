/*
 * Runs one exercise screen of a workout. It reads the exercise position and set counts from the
 * fragment arguments, asks the injected presenter for portrait or landscape details, and then
 * moves through a chain of audio callbacks. An optional transition clip plays first, then
 * countdown audio loads and a four-second timer drives the display and cue sounds. When the timer
 * finishes, the navigation arrows come back and the directive audio is prepared and played.
 * Pausing cancels the timer and drops the loaded countdown audio, so resuming reloads the audio
 * and restarts the countdown from the top. Subclasses supply clearAnimations and hideMidText, and
 * an ExerciseNavListener set from outside handles moving between exercises.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsCallback;
import com.obtenex.suspension_trainer.ui.screens.details.InfoDrawerAdapter;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;
import com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape.InfoLandscapeActivity;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;
import com.obtenex.suspension_trainer.utils.AnimationUtils;
import com.obtenex.suspension_trainer.utils.AudioListener;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.ImageUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Base class for exercise fragments
 */

public abstract class BaseExerciseFragment extends ObtenexFragment implements ExerciseFragmentContract.View,
        DetailsCallback, FadeListener, ExerciseAudioListener, AudioListener {
    /**
     * Set only when the host context is an ExerciseActivity; otherwise it stays null and
     * getComponent returns null.
     */
    private ExerciseActivity mActivity;
    @Inject
    ExerciseFragmentContract.Presenter mPresenter;
    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    DetailsAdapter mAdapter;

    @Nullable @BindView(R.id.preview_animation)
    SimpleDraweeView mAnimation;
    @Nullable @BindView(R.id.exercise_name)
    TextView mName;
    @Nullable @BindView(R.id.exercise_directive)
    TextView mDirective;
    @Nullable @BindView(R.id.exercise_list_single)
    RecyclerView mRecyclerView;
    @BindColor(R.color.text_primary)
    protected int mTextBlack;
    @BindColor(android.R.color.transparent)
    protected int mTransparent;
    @Nullable @BindView(R.id.exercise_overlay_normal)
    RelativeLayout mOverlayNormal;
    @Nullable @BindView(R.id.exercise_overlay_options)
    RelativeLayout mOverlayOptions;
    @Nullable @BindView(R.id.exercise_transition_text)
    TextView mTransitionText;
    @BindView(R.id.exercise_left_arrow)
    ImageView mLeftArrow;
    @BindView(R.id.exercise_right_arrow)
    ImageView mRightArrow;
    @BindView(R.id.exercise_set)
    TextView mExerciseSetText;
    @BindView(R.id.exercise_countdown_timer)
    TextView mCountdownTimerDisplay;
    @BindView(R.id.exercise_pause_button)
    ImageView mPauseButton;
    /**
     * Must be set before portrait elements load or any navigation runs, because it is dereferenced
     * without a null check.
     */
    protected ExerciseNavListener mNavListener;

    private TransitionScreenType mTransitionType;
    private CountDownTimer mCountdownTimer;

    /**
     * mIsTransitioning is raised by setShowTransition and cleared when the transition audio
     * completes; while it is set, onReady will not start the countdown. mIsLast is set from
     * outside through setIsLast.
     */
    protected boolean mIsTransitioning, mIsLast;
    /**
     * mIsCountdownLoaded means countdown audio is ready; pause, setCountdownDone and onDestroyView
     * clear it. mHasDirectivePlayed stops the directive from replaying within one view lifetime,
     * and mIsFading blocks overlay taps while a crossfade runs.
     */
    private boolean mIsCountdownLoaded, mHasDirectivePlayed, mIsFading;
    /**
     * Non-null exactly while a fade-out of the options overlay is scheduled; overlayCrossfadeOut
     * and onDestroyView reset it to null.
     */
    private Handler mFadeHandler = null;
    private FadeListener mFadeListener = this;
    private Runnable mFadeRunnable = this::overlayCrossfadeOut;
    /**
     * Starts true so the first resume loads the countdown audio; pause acts only when running and
     * resume only when paused, so repeated calls do nothing.
     */
    private boolean mIsCountdownPaused = true;

    protected boolean mFromSkip = false;
    protected int mExercisePosition;
    protected int mSetNumber, mSetTotal;
    /**
     * Set when startTransition is called before injection has supplied the presenter; initializeUi
     * replays the transition and clears the flag.
     */
    private boolean mDelayTransition = false;

    protected static final int FADE_DURATION = 1000;
    private static final long OPTIONS_OVERLAY_DURATION = 3000;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExerciseActivity) {
            mActivity = (ExerciseActivity) context;
        }
    }

    /**
     * Gets the current screen's injection component
     * @return The screen's component
     */
    public ExerciseComponent getComponent() {
        if (mActivity != null) {
            return mActivity.getExerciseComponent();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; a missing key reads as 0, which counts as the first
        // exercise with no set information.
        mExercisePosition = getArguments().getInt("exercisePosition");
        mSetNumber = getArguments().getInt("exerciseSetNumber");
        mSetTotal = getArguments().getInt("exerciseSetTotal");
    }

    @Override
    public void onDestroyView() {
        // Stops a running countdown and any pending overlay fade so that neither fires against a
        // destroyed view.
        if (mCountdownTimer != null) { mCountdownTimer.cancel(); }
        if (mFadeHandler != null) { mFadeHandler.removeCallbacks(mFadeRunnable); mFadeHandler = null; }
        mPresenter.detachView();
        clearAnimations();
        // Resetting these lets a recreated view load countdown audio and play the directive again.
        mHasDirectivePlayed = false;
        mIsCountdownLoaded = false;
        mPresenter.resetDirectiveAudio(mExercisePosition);
        mPresenter.clearTransitionAudio();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void initializeUi(View view) {
        mPresenter.setCurrentExercise(mExercisePosition);
        // The first set of the first exercise has nothing before it, so the back arrow is hidden;
        // setCountdownDone applies the same test when it restores the arrows.
        if (mExercisePosition == 0 && mSetNumber <= 1) {
            mLeftArrow.setVisibility(View.GONE);
        } else if (isLastExercise()) {
            mRightArrow.setVisibility(View.GONE);
        }

        // The stored landscape setting both forces the orientation and chooses which details load;
        // the results arrive through loadLandscapeElements or loadPortraitElements.
        if (mPresenter.getSettingsLandscape()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPresenter.getExerciseDetailsForLandscape(getResources());
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPresenter.getExerciseDetailsForPortrait();
        }

        // Example: set 2 of 3 shows the formatted set text, while a total of 1, or a set number of
        // 0, hides the text.
        if (mSetNumber > 0 && mSetTotal > 1) {
            mExerciseSetText.setText(String.format(Locale.getDefault(),
                    getString(R.string.exercise_num_set),
                    mSetNumber,
                    mSetTotal));
        } else {
           mExerciseSetText.setVisibility(View.GONE);
        }

        // Replays a transition that was requested before the presenter existed.
        if (mDelayTransition) {
            startTransition();
        }

        mDelayTransition = false;
    }

    public void startTransition() {
        // Before injection the presenter is null, so the request is remembered for initializeUi.
        if (mPresenter == null) {
            mDelayTransition = true;
        } else if (mIsTransitioning) {
            hideMidText();
            if (mTransitionText != null) {
                mTransitionText.setVisibility(View.VISIBLE);
            }
            // This fragment is passed as the audio listener; onAudioSet starts the clip and
            // onAudioComplete ends the transition.
            mPresenter.loadTransitionAudio(mTransitionType, getPosition(), this);
        }
    }

    @Override
    public void loadPortraitElements(List<ExerciseGroupExercise> exercises) {
        mAdapter.setExercises(exercises);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter.setCallback(this);
            mRecyclerView.setAdapter(mAdapter);

            mNavListener.updateTitle();
        }

        if (mTransitionText != null) {
            // Expects at least one exercise, because an empty list throws here; the transition
            // screen shows the first entry's name.
            mTransitionText.setText(exercises.get(0).getExercise().getName());
        }
    }

    @Override
    public void loadLandscapeElements(String name, String gifUrl, String directive) {
        // The three views are bound only in a layout that contains them, so a layout without them
        // skips this block entirely.
        if (mAnimation != null && mName != null && mDirective != null) {
            mAnimation.setHierarchy(ImageUtils.getScaledHierarchy(getResources()));
            mAnimation.setController(ImageUtils.getGifController(gifUrl));

            mName.setText(name);
            mDirective.setText(directive);
        }
    }

    public void setExerciseNavListener(ExerciseNavListener navListener) {
        this.mNavListener = navListener;
    }

    /**
     * Updates the timer overlay when the countdown ticks
     * @param millisUntilFinished - The current value of the countdown
     */
    private void updateCountdownTime(long millisUntilFinished) {
        // Integer division truncates; for example, 2750 ms shows 2, and anything under 1000 ms
        // shows the begin text.
        int seconds = (int) (millisUntilFinished / 1000);

        if (mCountdownTimerDisplay != null) {
            if (seconds == 0) {
                mCountdownTimerDisplay.setText(R.string.begin);
            } else {
                mCountdownTimerDisplay.setText(String.format(Locale.getDefault(), "%d", seconds));
            }
        }

        mCountdownTimerDisplay.setVisibility(View.VISIBLE);

        // Ticks arrive every 500 ms, so each whole second is usually seen twice, and only the tick
        // in the upper half of a second plays its cue. Example: 3999 ms gives 3 with a remainder
        // of 999, so the cue for 3 plays; about 3499 ms gives 3 with a remainder of 499, so it
        // stays silent.
        if (millisUntilFinished % 1000 > 500) {
            mPresenter.playCountdownAudio(seconds);
        }
    }

    /**
     * Starts the CountdownTimer for this exercise
     */
    protected void startCountdownTimer() {
        // The arrows are hidden and made unclickable so navigation is impossible during the
        // countdown; if either arrow is unbound, the missing one is reported to Crashlytics
        // instead.
        if (mLeftArrow != null && mRightArrow != null) {
            mLeftArrow.setVisibility(View.GONE);
            mLeftArrow.setClickable(false);
            mRightArrow.setVisibility(View.GONE);
            mRightArrow.setClickable(false);
        } else {
            Crashlytics.logException(new Throwable(
                    (mLeftArrow == null ? "Left arrow missing " : "") +
                    (mRightArrow == null ? "Right arrow missing" : "")));
        }

        if (mPauseButton != null) {
            mPauseButton.setVisibility(View.VISIBLE);
        }

        // The timer is built once and reused, and start always runs it from the full duration, so
        // a resumed countdown begins again at 3.
        if (mCountdownTimer == null) {
            // With 3999 ms the first tick reads 3 whole seconds rather than 4.
            mCountdownTimer = new CountDownTimer(3999, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mCountdownTimerDisplay.getVisibility() == View.INVISIBLE) {
                        mCountdownTimerDisplay.setVisibility(View.VISIBLE);
                    }

                    updateCountdownTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setCountdownDone();
                }
            };
        }

        mCountdownTimer.start();
    }

    /**
     * Ends the timer, sets nav icons back to visible, and prepares the directive audio
     */
    protected void setCountdownDone() {
        // Hides the timer text; in landscape the pause button is hidden as well.
        mCountdownTimerDisplay.setVisibility(View.INVISIBLE);
        if (mPresenter.getSettingsLandscape()) {
            mPauseButton.setVisibility(View.GONE);
        }

        // Re-shows the arrows with the same first and last tests that initializeUi used to hide
        // them.
        if (mExercisePosition != 0 || mSetNumber > 1) {
            mLeftArrow.setVisibility(View.VISIBLE);
            mLeftArrow.setClickable(true);
        }
        if (!isLastExercise()) {
            mRightArrow.setVisibility(View.VISIBLE);
            mRightArrow.setClickable(true);
        }
        // Cleared so that a later resume loads the countdown audio again.
        mIsCountdownLoaded = false;
        // The directive plays once per view; onDirectiveAudioReady starts it and
        // onDirectiveAudioComplete marks it as played.
        if (!mHasDirectivePlayed) { mPresenter.prepareDirectiveAudio(mExercisePosition, this); }
    }

    /**
     * Cancels the countdown for this exercise
     */
    private void clearCountdownTimer() {
        // Dropping the loaded flag means resume must reload the countdown audio before the timer
        // can start again.
        if (mCountdownTimer != null) { mCountdownTimer.cancel(); }
        mIsCountdownLoaded = false;
        mPresenter.stopAudio();
    }

    protected void toggleIsPaused() {
        if (!mIsCountdownPaused) {
            pause();
        } else {
            resume();
        }
    }

    protected void pause() {
        if (!mIsCountdownPaused) {
            clearCountdownTimer();
            mPauseButton.setImageResource(R.drawable.play);
            mIsCountdownPaused = true;
        }
    }

    protected void resume() {
        if (mIsCountdownPaused) {
            // This fragment is passed as the listener, so onCountdownAudioReady can start the
            // timer once no transition is running.
            if (!mIsCountdownLoaded) { mPresenter.setCountdownAudio(this); }
            mPauseButton.setImageResource(R.drawable.pause_dark);
            mIsCountdownPaused = false;
        }
    }

    // ***** EXERCISE DETAILS CALLBACK *****

    @Override
    public void onPlayVideo(String youtubeId, String videoUrl) {
        // Pause the timer
        pause();
        // Launch the YouTube viewer or the regular video player
        Intent intent = mPresenter.playYouTube() ?
                YouTubeOverlayActivity.getNewIntent(getContext(), youtubeId) :
                VideoPlayerActivity.getNewIntent(getContext(), videoUrl);
        // Start the video player
        startActivity(intent);
    }

    /**
     * Left empty, so this screen takes no action on this callback.
     */
    @Override
    public void onNotSubscribed() {
    }

    @Override
    public void onCollapse(View view, int position) {
        AnimationUtils.collapse(view);

        // GONE means the screen has no set text at all, so only text that onExpand hid as
        // INVISIBLE is shown again.
        if (mExerciseSetText != null && mExerciseSetText.getVisibility() != View.GONE) {
            mExerciseSetText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExpand(View view, int position, ViewPager pager,
                         CirclePageIndicator pageIndicator) {
        // Pause the timer
        pause();

        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        // Sets the pager to the exercise info height before the drawer expands.
        lp.height = (int) getResources().getDimension(R.dimen.info_pager_height_exercise);
        pager.setLayoutParams(lp);

        AnimationUtils.expand(view);

        // The info adapter is created on the first expansion and kept for later ones.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new InfoDrawerAdapter(getActivity(),
                    mPresenter.getExerciseInfos(position, DetailsContext.EXERCISE), DetailsContext.EXERCISE));
        }
        pageIndicator.setViewPager(pager);
        if (mRecyclerView != null) {
            mRecyclerView.bringToFront();
        }

        // INVISIBLE rather than GONE, so onCollapse can tell this text apart from set text that
        // was never shown.
        if (mExerciseSetText != null && mExerciseSetText.getVisibility() != View.GONE) {
            mExerciseSetText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUpdateAdapter(int position, ViewPager pager,
            CirclePageIndicator indicator) {}

    // ***** FADE CALLBACK *****

    @Override
    public void toggleIsFading() {
        // Flips rather than sets, so a fade start and a fade end must each call this once to keep
        // the guard in showOptions correct.
        mIsFading = !mIsFading;
    }

    @Override
    public void playVideo(String youtubeId, String videoUrl) {
        onPlayVideo(youtubeId, videoUrl);
    }

    /**
     * Clear any animations playing for the outgoing fragment
     */
    protected abstract void clearAnimations();

    /**
     * Fades out the exercise options overlay and displays the normal overlay
     */
    protected void overlayCrossfadeOut() {
        // Clearing the handler first lets the next tap on the preview open the options overlay
        // again.
        mFadeHandler = null;
        if (mOverlayNormal != null && mOverlayOptions != null) {
            AnimationUtils.crossfadeOut(mOverlayNormal, mOverlayOptions, FADE_DURATION, mFadeListener);
        }
    }

    /**
     * Fades in the exercise options overlay
     */
    protected void overlayCrossfadeIn() {
        AnimationUtils.crossfadeIn(mOverlayNormal, mOverlayOptions);
    }

    // END FADE CALLBACK

    // ***** EXERCISE AUDIO LISTENER CALLBACK *****

    @Override
    public void onAudioComplete() {
        // Ends the transition. The flag is cleared before onTransitionFinished so that onReady is
        // free to start the countdown.
        if (mTransitionText != null) {
            mTransitionText.setVisibility(View.GONE);
        }
        mPresenter.clearTransitionAudio();
        mIsTransitioning = false;
        onTransitionFinished();
    }

    @Override
    public void onAudioSet() {
        mPresenter.playTransitionAudio();
    }

    public void onDirectiveAudioComplete() {
        mHasDirectivePlayed = true;
    }

    @Override
    public void onCountdownAudioReady() {
        // Marks the countdown audio as ready before onReady checks that flag.
        mIsCountdownLoaded = true;
        onReady();
    }

    @Override
    public void onDirectiveAudioReady() {
        mPresenter.playExerciseAudio(mExercisePosition);
    }

    // END EXERCISE AUDIO LISTENER CALLBACK

    protected abstract void hideMidText();

    /**
     * Starts the countdown if its audio has loaded, otherwise resumes
     */
    public void onTransitionFinished() {
        // If the countdown audio loaded during the transition, onReady starts the timer now;
        // otherwise resume requests the audio.
        if (mIsCountdownLoaded) {
            onReady();
        } else {
            resume();
        }
    }

    /**
     * Starts the countdown once its audio has loaded and no transition is running
     */
    private void onReady() {
        // If the audio is ready but a transition is still running, this falls through to resume,
        // which only flips the pause state; onTransitionFinished starts the timer later.
        if (mIsCountdownLoaded && !mIsTransitioning) {
            startCountdownTimer();
        } else {
            resume();
        }
    }

    public int getPosition() {
        // Reads the same argument key that onCreate stores in mExercisePosition.
        return getArguments().getInt("exercisePosition");
    }

    // ***** EXERCISE NAV CALLBACK *****

    /**
     * Marks the current exercise complete, then moves to the next one or finishes the workout
     */
    protected void finishExercise() {
        // Marks the exercise complete before navigating; the last exercise ends the workout
        // instead of showing the next one.
        mPresenter.setExerciseComplete(mExercisePosition);
        if (isLastExercise()) {
            mNavListener.finishWorkout();
        } else {
            mNavListener.showNext(mPresenter.getHasRest(), true);
        }
    }

    public void setFromSkip(boolean fromSkip) {
        this.mFromSkip = fromSkip;
    }

    /**
     * Set whether this screen is the last exercise in the playlist
     * @param lastExercise Boolean indicating if this is the last exercise
     */
    public void setIsLast(boolean lastExercise) {
        mIsLast = lastExercise;
    }

    /**
     * Check if this screen is the last section in the playlist progression
     * @return Boolean indicating if this is the last exercise section
     */
    protected boolean isLastExercise() {
        return mIsLast;
    }

    public void setShowTransition(TransitionScreenType type) {
        // Only records the transition; the clip plays when startTransition runs.
        mIsTransitioning = true;
        mTransitionType = type;
    }

    // ***** EVENT LISTENERS *****

    @OnClick(R.id.exercise_left_arrow)
    void goToPrevious() {
        mNavListener.showPrevious();
    }

    @OnClick(R.id.exercise_right_arrow)
    void goToNext() {
        // Unlike finishExercise, a manual skip passes false for both arguments and does not mark
        // the exercise complete.
        mNavListener.showNext(false, false);
    }

    @OnClick(R.id.video_button)
    @Optional
    void playVideo() {
        mPresenter.getExerciseVideo();
    }


    @OnClick(R.id.preview_animation)
    @Optional
    void showOptions() {
        // The first tap opens the options and schedules a fade-out after 3000 ms, and a tap while
        // that is pending pushes it back another 3000 ms. Taps during a crossfade are ignored.
        if (mOverlayNormal != null && mOverlayOptions != null &&
                mFadeHandler == null && !mIsFading) {
            overlayCrossfadeIn();
            mFadeHandler = new Handler();
            mFadeHandler.postDelayed(mFadeRunnable, OPTIONS_OVERLAY_DURATION);
        }else if (mFadeHandler != null && !mIsFading) {
            mFadeHandler.removeCallbacks(mFadeRunnable);
            mFadeHandler.postDelayed(mFadeRunnable, OPTIONS_OVERLAY_DURATION);
        }
    }

    @OnClick(R.id.exercise_quit_button)
    @Optional
    void quit() {
        // Quitting goes through the activity's own back handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.exercise_info_button)
    @Optional
    void showInfo() {
        // Opens the landscape info screen for this exercise position.
        startActivity(InfoLandscapeActivity.getNewIntent(
                getContext(), mExercisePosition));
    }

    @OnClick(R.id.exercise_settings_button)
    @Optional
    void showSettingsFromLandscape() {
        ((ExerciseActivity) getActivity()).onSettingsClicked();
    }

    @OnClick(R.id.exercise_pause_button)
    @Optional
    void pauseTimer() {
        // The pause button toggles between pause and resume based on the current pause state.
        toggleIsPaused();
    }

}
