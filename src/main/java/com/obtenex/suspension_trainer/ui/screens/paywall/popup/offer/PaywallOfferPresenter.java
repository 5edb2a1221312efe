/*
 * Supplies the offer screen's background image URL by walking from the injected data manager
 * through the app data down to the onboarding material.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class PaywallOfferPresenter extends BaseDataPresenter<PaywallOfferContract.View> implements
        PaywallOfferContract.Presenter
{
    @Inject
    public PaywallOfferPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public String getBackgroundUrl() {
        // None of the links in this chain is checked, so each one must be non-null whenever the
        // offer screen asks for the URL.
        return getDataManager()
                .getWorkoutAppData()
                .getWorkoutApp()
                .getOnboardingMaterial()
                .getBackgroundImageUrl();
    }
}
