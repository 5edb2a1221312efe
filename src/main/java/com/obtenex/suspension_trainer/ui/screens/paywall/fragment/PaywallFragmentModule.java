/*
 * Supplies the paywall pager adapter and presenter to the dependency graph. The adapter uses the
 * host fragment's child fragment manager, because its pages are nested inside that fragment, and
 * starts with a single RegisterFragment page titled "Slide 2".
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;

import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

@Module
public class PaywallFragmentModule {

    @Provides
    DiscoveryPagerAdapter providesDiscoveryPagerAdapter(Fragment fragment) {
        return new DiscoveryPagerAdapter(fragment.getChildFragmentManager(),
                new Pair<Fragment, String>(RegisterFragment.newInstance(),
                        "Slide 2"));
    }

    /**
     * Within a PaywallScope component, this binding returns one shared presenter instance.
     */
    @CustomScopes.PaywallScope
    @Provides
    PaywallFragmentContract.Presenter providesPaywallFragmentPresenter(PaywallFragmentPresenter paywallPresenter) {
        return paywallPresenter;
    }
}
