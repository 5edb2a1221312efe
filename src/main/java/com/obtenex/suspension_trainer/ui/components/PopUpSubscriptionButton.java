package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A subscription button of the subscription pop-up (its text is the offer), styled as the main button.
 */
public class PopUpSubscriptionButton extends MainButtonView {

    public PopUpSubscriptionButton(Context context) {
        this(context, null);
    }

    public PopUpSubscriptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
