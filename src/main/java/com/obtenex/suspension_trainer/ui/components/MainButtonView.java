/*
 * Styles an AppCompatTextView as the app's rounded main button entirely in code. The background,
 * text colour, bold centred text, padding and clickability are set in the constructor after super,
 * so they replace any values given for them in XML. Text goes through setMessage, and widenButton
 * swaps in a wider horizontal padding while keeping the vertical padding.
 */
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
 * The app's main call-to-action button: a rounded button with a message.
 */
public class MainButtonView extends AppCompatTextView {

    public MainButtonView(Context context) {
        this(context, null);
    }

    public MainButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.component_button_background);
        setTextColor(ContextCompat.getColor(context, R.color.component_button_text));
        // getDimension already returns pixels, so the size is applied in pixel units; the default
        // sp unit would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.component_button_text_size));
        setTypeface(getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER);
        setPadding(R.dimen.component_button_padding_horizontal);
        setClickable(true);
        setFocusable(true);
    }

    public void setMessage(String message) {
        setText(message);
    }

    public void widenButton() {
        setPadding(R.dimen.component_button_padding_horizontal_wide);
    }

    /**
     * Resolves a horizontal padding resource and the shared vertical padding resource to pixels
     * and applies them to both sides. widenButton relies on this to change only the horizontal
     * values.
     */
    private void setPadding(int horizontalPaddingRes) {
        int horizontal = getResources().getDimensionPixelSize(horizontalPaddingRes);
        int vertical = getResources().getDimensionPixelSize(R.dimen.component_button_padding_vertical);
        setPadding(horizontal, vertical, horizontal, vertical);
    }
}
