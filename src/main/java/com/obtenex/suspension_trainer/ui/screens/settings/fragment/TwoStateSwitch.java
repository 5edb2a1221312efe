/*
 * Compound switch that shows a SwitchCompat between an off image and an on image. On each change
 * it swaps the switch's thumb and track and the image drawables to match the new state. The
 * drawables come from XML attributes in getDataFromXml, which must run before initializeUI because
 * initializeUI applies them. Every checked change, whether from a tap or from setChecked, goes
 * through the one listener installed by setOnCheckedChangeListener. That listener waits DELAY
 * milliseconds, then notifies the caller's listener and restyles the views.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;

public class TwoStateSwitch extends FrameLayout {

    private static final long DELAY = 100L;

    @BindView(R.id.two_state_switch)
    SwitchCompat mSwitch;
    @BindView(R.id.two_state_switch_off)
    ImageView mImageOff;
    @BindView(R.id.two_state_switch_on)
    ImageView mImageOn;

    private Drawable mImageOnInactive;
    private Drawable mImageOnActive;
    private Drawable mImageOffInactive;
    private Drawable mImageOffActive;
    private Drawable mTrackOn;
    private Drawable mTrackOff;
    private Drawable mThumbOn;
    private Drawable mThumbOff;
    private boolean mChecked;

    /**
     * No attributes are read here, so every drawable stays null and the switch starts unchecked.
     */
    public TwoStateSwitch(Context context) {
        super(context);
        initializeUI();
    }

    public TwoStateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDataFromXml(attrs);
        initializeUI();
    }

    public TwoStateSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getDataFromXml(attrs);
        initializeUI();
    }

    @NonNull
    private void getDataFromXml(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TwoStateSwitch, 0, 0);
        mImageOffActive = a.getDrawable(R.styleable.TwoStateSwitch_twoStateImageOffActive);
        mImageOnActive = a.getDrawable(R.styleable.TwoStateSwitch_twoStateImageOnActive);
        mImageOffInactive = a.getDrawable(R.styleable.TwoStateSwitch_twoStateImageOffInactive);
        mImageOnInactive = a.getDrawable(R.styleable.TwoStateSwitch_twoStateImageOnInactive);
        mThumbOn = a.getDrawable(R.styleable.TwoStateSwitch_twoStateThumbOn);
        mThumbOff = a.getDrawable(R.styleable.TwoStateSwitch_twoStateThumbOff);
        // A missing on-thumb falls back to the off-thumb, so the switch keeps a thumb when only
        // one is given; the track fallback below works the same way.
        mThumbOn = mThumbOn == null ? mThumbOff : mThumbOn;
        mTrackOn = a.getDrawable(R.styleable.TwoStateSwitch_twoStateTrackOn);
        mTrackOff = a.getDrawable(R.styleable.TwoStateSwitch_twoStateTrackOff);
        mTrackOn = mTrackOn == null ? mTrackOff : mTrackOn;
        mChecked = a.getBoolean(R.styleable.TwoStateSwitch_twoStateChecked, false);
        a.recycle();
    }

    private void initializeUI() {
        // Inflation must come before binding, because the bound views live in the inflated layout.
        inflate(getContext(), R.layout.view_two_state_switch, this);
        ButterKnife.bind(this);

        // The switch starts with the unchecked look. setChecked(true) below changes the state, so
        // the listener fires and switches to the checked look after DELAY. setChecked(false)
        // changes nothing and leaves this look in place.
        mSwitch.setThumbDrawable(mThumbOff);
        mSwitch.setTrackDrawable(mTrackOff);
        mImageOff.setImageDrawable(mImageOffActive);
        mImageOn.setImageDrawable(mImageOnInactive);

        setOnCheckedChangeListener(null);
        setChecked(mChecked);
    }

    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        // This replaces any earlier listener on mSwitch, including the internal one, and every
        // replacement still restyles the views. Passing null keeps the restyling without any
        // callback.
        mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A Handler created here posts to the looper of the thread that handled the change, so
            // the callback and the restyle run on that thread after DELAY.
            new Handler().postDelayed(() -> {
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                mSwitch.setTrackDrawable(isChecked ? mTrackOn : mTrackOff);
                mSwitch.setThumbDrawable(isChecked ? mThumbOn : mThumbOff);

                mImageOff.setImageDrawable(isChecked ? mImageOffInactive : mImageOffActive);
                mImageOn.setImageDrawable(isChecked ? mImageOnActive : mImageOnInactive);
            }, DELAY);
        });
    }

    /**
     * The new tracks are applied only at the next checked change. Unlike the XML path, no fallback
     * is used when trackOn is null.
     */
    public void setTracks(Drawable trackOn, Drawable trackOff) {
        mTrackOff = trackOff;
        mTrackOn = trackOn;
    }

    public void setChecked(boolean isChecked) {
        mSwitch.setChecked(isChecked);
    }

    /**
     * This blocks taps only; setChecked still changes the state and restyles the views.
     */
    public void disable() {
        mSwitch.setClickable(false);
    }
}
