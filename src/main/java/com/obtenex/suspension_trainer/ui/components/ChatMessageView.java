/*
 * Styles a text view as a chat bubble in its constructor and shows text through setMessage.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obtenex.suspension_trainer.R;

/**
 * A chat bubble showing one message.
 */
public class ChatMessageView extends AppCompatTextView {

    public ChatMessageView(Context context) {
        // Passes null attributes, so views created in code get the same styling as inflated ones.
        this(context, null);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        // The styling calls come after super, so they override any padding, background, color or
        // size set in the layout attributes.
        super(context, attrs);
        int padding = getResources().getDimensionPixelSize(R.dimen.component_chat_padding);
        setBackgroundResource(R.drawable.component_chat_background);
        setPadding(padding, padding, padding, padding);
        setTextColor(ContextCompat.getColor(context, R.color.component_chat_text));
        // getDimension already returns pixels, so the size is set in px; with the default sp unit
        // it would be scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.component_chat_text_size));
    }

    public void setMessage(String message) {
        setText(message);
    }
}
