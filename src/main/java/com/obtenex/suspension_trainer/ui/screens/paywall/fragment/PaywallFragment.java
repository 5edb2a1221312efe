/*
 * Hosts a vertical pager of paywall pages with a circle indicator, and changes which pages it
 * shows based on the user's subscription and login status. onCreateView injects the adapter and
 * presenter, binds the views and attaches this fragment to the presenter. initializeUi and
 * onResume ask the presenter to check status, and the presenter answers through updateFragments,
 * which edits the adapter's page list. The premium button callback moves the pager to the page at
 * index 1.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.components.GetPremiumButtonView;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.utils.VerticalViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class PaywallFragment extends ObtenexFragment implements PaywallFragmentContract.View, GetPremiumButtonView.GetPremiumButtonListener {
    /**
     * Pager position that onButtonPressed jumps to.
     */
    private static final int SUBSCRIPTION_FRAGMENT_INDEX = 1;

    @Inject
    DiscoveryPagerAdapter mAdapter;
    @Inject
    PaywallFragmentPresenter mPaywallPresenter;

    @BindView(R.id.fragment_paywall_viewpager)
    VerticalViewPager mVerticalViewPager;
    @BindView(R.id.fragment_paywall_indicator)
    CirclePageIndicator mIndicator;

    public static PaywallFragment newInstance(boolean isActivity) {
        Bundle args = new Bundle();
        // Fragment arguments are kept when the system re-creates the fragment, so the flag
        // survives recreation.
        args.putBoolean("isActivity", isActivity);
        PaywallFragment fragment = new PaywallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paywall, container, false);
        /*
         * Register with Dagger
         */
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        // Views are bound after injection, and attachView comes last because mPaywallPresenter is
        // null until inject has run.
        Unbinder unbinder = ButterKnife.bind(this, view);
        setUnbinder(unbinder);
        //setup mPresenter
        mPaywallPresenter.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, so the pages follow any status change made while the fragment
        // was in the background.
        mPaywallPresenter.checkSubscription();
    }

    @Override
    protected void initializeUi(View view) {
        // Status is checked before the adapter is set, so the page list is already trimmed when
        // the pager first reads it.
        mPaywallPresenter.checkSubscription();

        mVerticalViewPager.setAdapter(mAdapter);
        // The indicator reads its page count from the pager's adapter, so it is linked only after
        // setAdapter.
        mIndicator.setViewPager(mVerticalViewPager);
    }

    @Override
    public void updateFragments(boolean isSubscribed, boolean isLoggedIn) {
        // Subscribed and logged in drops registration, subscribed but logged out restores
        // registration, and not subscribed resets to the paywall set without registration.
        if(isSubscribed) {
            if(isLoggedIn) {
                mAdapter.hideAll();
            } else {
                mAdapter.showRegistration();
            }
        } else {
            mAdapter.showPaywall();
        }
    }

    @Override
    public void onButtonPressed() {
        // Index 1 is the second page of the current list.
        mVerticalViewPager.setCurrentItem(SUBSCRIPTION_FRAGMENT_INDEX);
    }
}
