/*
 * The presenter's checkSubscription reports subscription and login status back through the view's
 * updateFragments.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface PaywallFragmentContract {
    interface View {
        void updateFragments(boolean isSubscribed, boolean isLoggedIn);
    }

    interface Presenter extends MvpPresenter<PaywallFragmentContract.View> {
        void checkSubscription();
    }
}
