/*
 * Draws three dots that bob vertically and take turns being highlighted. Timing and travel come
 * from XML attributes or from defaults and are copied into fields in initializeUi. A Handler then
 * starts animateDots after the configured delay. Highlighting is a self-rescheduling Runnable on
 * the same Handler: pulse colours one dot and posts the step for the next dot. The cycle repeats
 * until pulseDots restarts it or the view detaches and every pending callback is dropped.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;

public class AnimatedDotsView extends LinearLayout {
    /**
     * Durations and the delay are in milliseconds. The scale is a per-dot step in pixels, because
     * TranslateAnimation takes absolute values.
     */
    private static final int DEFAULT_DURATION = 550;
    private static final int DEFAULT_SCALE = 25;
    private static final int DEFAULT_DELAY = 150;
    private static final int DEFAULT_PULSE_DURATION = 1000;
    /**
     * Bound to the looper of the thread that constructs the view. It carries both the deferred
     * start and the pulse loop.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the most recently posted pulse step, so pulseDots can cancel it before starting a new
     * cycle.
     */
    private Runnable mRunnable;

    @BindView(R.id.onboarding_dot_1) ImageView mDot1;
    @BindView(R.id.onboarding_dot_2) ImageView mDot2;
    @BindView(R.id.onboarding_dot_3) ImageView mDot3;
    @BindDrawable(R.drawable.onboarding_dot_white) Drawable mWhite;
    /**
     * Resolved from the theme's themeGenderDot attribute rather than bound, so the highlight
     * follows the theme of the view's context.
     */
    private Drawable mColored;

    private long mDuration;
    private long mPulseDuration;
    private float mScale;

    public AnimatedDotsView(final Context context) {
        super(context);
        initializeUi(new XmlData(DEFAULT_DURATION, DEFAULT_SCALE, DEFAULT_DELAY, DEFAULT_PULSE_DURATION));
    }

    public AnimatedDotsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initializeUi(getDataFromXml(attrs));
    }

    public AnimatedDotsView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeUi(getDataFromXml(attrs));
    }

    @NonNull
    private XmlData getDataFromXml(final AttributeSet attrs) {
        // Attributes absent from XML fall back to the DEFAULT_ constants. The TypedArray is
        // recycled before returning because it is a pooled object.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatedDotsView, 0, 0);
        final long duration = a.getInt(R.styleable.AnimatedDotsView_dotsDuration, DEFAULT_DURATION);
        final int scale = a.getInt(R.styleable.AnimatedDotsView_dotsScale, DEFAULT_SCALE);
        final long delay = a.getInt(R.styleable.AnimatedDotsView_dotsDelay, DEFAULT_DELAY);
        final long pulseDuration = a.getInt(R.styleable.AnimatedDotsView_dotsDelay, DEFAULT_PULSE_DURATION);
        a.recycle();
        return new XmlData(duration, scale, delay, pulseDuration);
    }

    private void initializeUi(@NonNull final XmlData xmlData) {
        // inflate adds view_animated_dots as children of this LinearLayout, and bind must follow
        // it so the dot ids can be found.
        inflate(getContext(), R.layout.view_animated_dots, this);
        ButterKnife.bind(this);
        mDuration = xmlData.mDuration;
        mPulseDuration = xmlData.mPulseDuration;
        mScale = xmlData.mScale;

        final TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.themeGenderDot, typedValue, true);
        // resolveAttribute with resolveRefs true puts the drawable's id in typedValue.resourceId.
        // The theme must define themeGenderDot, otherwise the id stays 0 and getDrawable throws.
        mColored = getResources().getDrawable(typedValue.resourceId);

        // The start is deferred by the configured delay; with the defaults, animateDots runs 150
        // ms after construction.
        mHandler.postDelayed(new Runnable() {
            @Override public void run() {
                animateDots();
            }
        }, xmlData.mDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token removes every pending callback, both the deferred start and the pulse loop,
        // so nothing touches the dots after detach.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void animateDots() {
        pulseDots();
        mDot1.startAnimation(getAnim(mScale));
        mDot2.startAnimation(getAnim(mScale * 2));
        mDot3.startAnimation(getAnim(mScale * 3));
        mDot1.startAnimation(getAnim(-mScale));
        mDot2.startAnimation(getAnim(-mScale * 2));
        mDot3.startAnimation(getAnim(-mScale * 3));
    }

    public void pulseDots() {
        // Cancelling the previous step first keeps a single pulse chain running. Without it, a
        // second call would leave two interleaved cycles.
        mHandler.removeCallbacks(mRunnable);
        pulse(0);
    }

    /**
     * Each step resets all three dots to white and then colours only the one at aDot, so one dot
     * is highlighted at a time. aDot must be 0 to 2.
     */
    private void pulse(final int aDot) {
        mDot1.setImageDrawable(mWhite);
        mDot2.setImageDrawable(mWhite);
        mDot3.setImageDrawable(mWhite);
        final ImageView[] dots = new ImageView[]{mDot1, mDot2, mDot3};
        final ImageView toChange = dots[aDot];
        toChange.setImageDrawable(mColored);
        // Wraps around: from index 2, next is (2 + 1) % 3 = 0.
        final int next = (aDot + 1) % 3;
        mRunnable = new Runnable() {
            @Override public void run() {
                pulse(next);
            }
        };

        // Each dot stays coloured for a third of mPulseDuration, so a full pass over the three
        // dots lasts about mPulseDuration. With 1000 ms, each step is 1000 / 3 = 333 ms by integer
        // division.
        mHandler.postDelayed(mRunnable, mPulseDuration / 3);
    }

    private TranslateAnimation getAnim(final float distance) {
        // Moves only along y, from 0 to distance pixels; a negative distance moves the dot up.
        final TranslateAnimation anim = new TranslateAnimation(0, 0, 0, distance);
        anim.setInterpolator(new RoundTripInterpolator());
        anim.setDuration(mDuration);
        return anim;
    }

    /**
     * Carries the four settings from whichever constructor ran to initializeUi.
     */
    private class XmlData {
        private final long mDuration;
        private final int mScale;
        private final long mDelay;
        private final long mPulseDuration;

        public XmlData(final long duration, final int scale, final long delay, final long pulseDuration) {
            mDuration = duration;
            mScale = scale;
            mDelay = delay;
            this.mPulseDuration = pulseDuration;
        }
    }

}
