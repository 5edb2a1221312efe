package com.obtenex.suspension_trainer.base;

/**
 * Contract of the screens that sell the subscription (BasePurchaseActivity and its presenters).
 */
public interface BasePurchaseContract {

    interface View {

        void onAnonymousUserCreated();

        void onAnonymousUserFailed();
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        boolean isLoggedIn();

        void recordPurchase(String productId, String purchaseToken, String packageName);
    }
}
