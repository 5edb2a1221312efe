/*
 * A row of three trainer choices, inflated from view_trainer_selection_settings into this
 * LinearLayout. A tap, or a call to setTrainer, runs onTrainerChosen. It keeps the chosen entry
 * fully opaque, fades the other two to half alpha, and reports the choice to the listener as a
 * 1-based number. setLightTheme and disable adjust text colour and clickability for the host
 * screen.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;

import java.util.Arrays;

public class SettingsTrainerSelectionView extends LinearLayout
{


	// region FIELDS
	private SettingsTrainerSelectionListener mListener;

	@BindViews({ R.id.settings_trainer_selection_1, R.id.settings_trainer_selection_2, R.id.settings_trainer_selection_3 })
	LinearLayout[] mTrainerViews;

	@BindViews({ R.id.settings_trainer_selection_1_name, R.id.settings_trainer_selection_2_name, R.id.settings_trainer_selection_3_name })
	TextView[] mTrainerNames;

	// endregion FIELDS


	// region CONSTRUCTOR
	public SettingsTrainerSelectionView(Context context)
	{
		super(context);
		init(context);
	}

	public SettingsTrainerSelectionView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public SettingsTrainerSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}
	// endregion CONSTRUCTOR

	// region PRIVATE
	private void init(Context context)
	{
		// The layout is attached to this view before binding, so ButterKnife finds the three
		// entries and their names under it; all three constructors go through here.
		inflate(context, R.layout.view_trainer_selection_settings, this);
		ButterKnife.bind(this);
	}
	// endregion PRIVATE

    public void setTrainer(int trainerNumber)
    {
        // Expects 1 to 3, so 2 highlights mTrainerViews[1]; 0 or less leaves the highlight
        // unchanged and reports nothing.
        if (trainerNumber > 0) onTrainerChosen(mTrainerViews[trainerNumber-1]);
    }

	// region LISTENER
	@OnClick({ R.id.settings_trainer_selection_1, R.id.settings_trainer_selection_2, R.id.settings_trainer_selection_3 })
	void onTrainerChosen(View view)
	{
		for(LinearLayout v : mTrainerViews)
		{
			v.setAlpha(view.equals(v) ? 1.0f : 0.5f);
		}
		if(mListener != null)
		{
			// Turns the array position into a number: the second entry sits at index 1, so 2 is
			// reported; a view not in the array gives -1 and so reports 0.
			mListener.onTrainerSelected(Arrays.asList(mTrainerViews).indexOf(view)+1);
		}
	}
	// endregion LISTENER

	// region OPTIONS
	public void setListener(SettingsTrainerSelectionListener listener)
	{
		mListener = listener;
	}
	// endregion OPTIONS

	public void setLightTheme()
	{
		for(TextView v : mTrainerNames)
		{
			v.setTextColor(getResources().getColor(R.color.text_primary));
		}
	}

	public void disable()
	{
		// This blocks only taps; setTrainer can still move the highlight and fire the listener.
		findViewById(R.id.settings_trainer_selection_1).setClickable(false);
		findViewById(R.id.settings_trainer_selection_2).setClickable(false);
		findViewById(R.id.settings_trainer_selection_3).setClickable(false);
	}

	public interface SettingsTrainerSelectionListener
	{
		void onTrainerSelected(int which);
	}


}
