/*
 * Labelled slider with an enable switch. XML attributes give a title, a value range, a tick count,
 * a text step and a format. The slider's integer position becomes a float value that is shown in a
 * text view, kept for getValue and passed to an optional listener. Turning the switch off dims the
 * thumb, bar and text, disables the slider and notifies the listener; turning it on reverses this.
 * setProgress maps a value back to a slider position. init must bind views and read attributes
 * before populate and setListeners, which use both.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;

public class SeekbarView extends LinearLayout {

	private String mFormat = "%.0f";
	/**
	 * mTextStep is the number of ticks per displayed step, and mTextProgress is the last value
	 * computed from the slider. Ticks and step are read as ints but stored as floats, so the
	 * division below is floating-point.
	 */
	private float mMin, mMax, mTicks, mTextProgress, mTextStep;
	@Nullable private OnProgressChangedListener mProgressChangedListener;

	@BindView(R.id.seekbar_view_seekbar) AppCompatSeekBar mSeekBar;
	@BindView(R.id.seekbar_view_title) TextView mTitle;
	@BindView(R.id.seekbar_view_text1) TextView mThumbnailText;
	@BindView(R.id.seekbar_view_switch) TwoStateSwitch mSwitch;
	@BindDrawable(R.drawable.seekbar_thumb) Drawable mThumb;

	public SeekbarView(Context context) {
		super(context);
		init(context, null);
	}

	public SeekbarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public SeekbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		View view = inflate(context, R.layout.view_seekbar, this);
		// Binding comes before reading attributes because the title is written into mTitle.
		ButterKnife.bind(this, view);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBar);
			String title = a.getString(R.styleable.SeekBar_seekbarName);
			mMin = a.getFloat(R.styleable.SeekBar_seekbarMin, 0.0f);
			mMax = a.getFloat(R.styleable.SeekBar_seekbarMax, 100.0f);
			// The tick count defaults to the range, so min 0 and max 100 give 100 ticks, one per
			// whole unit.
			mTicks = a.getInt(R.styleable.SeekBar_seekbarTicks, (int) (mMax - mMin));
			mTextStep = a.getInt(R.styleable.SeekBar_seekbarTextStep, 1);
			// The format must take one floating-point argument. Without the attribute it falls
			// back to whole numbers, so 35.0 shows as "35".
			mFormat = a.getString(R.styleable.SeekBar_seekbarFormat);
			if (mFormat == null) {
				mFormat = "%.0f";
			}
			mTitle.setText(title);
			a.recycle();
		}
		populate();
		setListeners();
	}

	private void populate() {
		mTextProgress = mMin;
		mThumbnailText.setText(String.format(mFormat, mMin));
		// The switch is checked before setListeners installs its listener, so this notifies no one
		// and the bar keeps its default colour.
		mSwitch.setChecked(true);
		mSeekBar.setThumb(mThumb);
	}

	private void setListeners() {
		// The slider runs from 0 to mTicks, truncated to an int.
		mSeekBar.setMax((int) mTicks);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				float steps = mTicks / mTextStep;
				// The int cast snaps the position down to a whole step. For example, min 0, max
				// 100, 100 ticks and step 5 give 20 steps. Position 37 becomes step 7 and the
				// value 0 + 100 * 7 / 20 = 35.
				int currentStep = (int) (progress / mTextStep);

				mTextProgress = mMin + (mMax - mMin) * currentStep / steps;
				mThumbnailText.setText(String.format(mFormat, mTextProgress));
				if (mProgressChangedListener != null) {
					mProgressChangedListener.onProgressChanged(mTextProgress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		// The listener's parameter is typed as CompoundButton, so TwoStateSwitch must accept a
		// CompoundButton.OnCheckedChangeListener.
		mSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
			if (isChecked) {
				mThumb.setAlpha(255);
				setProgressBarColor(getResources().getColor(R.color.action_main));
				if (mProgressChangedListener != null) {
					mProgressChangedListener.onCheckedChanged(true);
				}
			} else {
				mThumb.setAlpha(128);
				setProgressBarColor(getResources().getColor(R.color.indicator_gray));
				if (mProgressChangedListener != null) {
					mProgressChangedListener.onCheckedChanged(false);
				}
			}
			// A disabled slider ignores dragging, so the value stays fixed while the switch is
			// off.
			mSeekBar.setEnabled(isChecked);
			mThumbnailText.setAlpha(isChecked ? 1.0f : 0.5f);
		});
	}

	public void setChecked(boolean checked) {
		mSwitch.setChecked(checked);
	}

	public float getValue() {
		return mTextProgress;
	}

	public void setProgress(float progress) {
		float steps = mTicks / mTextStep;
		// This reverses the mapping. With the same numbers, 35 gives (35 * 20 / 100) * 5 = 35
		// ticks. Values between steps are truncated by the int cast.
		float val = (progress - mMin) * steps / (mMax - mMin) * mTextStep;
		// When the position changes, SeekBar calls onProgressChanged, which recomputes
		// mTextProgress and reports it to the listener.
		mSeekBar.setProgress((int) val);
	}

	public void setProgressChangedListener(@Nullable OnProgressChangedListener listener) {
		mProgressChangedListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Any touch that starts inside the view counts as a click on it, even when a child handles
		// the touch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			performClick();
		}
		// The default result is kept, so children still receive the touch events.
		return super.onInterceptTouchEvent(ev);
	}

	public void setLightTheme() {
		// Colour 0 is fully transparent, which removes the value text's background.
		mThumbnailText.setBackgroundColor(0);
		mTitle.setTextColor(getResources().getColor(R.color.text_primary));
	}

	public void setProgressBarColor(int color) {
		// The progress drawable must be a LayerDrawable with a layer of id R.id.progress.
		// Otherwise the cast or the setColorFilter call throws.
		LayerDrawable layerDrawable = (LayerDrawable) mSeekBar.getProgressDrawable();
		Drawable progressDrawable = layerDrawable.findDrawableByLayerId(R.id.progress);
		// SRC_IN replaces the layer's colour while keeping its shape.
		progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public interface OnProgressChangedListener {
		void onProgressChanged(float progress);

		void onCheckedChanged(boolean checked);
	}

}
