/*
 * Supplies the activity and fragment it was built with, plus one CompositeDisposable and one
 * presenter per PaywallScope component. The presenter binding exposes PaywallPresenter under the
 * PaywallContract.Presenter interface.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class PaywallModule {
    private AppCompatActivity mActivity;
    private Fragment mFragment;

    public PaywallModule(Fragment fragment, AppCompatActivity activity) {
        mFragment = fragment;
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    Fragment providesFragment() {
        return mFragment;
    }

    /**
     * Scoped, so the presenter and every other consumer within one component share this single
     * disposable container.
     */
    @CustomScopes.PaywallScope
    @Provides
    CompositeDisposable provideCompositeDisposable() { return new CompositeDisposable(); }

    @CustomScopes.PaywallScope
    @Provides
    PaywallContract.Presenter providesPaywallPresenter(PaywallPresenter presenter) {
        return presenter;
    }
}
