/*
 * Paywall screen activity. It builds a PaywallComponent, injects its scoped presenter, binds the
 * back button, hands the presenter to the purchase base class and shows PaywallOfferFragment in
 * its container. It closes on the back button or system back. It also closes on a result with
 * request code 23551 and RESULT_OK, and after either anonymous-user callback, success or failure.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;

import javax.inject.Inject;

public class PaywallActivity extends BasePurchaseActivity implements PaywallContract.View {

    @Inject PaywallContract.Presenter mPresenter;

    @Inject
    public PaywallActivity() {
    }

    public static Intent newIntent(Context packageContext) {
        // The extras Bundle is empty, so the intent carries nothing but the target class.
        Bundle extras = new Bundle();
        Intent intent = new Intent(packageContext, PaywallActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so its views exist for the
        // ButterKnife binding in initializeUi, which requires the back button view.
        setContentView(R.layout.activity_paywall);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // Builds a fresh component on each call, giving PaywallModule a new empty Fragment and
        // this activity; inject must complete before mPresenter is used below.
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(new Fragment(),this))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        setUnbinder(ButterKnife.bind(this));
        // The presenter gets this view before it is passed to the base class as the purchase
        // presenter.
        mPresenter.attachView(this);
        setPurchasePresenter(mPresenter);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.paywall_activity_container, PaywallOfferFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.paywall_activity_back)
    void exit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through exit, so it closes the screen the same way as the on-screen
        // back button.
        exit();
    }

    @Override
    protected void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the activity open after
        // the base class has handled it.
        if (requestCode == 23551 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onAnonymousUserCreated() {
        // Base handling runs first, then the screen closes; the failure callback below does the
        // same.
        super.onAnonymousUserCreated();
        finish();
    }

    @Override
    public void onAnonymousUserFailed() {
        super.onAnonymousUserFailed();
        finish();
    }
}
