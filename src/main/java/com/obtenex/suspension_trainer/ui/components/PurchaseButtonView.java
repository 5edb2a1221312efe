package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.obtenex.suspension_trainer.R;

/**
 * A button of the paywall offer that buys a subscription (its text is the offer): the main button on the
 * purchase background.
 */
public class PurchaseButtonView extends MainButtonView {

    public PurchaseButtonView(Context context) {
        this(context, null);
    }

    public PurchaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.component_purchase_button_background);
    }
}
