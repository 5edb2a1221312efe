/*
 * Paywall presenter that passes its DataManager and CompositeDisposable to BasePurchasePresenter
 * and adds no behaviour of its own.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaywallPresenter extends BasePurchasePresenter<PaywallContract.View>
        implements PaywallContract.Presenter {

    @Inject
    public PaywallPresenter(
        DataManager dataManager,
        CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
