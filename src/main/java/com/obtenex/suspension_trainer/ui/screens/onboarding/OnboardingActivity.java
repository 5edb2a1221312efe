/*
 * Runs start-up. It asks the presenter for the last-updated value and uses the answer to decide
 * whether getData should refetch. It then saves the data, picks AppTheme_Female or AppTheme_Male,
 * and either shows OnboardingFragment or goes straight to the subscription check. Two flags gate
 * the exit: mIsDoneOnboarding, set in onSubscriptionChecked, and mIsFetched, set in fetchComplete
 * or fetchFailed. launchMain opens MainScreenActivity only once both are true, whichever comes
 * last. A delayed Runnable meanwhile logs to Crashlytics which ProcessType stage was current if
 * start-up is still running after 45 seconds.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.fragment.OnboardingFragment;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class OnboardingActivity extends BasePurchaseActivity implements OnboardingContract.View {

    /**
     * Start-up stages. The current stage is recorded so a slow run can be logged with the stage it
     * was in.
     */
    public enum ProcessType {
        UPDATE,
        SKIP_UPDATE,
        DATA,
        DISCOVERY,
        LEVELS,
        SUBSCRIPTION
    }

    /**
     * Delay in milliseconds before the slow-start report fires: 45000 ms is 45 seconds.
     */
    private static int LONG_ONBOARDING_LENGTH = 45000;

    private Handler mLongOnboardingCheckHandler;

    @Inject OnboardingContract.Presenter mPresenter;
    @BindView(R.id.onboarding_progress) LinearLayout mProgress;
    @BindView(R.id.onboarding_activity_overlay) View mOverlay;
    @BindView(R.id.onboarding_activity_logo) ImageView mLogo;
    @BindView(R.id.onboarding_activity_skip) TextView mSkip;

    private OnboardingComponent mComponent;

    /**
     * Set when the slow-start report has fired. After that, stage updates and cancellation are
     * skipped until killCheck resets it.
     */
    private boolean mIsLongOnboarding = false;
    /**
     * The two conditions launchMain waits for; they can become true in either order.
     */
    private boolean mIsFetched = false;
    private boolean mIsDoneOnboarding = false;
    /**
     * Result of the last-updated check, reused by startSecondaryFetch to force a levels fetch.
     */
    private boolean mShouldUpdate = false;

    /**
     * Posted on mLongOnboardingCheckHandler. mStuckProcess starts at UPDATE, holds the latest
     * stage passed to setStuckProcess, and is included in the logged throwable.
     */
    private OnboardingCheck mLongOnboardingCheck = new OnboardingCheck() {

        ProcessType mStuckProcess = ProcessType.UPDATE;

        @Override
        public void run() {
            mIsLongOnboarding = true;
            Log.e("ONBOARDING PROCESS", "LONG ONBOARDING");
            Crashlytics.logException(new Throwable("Long Process: " + mStuckProcess.toString()));
            mIsLongOnboarding = true;
        }

        @Override
        public void setStuckProcess(ProcessType aProcess) {
            Log.e("ONBOARDING PROCESS", aProcess.toString());
            mStuckProcess = aProcess;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_onboarding);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The component must be built and injected before attachView, because mPresenter is null
        // until inject runs.
        mComponent = DaggerOnboardingComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .onboardingModule(new OnboardingModule(this))
                .build();

        getOnboardingComponent().inject(this);
        mPresenter.attachView(this);
        setPurchasePresenter(mPresenter);
    }

    public OnboardingComponent getOnboardingComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        mLongOnboardingCheckHandler = new Handler();
        // Posted first, so the 45-second window covers the whole sequence that follows.
        mLongOnboardingCheckHandler.postDelayed(mLongOnboardingCheck, LONG_ONBOARDING_LENGTH);

        mProgress.setVisibility(View.VISIBLE);

        mPresenter.getLastUpdated(new DisposableObserver<Data>() {
            @Override
            public void onNext(@NonNull final Data data) {
                // The server's lastUpdated is formatted with the UTC pattern and passed to the
                // presenter along with that pattern. Its boolean answer decides whether
                // forceUpdate refetches.
                forceUpdate(mPresenter.getShouldUpdate(
                        getString(R.string.UTC_date_format),
                        DateTimeUtils.formatDate(getString(R.string.UTC_date_format), data.getWorkoutApp().getLastUpdated())));
            }

            @Override
            public void onError(@NonNull final Throwable e) {
                Log.e("GET FORCE UPDATE", "FAILED: " + e.toString());
                Crashlytics.logException(e);
                // A failed last-updated lookup does not stop start-up; it continues as if no
                // update were needed.
                forceUpdate(false);
            }

            @Override public void onComplete() {
            }
        });
    }

    @Override
    public void startOnboardingFlow() {
        // On first run the default program is saved and OnboardingFragment is added. Otherwise
        // onNavigationFinished is called at once. Either way, the secondary fetch starts
        // afterwards.
        if (!mPresenter.checkHasOnboarded()) {
            if (mProgress != null) mProgress.setVisibility(View.GONE);
            mPresenter.saveProgramSelection(mPresenter.getDefaultProgram());
            // commitAllowingStateLoss lets this run from an asynchronous callback even after the
            // activity has saved its state. The cost is that the transaction can be lost if the
            // activity is later restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_base_content, OnboardingFragment.newInstance())
                    .commitAllowingStateLoss();
        } else {
            onNavigationFinished();
        }
        startSecondaryFetch();
    }

    private void startSecondaryFetch() {
        // Levels are fetched when this run refetched data or no levels are stored; otherwise only
        // cross-promotion is checked.
        if (mShouldUpdate || mPresenter.areLevelsNotPersisted()) {
            mPresenter.getLevels();
        } else {
            mPresenter.checkCrossPromotion();
        }
    }

    public void onNavigationFinished() {
        mPresenter.setHasOnboarded();
        onUpdateOnboardingCheck(ProcessType.SUBSCRIPTION);
        // Removes any attached OnboardingFragment. When the fragment was never added, the loop
        // finds nothing.
        for (final Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof OnboardingFragment) {
                getSupportFragmentManager().beginTransaction()
                        .remove(f)
                        .commitAllowingStateLoss();
            }
        }
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.checkSubscription();
    }

    @Override
    public void onSubscriptionChecked() {
        // Second launch condition: if mIsFetched is already true, this call opens the main screen.
        mIsDoneOnboarding = true;
        launchMain();
    }

    public void onInitialFetchComplete(final Data data) {
        final boolean isFemale = data.getWorkoutApp().isFemale();
        // The gender flag in the fetched data selects the theme, and the choice is also stored on
        // the application.
        setTheme(isFemale ? R.style.AppTheme_Female : R.style.AppTheme_Male);
        ((WorkoutApplication) getApplication()).setFemale(isFemale);
    }

    private void launchMain() {
        // The first of onSubscriptionChecked and fetchComplete to arrive returns here without
        // navigating. The second starts MainScreenActivity and finishes this activity.
        if (mIsDoneOnboarding && mIsFetched) {
            startActivity(new Intent(OnboardingActivity.this, MainScreenActivity.class));
            finish();
        }
    }

    @Override
    public void fetchComplete() {
        mPresenter.loadTrainingProgram();
        mIsFetched = true;
        launchMain();
    }

    @Override
    public void fetchFailed() {
        // A failed fetch is handled like a completed one, so start-up still reaches the main
        // screen.
        fetchComplete();
    }

    @Override
    public void forceUpdate(final boolean willUpdate) {
        if (willUpdate) {
            onUpdateOnboardingCheck(ProcessType.DATA);
        } else {
            onUpdateOnboardingCheck(ProcessType.SKIP_UPDATE);
        }
        mShouldUpdate = willUpdate;
        // willUpdate is passed on to getData. On success the data is saved, the theme applied and
        // the onboarding flow started. On error a network toast is shown and the activity
        // finishes.
        mPresenter.getData(willUpdate, new DisposableObserver<Data>() {
            @Override
            public void onNext(@NonNull final Data data) {
                mPresenter.saveData(data);
                onInitialFetchComplete(data);
                startOnboardingFlow();
            }

            @Override
            public void onError(@NonNull final Throwable e) {
                Log.e("FORCE UPDATE", e.toString());
                Toast.makeText(OnboardingActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 23551 with RESULT_OK, the bottom button of every attached OnboardingFragment
        // is clicked programmatically.
        if (requestCode == 23551 && resultCode == RESULT_OK) {
            for (final Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof OnboardingFragment) {
                    ((OnboardingFragment) f).clickBottomButton();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending slow-start report so it cannot fire after the activity is destroyed.
        killCheck();
    }

    public void killCheck() {
        // Once the report has fired nothing is pending, so only the flag is reset.
        if (mLongOnboardingCheckHandler != null && !mIsLongOnboarding) {
            mLongOnboardingCheckHandler.removeCallbacks(mLongOnboardingCheck);
        }
        mIsLongOnboarding = false;
    }

    @Override
    public void updateOnboardingCheck(final ProcessType aProcess) {
        onUpdateOnboardingCheck(aProcess);
    }

    public void onUpdateOnboardingCheck(final ProcessType aProcess) {
        // Stage changes are ignored before initializeUi creates the handler and after the report
        // fires, so the logged stage is the one current when the delay ran out.
        if (mLongOnboardingCheckHandler != null && !mIsLongOnboarding) {
            mLongOnboardingCheck.setStuckProcess(aProcess);
        }
    }

}
