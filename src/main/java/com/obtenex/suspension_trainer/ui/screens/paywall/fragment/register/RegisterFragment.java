/*
 * Shows the paywall screen for a user without a subscription: a sign-up button and an underlined
 * login link, each opening its own auth activity. onCreateView inflates the layout, binds the
 * views and builds a paywall Dagger component to inject this fragment. initializeUi then styles
 * the bound views, so it needs the binding to have run first. The fragment keeps no paywall state
 * of its own and ignores both flags passed to updateFragments.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.signup.SignupActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;

/**
 * @brief User has yet to subscribe so we show the User sign up and login buttons
 */

public class RegisterFragment extends ObtenexFragment implements PaywallFragmentContract.View {

    @BindView(R.id.register_already_subscribed)
    TextView mLoginText;
    @BindView(R.id.register_sign_up)
    MainButtonView mSignUp;

    /**
     * Passes an empty argument bundle, so unlike the offer fragment no flags are read back from it
     * later.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));
        // The component is built on each view creation from the application-wide component plus
        // the paywall modules. PaywallModule receives this fragment as its view and the host
        // activity cast to ObtenexActivity, so a host of any other type throws ClassCastException
        // here.
        final PaywallComponent paywallComponent = DaggerPaywallComponent
                .builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build();
        if (paywallComponent != null) {
            paywallComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
        }
        return rootView;
    }

    @Override
    protected void initializeUi(final View rootView) {
        // OR-ing in the underline flag keeps every paint flag already set on the text and only
        // adds the underline.
        mLoginText.setPaintFlags(mLoginText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mSignUp.setMessage(getString(R.string.sign_up_caps));
    }

    @Override
    public void updateFragments(boolean isSubscribed, boolean isLoggedIn) {
    }

    @OnClick(R.id.register_already_subscribed)
    void showLogin() {
        // Starts the login screen as a plain activity, so no result comes back to this fragment.
        // The offer fragment instead starts login for a result through its host activity.
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @OnClick(R.id.register_sign_up)
    void showSignUp() {
        startActivity(new Intent(getContext(), SignupActivity.class));
    }
}
