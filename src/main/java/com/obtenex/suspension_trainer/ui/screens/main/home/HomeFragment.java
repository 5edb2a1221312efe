/*
 * Runs the home screen: a horizontal list of weeks, a pager of workout cards for the selected
 * week, and a banner with the program image and title, all driven by the injected presenter.
 * onCreateView injects the fragment, binds its views and attaches it to the presenter.
 * initializeUi then asks for subscription state, workouts and title, and builds the weeks list. A
 * card tap opens the workout, opens the technique screen or queues a download. Downloads wait in
 * mDownloadIntents, and only the head of the queue is started; updatePager moves on to the next
 * one. If trainer audio or exercises are not stored yet, a setup screen opens and the download is
 * retried on resume.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.service.DownloadService;
import com.obtenex.suspension_trainer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends ObtenexFragment implements HomeContract.View,
        MainScreenActivity.BackPressedFragment,
        WorkoutCardAdapter.OnViewPagerItemClickedListener,
        WorkoutCardAdapter.OnCheckDownloadStatus {

    @Inject
    HomePresenter mPresenter;
    @BindView(R.id.fragment_home_week_recycler)
    RecyclerView mWeeksRecycler;
    @BindView(R.id.fragment_home_weeks_container)
    FrameLayout mContainer;
    @BindView(R.id.fragment_home_workout_pager)
    ViewPager mWorkoutPager;
    @BindView(R.id.fragment_home_banner_title)
    TextView mBannerTitle;
    @BindView(R.id.fragment_home_banner_image)
    ImageView mBannerImage;
    private MainScreenActivity mActivity;
    /**
     * Set when a download had to wait for setup in another screen. onResume uses it once and
     * retries the download at mResumePosition.
     */
    private boolean mResume;
    private int mResumePosition;
    /**
     * Queue of DownloadService requests in first-in, first-out order. The head is the one that was
     * last started.
     */
    private List<Intent> mDownloadIntents = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        MainScreenComponent component = getComponent();
        // Without a MainScreenActivity host there is no component, so nothing is injected or bound
        // and mPresenter stays null. The inflated view is still returned.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        // Builds a drawable name from the program id; for example, program 3 looks up
        // card_background_3. A result of -1 means no match, and the banner keeps the image from
        // its layout.
        int resId = StringUtils.getResId("card_background_" + String.valueOf(mPresenter
                .getCurrentTrainingProgramId()), R.drawable.class);
        if (resId != -1) {
            mBannerImage.setImageResource(resId);
        }
        mPresenter.checkIsSubscribed();
        mPresenter.getCurrentWorkouts();
        mPresenter.getProgramTitle();

        mWeeksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));
        updateWeeksRecycler();
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the workout player when a trainer is already chosen. Otherwise it sends the user to
     * trainer selection with the loadingWorkout flag.
     */
    public void goToWorkout() {
        if (mPresenter.hasTrainer()) {
            startActivity(BottleActivity.getNewIntent(getContext(),
                    false, true, false));
        } else {
            startActivity(new Intent(getActivity(), TrainerSelectionActivity.class)
                    .putExtra("loadingWorkout", true));
        }
    }

    private void goToTechnique() {
        if (mPresenter.getIsSubscribed()) {
            // The technique screen needs a subscription. Without one, the paywall opens instead.
            startActivityForResult(BottleActivity.getNewIntent(getContext(), false, false, true), 23546);
        } else {
            startActivity(PaywallActivity.newIntent(getContext()));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainScreenActivity host is stored. Any other host leaves mActivity null, so
        // getComponent returns null and nothing gets injected.
        if (context instanceof MainScreenActivity) {
            this.mActivity = (MainScreenActivity) context;
        }
    }

    public MainScreenComponent getComponent() {
        if (mActivity != null) {
            return mActivity.getMainScreenComponent();
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a fragment that was never injected. The subscription state is
        // refreshed each time the screen comes back.
        if (mPresenter != null) {
            mPresenter.checkIsSubscribed();
        }
        // The flag is cleared before the check. So if either prerequisite is still missing, the
        // deferred download is dropped and will not be tried again.
        if (mResume) {
            mResume = false;
            if (mPresenter.isTrainerAudioPersisted() && mPresenter.areExercisesPersisted()) {
                downloadWorkout(mResumePosition);
            }
        }
    }


    @Override
    public void updateForSubscription(boolean isSubscribed) {
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPagerItemClicked(int position, WorkoutCardAdapter.WorkoutCardClickType clickType) {
        // A download click leaves the selected workout as it is. Every other click first selects
        // the card's workout as a 1-based number; for example, position 2 becomes workout 3.
        if (clickType != WorkoutCardAdapter.WorkoutCardClickType.DOWNLOAD) {
            mPresenter.setCurrentWorkout(position + 1);
        }
        switch (clickType) {
            case DOWNLOAD:
                trackEvent(R.string.event_home_download);
                downloadWorkout(position);
                break;
            case TECHNIQUE:
                trackEvent(R.string.event_home_technique);
                goToTechnique();
                break;
            // Any click type other than DOWNLOAD and TECHNIQUE opens the workout.
            default:
                trackEvent(R.string.event_home_workout);
                goToWorkout();
        }
    }

    @Override
    public void updateWorkouts(List<String> descriptions) {
        // A new adapter is built on each update, which rebuilds the pager's pages. The fragment
        // acts as both the click listener and the download-status source.
        mWorkoutPager.setAdapter(new WorkoutCardAdapter(getContext(), descriptions, this, this));
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }
        mWorkoutPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_12));
    }

    private void updateWeeksRecycler() {
        List<Week> weeks = mPresenter.getWeeks();
        // If there are no weeks, the user sees a toast, an exception is logged, and no workouts
        // are requested from here.
        if (!weeks.isEmpty()) {
            WeeksRecyclerAdapter adapter = new WeeksRecyclerAdapter(getContext(), weeks.size());
            // Tapping a week moves the highlight, stores the index in the presenter and reloads
            // that week's workouts.
            adapter.setListener((view, position) -> {
                adapter.setCurrentWeek(position);
                mPresenter.setCurrentWeekIndex(position);
                mPresenter.getCurrentWorkouts();
            });
            mWeeksRecycler.setAdapter(adapter);
            mWeeksRecycler.setHasFixedSize(true);
            // Highlights and scrolls to the stored week, then loads its workouts. initializeUi
            // also calls getCurrentWorkouts, so a new screen asks for them twice.
            adapter.setCurrentWeek(mPresenter.getCurrentWeekIndex());
            mWeeksRecycler.scrollToPosition(mPresenter.getCurrentWeekIndex());
            mPresenter.getCurrentWorkouts();
        } else {
            Toast.makeText(getContext(), "Error loading weeks. Please close the app and try again.", Toast.LENGTH_LONG).show();
            Crashlytics.logException(new Throwable("Weeks not loaded in home screen."));
        }
    }

    /**
     * Resets to week 0 and workout 1 before the weeks list is rebuilt, so an updated program opens
     * at its start.
     */
    public void onProgramUpdated() {
        mPresenter.setCurrentWeekIndex(0);
        mPresenter.setCurrentWorkout(1);
        updateWeeksRecycler();
        mPresenter.getProgramTitle();
    }

    @Override
    public void updateTitle(String title) {
        mBannerTitle.setText(title);
    }

    private void downloadWorkout(int position) {
        // Stored before any branch runs, so a deferred attempt resumes at the same card.
        mResumePosition = position;
        // Trainer audio is checked first, then exercises. If either is missing, the download is
        // deferred and the screen that provides it opens.
        if (!mPresenter.isTrainerAudioPersisted()) {
            mResume = true;
            startActivity(TrainerSelectionActivity.getNewIntent(getContext(), true));
        } else if (mPresenter.areExercisesPersisted()) {
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("download_workout_num", position);
            // The week index and program id are read now, so a queued download keeps the week that
            // was selected when its card was tapped.
            intent.putExtra("download_week_num", mPresenter.getCurrentWeekIndex());
            intent.putExtra("download_program_num", mPresenter.getCurrentTrainingProgramId());
            mDownloadIntents.add(intent);
            // Only an intent that lands in an empty queue starts the service at once; later ones
            // wait for updatePager. For example, three quick taps queue three intents, and only
            // the first one starts.
            if (mDownloadIntents.size() == 1 && getActivity() != null) {
                getActivity().startService(intent);
            }
        } else {
            mResume = true;
            startActivity(BottleActivity.getNewIntent(getContext(), true));
        }
    }

    /**
     * Refreshes the card states, removes the head of the download queue, and starts the next
     * intent if there is one.
     */
    public void updatePager() {
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }
        if (!mDownloadIntents.isEmpty()) {
            mDownloadIntents.remove(0);
            if (getActivity() != null && !mDownloadIntents.isEmpty()) {
                getActivity().startService(mDownloadIntents.get(0));
            }
        }
    }

    @OnClick(R.id.fragment_home_leave_program)
    void onLeave() {
        if (mActivity != null) {
            mActivity.leaveProgram();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isDownloaded(int workoutNumber) {
        return mPresenter.isWorkoutDownloaded(workoutNumber);
    }

    @Override
    public boolean isDownloading(int workoutNumber) {
        return mPresenter.isDownloadingCurrent(workoutNumber);
    }

    @Override
    public void isNotSubscribed() {
        // Opens the paywall only while the fragment is attached to an activity.
        if (getActivity() != null) {
            getActivity().startActivity(PaywallActivity.newIntent(getContext()));
        }

    }

    @Override
    public boolean isSubscribed() {
        return mPresenter.getIsSubscribed();
    }

    @Override
    public void onDestroy() {
        // Detaches from the presenter and stops DownloadService. Intents still waiting in
        // mDownloadIntents are never started.
        mPresenter.detachView();
        if (getActivity() != null) {
            getActivity().stopService(new Intent(getActivity(), DownloadService.class));
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with RESULT_OK resets the screen to the start of the
        // updated program.
        if (requestCode == 23552 && resultCode == Activity.RESULT_OK) {
            onProgramUpdated();
        }
    }
}
