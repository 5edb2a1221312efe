/*
 * Hosts the main tabbed screen, a ViewPager of fragments kept in step with a TabLayout whose tabs
 * use custom icon-and-title views. It wires itself through DaggerMainScreenComponent and passes
 * user actions and lifecycle events to MainScreenPresenter. The presenter answers through the view
 * callbacks that toggle the cross-promo banner, open its link and react to subscription status.
 * Download broadcasts, activity results and tab changes are relayed to whichever HomeFragment or
 * LibraryFragment the fragment manager currently holds. Choosing or leaving a program rebuilds the
 * whole tab UI and repeats the subscription check.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.ui.components.LockableViewPager;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.paywall_popup_new.PaywallPopupNewFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import javax.inject.Inject;

public class MainScreenActivity extends BasePurchaseActivity implements MainScreenContract.View {

    /**
     * Returning true means the fragment consumed the back press, which stops the activity's
     * default back handling.
     */
    public interface BackPressedFragment {
        boolean onBackPressed();
    }

    @BindView(R.id.toolbar_logo)
    ImageView mToolBarLogo;

    @BindView(R.id.toolbar_button)
    ImageView mToolBarButton;

    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;

    @BindView(R.id.main_tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.pager)
    LockableViewPager mPager;

    @Inject
    SimpleFragmentPagerAdapter mAdapter;

    @BindView(R.id.cross_promo_container)
    RelativeLayout mCrossPromo;

    @BindView(R.id.overlay)
    FrameLayout mOverlay;

    @Inject
    MainScreenPresenter mMainScreenPresenter;

    private MainScreenComponent mDaggerComponent;

    /**
     * Per activity instance: makes the paywall popup appear only on the first initializeUi call.
     * Also set once a subscription is active, so a later rebuild does not show it.
     */
    private boolean mHasSeenPopup = false;

    /**
     * Missing extras default to -1 before reaching the presenter. Only the first HomeFragment
     * found is asked to refresh its pager.
     */
    private BroadcastReceiver mDowloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int workoutNumber = intent.getIntExtra("download_workout_num", -1);
            int weekNumber = intent.getIntExtra("download_week_num", -1);
            int programNumber = intent.getIntExtra("download_program_num", -1);
            mMainScreenPresenter.setDownloadedState(programNumber, weekNumber, workoutNumber);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).updatePager();
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and presenter attachment happen before super.onCreate, so anything the base
        // class runs during onCreate already sees mAdapter and mMainScreenPresenter set.
        setContentView(R.layout.activity_main);

        // A fresh component per activity instance, so presenters held by DoubleCheck are not
        // shared across activity recreations.
        mDaggerComponent =  DaggerMainScreenComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .mainScreenModule(new MainScreenModule(this))
                .build();

        getMainScreenComponent().inject(this);

        mMainScreenPresenter.attachView(this);
        setPurchasePresenter(mMainScreenPresenter);

        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mDowloadReceiver, new IntentFilter("download_complete"));
    }

    /**
     * Fragments and FilterActivity need this accessor to inject themselves. It returns null until
     * onCreate has built the component.
     */
    public MainScreenComponent getMainScreenComponent() {
        return mDaggerComponent;
    }

    @Override
    protected void initializeUi() {
        mToolBar.setVisibility(View.GONE);
        mPager.setAdapter(mAdapter);
        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(mPager);

        // Indexed by tab position, as is tabTitles. More than four tabs, or fewer titles than
        // tabs, would throw ArrayIndexOutOfBoundsException.
        int[] tabIcons = {
                R.drawable.tab_home_blue,
                R.drawable.tab_headphones_grey,
                R.drawable.tab_techniques,
                R.drawable.tab_star_diagonal
        };

        String[] tabTitles = getResources().getStringArray(R.array.tab_titles);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            RelativeLayout tabView = (RelativeLayout) LayoutInflater.from(this)
                    .inflate(R.layout.item_tab, mTabLayout, false);

            if (tab != null) {
                ImageView tabIcon = (ImageView) tabView.findViewById(R.id.tab_icon);
                tabIcon.setImageResource(tabIcons[i]);
                TextView tabTitle = (TextView) tabView.findViewById(R.id.tab_title);
                tabTitle.setText(tabTitles[i]);
                // Tab 0 starts selected, so only its title gets the highlight colour at build
                // time, matching the blue home icon.
                if (i == 0) tabTitle.setTextColor(getResources().getColor(R.color.action_main));
                tab.setCustomView(tabView);
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    ImageView tabIcon = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                    TextView tabTitle = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                    // Tabs 0 and 1 swap to a blue drawable and re-ask the presenter about the
                    // cross-promo banner. Tabs 2 and 3 instead tint their icon and always hide the
                    // banner.
                    switch (tab.getPosition()) {
                        case 0:
                            tabIcon.setImageResource(R.drawable.tab_home_blue);
                            mMainScreenPresenter.checkCrossPromoStatus();
                            break;
                        case 1:
                            tabIcon.setImageResource(R.drawable.tab_headphones_blue);
                            mMainScreenPresenter.checkCrossPromoStatus();
                            break;
                        case 2:
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().hide();
                            }
                            tabIcon.setColorFilter(getResources().getColor(R.color.action_main));
                            hideCrossPromo();
                            break;
                        case 3:
                            tabIcon.setColorFilter(getResources().getColor(R.color.action_main));
                            hideCrossPromo();
                            break;
                    }
                    tabTitle.setTextColor(getResources().getColor(R.color.action_main));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView tabIcon = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                    TextView tabTitle = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                    // Undoes what onTabSelected did for the same position. For tab 2 that means
                    // showing the action bar again and pausing video in the first LibraryFragment
                    // found.
                    switch (tab.getPosition()) {
                        case 0:
                            tabIcon.setImageResource(R.drawable.tab_home_grey);
                            break;
                        case 1:
                            tabIcon.setImageResource(R.drawable.tab_headphones_grey);
                            break;
                        case 2:
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().show();
                            }
                            tabIcon.clearColorFilter();
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof LibraryFragment) {
                                    ((LibraryFragment) fragment).pauseVideo();
                                    break;
                                }
                            }
                            break;
                        case 3:
                            tabIcon.clearColorFilter();
                            break;
                    }
                    tabTitle.setTextColor(getResources().getColor(R.color.indicator_gray));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        mMainScreenPresenter.checkCrossPromoStatus();

        // Added with commitAllowingStateLoss, so the popup transaction is not rejected if the
        // activity state has already been saved.
        if (!mHasSeenPopup) {
            mHasSeenPopup = true;
            getSupportFragmentManager().beginTransaction().add(R.id.main_overlay_container,
                    PaywallPopupNewFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        mMainScreenPresenter.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDowloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Uses |= rather than ||, so every BackPressedFragment in the adapter is called even after
        // one returns true. The activity skips default handling if any of them returned true.
        boolean toExit = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i) instanceof BackPressedFragment) {
                toExit |= ((BackPressedFragment) mAdapter.getItem(i)).onBackPressed();
            }
        }

        if (!toExit) super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. Request code 23552 refreshes the first
        // HomeFragment's program, and 23553 refreshes the first LibraryFragment's exercises.
        if (requestCode == 23552) {
            if (resultCode == RESULT_OK) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).onProgramUpdated();
                        break;
                    }
                }
            }
        } else if (requestCode == 23553) {
            if (resultCode == RESULT_OK) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof LibraryFragment) {
                        ((LibraryFragment) fragment).updateExercises();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so subscription status is rechecked each time the screen returns
        // to the foreground.
        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void updateSubscriptionStatus(boolean active) {
        // The count check makes the removal happen once: after tab 3 is gone the count is 3, and
        // repeated calls leave the tabs alone.
        if (active && mTabLayout.getTabCount() == 4) {
            mTabLayout.removeTab(mTabLayout.getTabAt(3));
        }
        if (active) {
            mHasSeenPopup = true;
            removePaywallPopup();
            // The "paywall" tag lookup keeps repeated calls from stacking fragments. commitNow
            // makes the tag visible to the very next lookup.
            if (getSupportFragmentManager().findFragmentByTag("paywall") == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.main_overlay_container,
                        PaywallFragment.newInstance(false), "paywall").commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void onAnonymousUserCreated() {
        super.onAnonymousUserCreated();

        // Clears the base class's pending-dialog flag before rechecking the subscription for the
        // new anonymous user.
        mPendingShowDialog = false;

        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void onAnonymousUserFailed() {
        super.onAnonymousUserFailed();

        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void showCrossPromo() {
        mCrossPromo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCrossPromo() {
        mCrossPromo.setVisibility(View.GONE);
    }

    @OnClick(R.id.cross_promo_close)
    void cancelCrossPromo() {
        mMainScreenPresenter.cancelCrossPromo();
    }

    @OnClick(R.id.cross_promo_database_container)
    void clickCrossPromo() {
        mMainScreenPresenter.getCrossPromoUrl();
    }

    @Override
    public void launchCrossPromo(String url) {
        // An empty URL does nothing. Any other value is handed to whatever app handles ACTION_VIEW
        // for it.
        if (!url.isEmpty()) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(urlIntent);
        }
    }

    /**
     * On success, the adapter switches its home page and the whole tab UI is rebuilt. The
     * subscription check then runs again so its tab changes are reapplied to the new tabs.
     */
    public void selectProgram(boolean success) {
        if (success) {
            mMainScreenPresenter.setIsProgramSelected(true);
            mAdapter.switchHome(true);
            initializeUi();
            mMainScreenPresenter.checkSubscription();
        } else {
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirror of a successful selectProgram, with the selection flag and adapter home mode set to
     * false.
     */
    public void leaveProgram() {
        mMainScreenPresenter.setIsProgramSelected(false);
        mAdapter.switchHome(false);
        initializeUi();
        mMainScreenPresenter.checkSubscription();
    }

    public void removePaywallPopup() {
        // Removes every PaywallPopupNewFragment found, each in its own transaction.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaywallPopupNewFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
