package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.obtenex.suspension_trainer.R;

/**
 * A button of the paywall offer that buys a subscription (its text is the offer).
 */
public class PurchaseButtonView extends AppCompatTextView {

    public PurchaseButtonView(Context context) {
        this(context, null);
    }

    public PurchaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.component_button_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.component_button_padding_vertical);
        setBackgroundResource(R.drawable.component_purchase_button_background);
        setTextColor(ContextCompat.getColor(context, R.color.component_button_text));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.component_button_text_size));
        setTypeface(getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER);
        setPadding(horizontal, vertical, horizontal, vertical);
        setClickable(true);
        setFocusable(true);
    }
}
