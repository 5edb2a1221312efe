/*
 * Gives paywall popup fragments a shared click listener that starts a purchase of one product
 * through the host activity, plus an empty showPopup hook that subclasses may override.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import android.view.View;

import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;

public abstract class PaywallPopupFragment extends ObtenexFragment {
    public void showPopup() {
    }

    public class OnClickPurchase implements View.OnClickListener {

        String mProductId;
        BasePurchaseActivity.Sku mSkuType;

        public OnClickPurchase(final String productId, final BasePurchaseActivity.Sku skuType) {
            mProductId = productId;
            mSkuType = skuType;
        }

        @Override
        public void onClick(final View v) {
            // A click does nothing when the fragment is detached or when its host activity cannot
            // handle purchases.
            if (getActivity() != null && getActivity() instanceof BasePurchaseActivity) {
                ((BasePurchaseActivity)getActivity()).subscribe(mProductId, mSkuType);
            }
        }
    }
}
