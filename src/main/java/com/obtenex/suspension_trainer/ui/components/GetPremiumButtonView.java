/*
 * Styles a text view as a bold, centered purchase button in its constructor, and declares a
 * listener interface for hosts that handle presses.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.obtenex.suspension_trainer.R;

/**
 * The "get premium" button; its host hears presses through {@link GetPremiumButtonListener}.
 */
public class GetPremiumButtonView extends AppCompatTextView {

    public interface GetPremiumButtonListener {
        void onButtonPressed();
    }

    public GetPremiumButtonView(Context context) {
        // Delegates with null attributes, so buttons created in code get the same style.
        this(context, null);
    }

    public GetPremiumButtonView(Context context, AttributeSet attrs) {
        // These values are set after super, so they override the matching attributes from the
        // layout.
        super(context, attrs);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.component_button_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.component_button_padding_vertical);
        setBackgroundResource(R.drawable.component_purchase_button_background);
        setTextColor(ContextCompat.getColor(context, R.color.component_button_text));
        // Keeps the current typeface family and only adds bold.
        setTypeface(getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER);
        setPadding(horizontal, vertical, horizontal, vertical);
        // Makes the view clickable and focusable, which a plain text view is not by default.
        setClickable(true);
        setFocusable(true);
    }
}
