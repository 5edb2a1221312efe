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
 * A subscription button of the subscription pop-up (its text is the offer).
 */
public class PopUpSubscriptionButton extends AppCompatTextView {

    public PopUpSubscriptionButton(Context context) {
        this(context, null);
    }

    public PopUpSubscriptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.component_button_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.component_button_padding_vertical);
        setBackgroundResource(R.drawable.component_button_background);
        setTextColor(ContextCompat.getColor(context, R.color.component_button_text));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.component_button_text_size));
        setTypeface(getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER);
        setPadding(horizontal, vertical, horizontal, vertical);
        setClickable(true);
        setFocusable(true);
    }
}
