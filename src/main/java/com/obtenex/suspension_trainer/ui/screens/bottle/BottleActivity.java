/*
 * Loading screen that runs a bottle-fill animation and a timed sequence of chat messages while the
 * presenter fetches data, then moves on according to the intent extras. A non-null beats workout
 * id selects beats mode. In that mode the presenter caches the audio, reports progress through
 * onCacheAvailable, and at 100 percent fetches images, after which onImagesCached opens
 * BeatsExerciseActivity. Otherwise the presenter fetches trainer audio, onDataFetched leads to
 * launchWorkout, and launchWorkout picks a target from the boolean extras. Errors forward every
 * extra to ErrorActivity. The chat sequence alternates showDots and showChat on mHandler, and
 * mRunnable holds the next pending step so onPause and onResume can cancel and repost it.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.danikula.videocache.CacheListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;
import com.github.jorgecastillo.clippingtransforms.WavesClippingTransform;

import java.io.File;

import javax.inject.Inject;

public class BottleActivity extends ObtenexActivity implements BottleContract.View, ImageCacheListener, CacheListener {
    @Inject
    BottleContract.Presenter mPresenter;

    @BindView(R.id.bottle_dots)
    AnimatedDotsView mDots;
    @BindView(R.id.bottle_chat)
    ChatMessageView mChat;
    @BindView(R.id.bottle_activity_background)
    SimpleDraweeView mBackground;

    private BottleComponent mComponent;
    /**
     * Created during construction on the main thread, so posted steps run on the main looper and
     * may touch views.
     */
    private Handler mHandler = new Handler();


    /**
     * Most recently posted step; onPause and onResume cancel and repost this runnable.
     */
    private Runnable mRunnable;
    private String[] mChats;

    /******** Fill animation constants ********/
    private static final int SVG_WIDTH = 135;
    /**
     * Intrinsic size of the bottle path, used to scale the SVG to the parent view.
     */
    private static final int SVG_HEIGHT = 263;
    /**
     * The fill animation lasts 6000 ms.
     */
    private static final int FILL_DURATION = 6000;
    private boolean mIsDataFetched = false;
    private boolean mIsBeats = false;

    /**
     * The full cycle for one message is 750 ms of dots plus 1400 ms of text, 2150 ms in total.
     */
    private static final long MESSAGE_DURATION = 1400;
    private static final long DOTS_DURATION = 750;

    public static Intent getNewIntent(Context context) {
        // With all three flags false, launchWorkout neither starts nor finishes anything once data
        // arrives.
        return getNewIntent(context,false, false, false);
    }

    public static Intent getNewIntent(Context context, boolean fromSettingsChange,
                                      boolean loadingWorkout, boolean isTechnique) {
        Intent intent = new Intent(context, BottleActivity.class);
        intent.putExtra("fromSettingsChange", fromSettingsChange);
        intent.putExtra("loadingWorkout", loadingWorkout);
        intent.putExtra("isTechnique", isTechnique);
        return intent;
    }

    public static Intent getNewIntent(Context context, boolean isDownload) {
        Intent intent = new Intent(context, BottleActivity.class);
        // Only is_download is set; the other flags then read as false when checked.
        intent.putExtra("is_download", isDownload);


        return intent;
    }

    public static Intent getNewIntent(Context context, String beatAudio, String beatWorkout) {
        Intent intent = new Intent(context, BottleActivity.class);
        intent.putExtra("beats_audio_id", beatAudio);
        // A non-null workout id here turns on beats mode in onCreate, even when beatAudio is null.
        intent.putExtra("beats_workout_id", beatWorkout);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bottle);
        // The component is built and the presenter attached before super.onCreate, and mIsBeats is
        // set before it as well; initializeUi reads both.
        mComponent = DaggerBottleComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .bottleModule(new BottleModule(this))
                .build();
        getComponent().inject(this);
        mPresenter.attachView(this);

        if (getIntent().getStringExtra("beats_workout_id") != null) {
            mIsBeats = true;
        }


        super.onCreate(savedInstanceState);

    }

    public BottleComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {

        if (mIsBeats) {
            // Passes this activity as the CacheListener, so progress arrives in onCacheAvailable.
            mPresenter.getAudioExercise(getIntent().getStringExtra("beats_workout_id"), getIntent().getStringExtra("beats_audio_id"), this);
        } else {
            mPresenter.getTrainerAudio();
        }


        mBackground.setImageURI(mPresenter.getBackground());
        /**
         * Set image fill loading for the bottle
         */
        String bottleSvg = getResources().getString(R.string.bottle);
        // No stroke phase: the outline appears at once, then fills with a wave-shaped clip over
        // FILL_DURATION.
        new FixedFillableLoaderBuilder()
                .parentView((ViewGroup) findViewById(R.id.bottle_parent_view))
                .layoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .originalDimensions(SVG_WIDTH, SVG_HEIGHT)
                .svgPath(bottleSvg)
                .strokeDrawingDuration(0)
                .fillDuration(FILL_DURATION)
                .clippingTransform(new WavesClippingTransform())
                .build().start();

        mChats = getResources().getStringArray(R.array.bottle_texts);

        // Starts the chat sequence at message 0 with a dots phase first.
        showDots(0);
    }

    private void showChat(int step) {
        mChat.setVisibility(View.VISIBLE);
        // getBoolean returns false when the extra is absent. Only step 0 is replaced by the
        // technique text.
        String message = getIntent().getExtras().getBoolean("isTechnique")
                && step == 0 ? getString(R.string.bottle_techniques) : mChats[step];

        mChat.setMessage(message);


        // Only schedules the next step while one remains. With three messages, showChat(2) posts
        // nothing, so the last message stays on screen.
        if (step < mChats.length - 1) {

            // The lambda captures this step's value, so each posted runnable advances by exactly
            // one.
            mRunnable = () -> showDots(step + 1);
            mHandler.postDelayed(mRunnable, MESSAGE_DURATION);
        }
    }

    private void showDots(int step) {
        mChat.setVisibility(View.GONE);
        mDots.animateDots();

        mRunnable = () -> showChat(step);
        mHandler.postDelayed(mRunnable, DOTS_DURATION);
    }

    @Override
    protected void onPause() {
        // Cancels the pending step so no view updates happen while the activity is paused.
        mHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps the same step from being queued twice. The step always
        // resumes after DOTS_DURATION, whatever part of its original delay was left.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, DOTS_DURATION);
    }


    @Override
    public void onDataFetched() {
        // Both completion paths share the routing in onImagesCached.
        onImagesCached();
    }

    @Override
    public void onImagesCached() {
        if(mIsBeats) {
            startActivity(BeatsExerciseActivity.getNewIntent(this, getIntent().getStringExtra("beats_audio_id"), getIntent().getStringExtra("beats_workout_id")));
            finish();
        } else {
            // The flag is set before launchWorkout, which does nothing while it is false.
            mIsDataFetched = true;
            launchWorkout();
        }

    }

    @Override
    public void onDataError() {
        // The three flags are passed explicitly, and putExtras then copies every original extra,
        // including the beats ids, onto the error intent.
        startActivity(ErrorActivity.getNewIntent(
                this,
                getIntent().getBooleanExtra("fromSettingsChange", false),
                getIntent().getBooleanExtra("loadingWorkout", false),
                getIntent().getBooleanExtra("isTechnique", false)).putExtras(getIntent())
        );
    }

    /**
     * Checks run in order, so loadingWorkout wins over fromSettingsChange, which wins over
     * is_download. If none is true, the activity stays open.
     */
    private void launchWorkout() {
        if (mIsDataFetched) {
            if (getIntent().getBooleanExtra("loadingWorkout", false)) {
                // The completion map is initialised before WorkoutActivity starts.
                mPresenter.initializeCompletionMap();
                startActivity(
                        new Intent(this, WorkoutActivity.class));
                finish();
            } else if (getIntent().getBooleanExtra("fromSettingsChange", false)) {
                finish();
            } else if (getIntent().getBooleanExtra("is_download",false)) {
                finish();
            }
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // Logs every progress callback, not only the final one.
        Log.e("CACHING AUDIO", "PERCENT: " + String.valueOf(percentsAvailable));
        if (percentsAvailable == 100) {
            // The listener is removed before fetching images, so any further 100 percent callbacks
            // cannot start a second image fetch.
            mPresenter.removeCacheListener(this);
            mPresenter.getImages(this, true);
        }
    }


}
