/*
 * Shows the paywall offer: a background image from the presenter, monthly and yearly trial
 * purchase buttons, a restore link and a login link for users who have already subscribed.
 * onCreateView builds a paywall component to inject the presenter, binds the views and attaches
 * itself to the presenter. initializeUi then reads the background URL and wires the clicks, so it
 * relies on the presenter and views set up in onCreateView. Purchases and restores go through the
 * host activity only when it is a BasePurchaseActivity. An isTab argument hides the trial text
 * when the offer is shown as a tab.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.components.PurchaseButtonView;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;

import javax.inject.Inject;

public class PaywallOfferFragment extends PaywallPopupFragment implements PaywallOfferContract.View {

    @Inject PaywallOfferContract.Presenter mPresenter;

    @BindView(R.id.paywall_offer_monthly_button) PurchaseButtonView mOfferTryMonthlyButton;
    @BindView(R.id.paywall_offer_yearly_button) PurchaseButtonView mOfferTryYearlyButton;
    @BindView(R.id.paywall_offer_already_subscribed) TextView mAlreadySubscribed;
    @BindView(R.id.paywall_offer_restore) TextView mOfferRestore;
    @BindView(R.id.paywall_offer_background) SimpleDraweeView mOfferBackground;
    @BindView(R.id.paywall_offer_try) TextView mOfferTryText;


    /**
     * Defaults to the non-tab layout, so the trial text stays visible.
     */
    public static PaywallOfferFragment newInstance() {
        return newInstance(false);
    }

    public static PaywallOfferFragment newInstance(boolean isTab) {
        PaywallOfferFragment fragment = new PaywallOfferFragment();
        Bundle args = new Bundle();
        // initializeUi reads this flag back, and a fragment recreated by the system keeps its
        // arguments bundle.
        args.putBoolean("isTab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_paywall_offer, container, false);
        final PaywallComponent paywallComponent = DaggerPaywallComponent
                .builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, ((ObtenexActivity)getActivity())))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build();
        // Injection has to come before attachView below, which would otherwise be called on a null
        // presenter.
        paywallComponent.inject(this);

        setUnbinder(ButterKnife.bind(this, rootView));

        mPresenter.attachView(this);

        return rootView;
    }

    @Override
    protected void initializeUi(final View rootView) {
        mOfferBackground.setImageURI(mPresenter.getBackgroundUrl());

        String[] monthlyProductIds = getResources().getStringArray(R.array.purchase_id_monthly);
        String[] yearlyProductIds = getResources().getStringArray(R.array.purchase_id_yearly);

        // Picks fixed positions in the product id arrays. The monthly array needs at least three
        // entries and the yearly array at least two, or this throws
        // ArrayIndexOutOfBoundsException. Both buttons start new subscriptions.
        mOfferTryMonthlyButton.setOnClickListener(new OnClickPurchase(monthlyProductIds[2], BasePurchaseActivity.Sku.NEW_SUBS));
        mOfferTryYearlyButton.setOnClickListener(new OnClickPurchase(yearlyProductIds[1], BasePurchaseActivity.Sku.NEW_SUBS));
        mOfferRestore.setOnClickListener(v -> {
                    if (getActivity() != null && getActivity() instanceof BasePurchaseActivity) {
                        ((BasePurchaseActivity) getActivity()).restorePurchases();
                    }
                });

        // Login is started for a result from the host activity rather than the fragment, so
        // request code 23551 arrives in the activity's onActivityResult.
        mAlreadySubscribed.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(
                        LoginActivity.newIntent(getContext()),
                        23551);
                    }
                });

        // A missing arguments bundle or a missing isTab key counts as false, which leaves the
        // trial text shown.
        if (getArguments() != null && getArguments().getBoolean("isTab")) {
            mOfferTryText.setVisibility(View.GONE);
        }
    }
}
