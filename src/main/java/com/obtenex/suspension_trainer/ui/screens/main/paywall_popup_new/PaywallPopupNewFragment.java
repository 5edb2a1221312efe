/*
 * Shows a subscription popup over the main screen, with one purchase button for a monthly plan and
 * one for a yearly plan, built on PaywallPopupFragment. onCreateView inflates the layout and
 * passes the ButterKnife binding to setUnbinder. initializeUi then gives each button an
 * OnClickPurchase for a product id taken from a string array resource. Taps on the cancel button
 * or on the background remove the popup through MainScreenActivity, and taps on the card are
 * absorbed.
 */
package com.obtenex.suspension_trainer.ui.screens.main.paywall_popup_new;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.ui.components.PopUpSubscriptionButton;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupFragment;

public class PaywallPopupNewFragment extends PaywallPopupFragment {
    @BindView(R.id.paywall_popup_monthly) PopUpSubscriptionButton mMonthlyButton;
    @BindView(R.id.paywall_popup_yearly) PopUpSubscriptionButton mYearlyButton;

    /**
     * Sets an empty argument Bundle, so getArguments() returns non-null in this fragment.
     */
    public static PaywallPopupNewFragment newInstance() {
        final PaywallPopupNewFragment fragment = new PaywallPopupNewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_paywall_popup_new, container, false);
        setUnbinder(ButterKnife.bind(this, v));
        return v;
    }

    @Override protected void initializeUi(final View v) {
        // Purchase ids are read by fixed position: the third monthly entry and the second yearly
        // entry. Each array must be at least that long, or an ArrayIndexOutOfBoundsException is
        // thrown.
        final String[] monthly = getResources().getStringArray(R.array.purchase_id_monthly);
        final String[] yearly = getResources().getStringArray(R.array.purchase_id_yearly);

        mMonthlyButton.setOnClickListener(new OnClickPurchase(monthly[2], BasePurchaseActivity.Sku.NEW_SUBS));
        mYearlyButton.setOnClickListener(new OnClickPurchase(yearly[1], BasePurchaseActivity.Sku.NEW_SUBS));
    }

    @OnClick({R.id.paywall_popup_cancel, R.id.paywall_popup_background}) void closePopup() {
        // Only a MainScreenActivity host can remove the popup. On any other host, or while
        // detached, these taps do nothing.
        if (getActivity() != null && getActivity() instanceof MainScreenActivity) {
            ((MainScreenActivity) getActivity()).removePaywallPopup();
        }
    }

    /**
     * The card gets a no-op click handler, which makes it clickable, so taps on it stop at the
     * card and do not reach views behind it.
     */
    @OnClick(R.id.paywall_popup_card) void clickBlock() {

    }


}
