/*
 * Tells Dagger to supply PaywallOfferPresenter wherever PaywallOfferContract.Presenter is
 * injected, with one instance per paywall-scoped component.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

/**
 * @brief Dagger module which provides presenter for its corresponding fragment
 */
@Module
public class PaywallPopupModule {
    @CustomScopes.PaywallScope
    @Provides
    PaywallOfferContract.Presenter providesOfferPresenter(PaywallOfferPresenter presenter) { return presenter; }
}
