package com.obtenex.suspension_trainer.base;

import com.appstore.billing.AppStore;

import java.util.List;

/**
 * Activity that sells the subscription through the app store. A purchase (or a restored one) is
 * recorded by the purchase presenter; when nobody is logged in, an anonymous account is created
 * for it and the outcome comes back as {@link #onAnonymousUserCreated()} or
 * {@link #onAnonymousUserFailed()}.
 */
public abstract class BasePurchaseActivity extends ObtenexActivity implements BasePurchaseContract.View {

    public enum Sku {
        NEW_SUBS
    }

    /** True while a purchase is under way: the store's dialog or the anonymous account for it. */
    protected boolean mPendingShowDialog;

    private BasePurchaseContract.Presenter<?> mPurchasePresenter;

    protected void setPurchasePresenter(BasePurchaseContract.Presenter<?> presenter) {
        mPurchasePresenter = presenter;
    }

    public void subscribe(String productId, Sku skuType) {
        if (mPendingShowDialog) {
            return;
        }
        mPendingShowDialog = true;
        AppStore.purchase(this, productId, new AppStore.PurchaseListener() {
            @Override
            public void onPurchased(AppStore.Purchase purchase) {
                recordPurchase(purchase);
            }

            @Override
            public void onPurchaseCancelled() {
                mPendingShowDialog = false;
            }
        });
    }

    public void restorePurchases() {
        List<AppStore.Purchase> purchases = AppStore.getPurchases(this);
        if (!purchases.isEmpty() && !mPendingShowDialog) {
            recordPurchase(purchases.get(0));
        }
    }

    private void recordPurchase(AppStore.Purchase purchase) {
        mPendingShowDialog = !mPurchasePresenter.isLoggedIn();
        mPurchasePresenter.recordPurchase(purchase.getProductId(), purchase.getPurchaseToken(), purchase.getPackageName());
    }

    @Override
    public void onAnonymousUserCreated() {
        mPendingShowDialog = false;
    }

    @Override
    public void onAnonymousUserFailed() {
        mPendingShowDialog = false;
    }
}
