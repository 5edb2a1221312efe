/*
 * Declares the paywall-scoped injector. It combines PaywallModule, PaywallFragmentModule and
 * PaywallPopupModule with bindings from WorkoutAppComponent, and has one inject overload per
 * screen type it fills. Bindings marked PaywallScope live as long as one component instance.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.PaywallScope
@Component(
    modules = {PaywallModule.class, PaywallFragmentModule.class, PaywallPopupModule.class},
    dependencies = WorkoutAppComponent.class)
public interface PaywallComponent {
    void inject(PaywallFragment fragment);
    void inject(PaywallOfferFragment fragment);
    void inject(PaywallActivity activity);
    void inject(RegisterFragment fragment);
}
