/*
 * Pairs the paywall view and presenter types; they extend the purchase contracts, and the
 * presenter only redeclares isLoggedIn.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;

public interface PaywallContract {

    interface View extends BasePurchaseContract.View {
    }

    interface Presenter extends BasePurchaseContract.Presenter<View> {
        @Override
        boolean isLoggedIn();
    }

}
