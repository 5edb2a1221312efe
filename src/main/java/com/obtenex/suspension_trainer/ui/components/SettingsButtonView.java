/*
 * Builds a settings choice as a text view styled in code, using the same padding dimensions as the
 * main button. Its text uses a colour state list, so the text colour follows the view's state
 * (such as selected) without any code here changing colours. These setters run after super, so
 * they override XML values for the same properties.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.obtenex.suspension_trainer.R;

/**
 * A choice of a settings group; the chosen one is shown in its selected state.
 */
public class SettingsButtonView extends AppCompatTextView {

    public SettingsButtonView(Context context) {
        this(context, null);
    }

    public SettingsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.component_button_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.component_button_padding_vertical);
        setBackgroundResource(R.drawable.component_settings_button_background);
        setTextColor(ContextCompat.getColorStateList(context, R.color.component_settings_button_text_states));
        setGravity(Gravity.CENTER);
        setPadding(horizontal, vertical, horizontal, vertical);
    }
}
