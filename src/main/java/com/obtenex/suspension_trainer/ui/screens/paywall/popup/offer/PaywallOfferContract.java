package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.base.MvpPresenter;

/**
 * @brief Contract interface that defines the contract between MVP elements
 */
public interface PaywallOfferContract {
    /**
     * @brief Defines essential functionality for a View meeting this contract
     */
    interface View {
    }

    /**
     * @brief Defines essential functionality for a Presenter meeting this contract
     */
    interface Presenter extends MvpPresenter<PaywallOfferContract.View> {
        /**
         * The returned string is passed straight to SimpleDraweeView.setImageURI.
         */
        String getBackgroundUrl();
    }
}
