/*
 * Shows and edits the workout settings: orientation, voiceover volume and on/off, trainer, music
 * player, and the warm-up and cool-down switches. On creation it gets the presenter injected
 * through the host activity's SettingsComponent and binds the views. It applies the light theme
 * unless dark was requested, then fills every control from the presenter. Only after that does it
 * attach listeners, so each later user change goes straight to a presenter setter. When opened
 * from an exercise, trainer and orientation are dimmed and locked and the warm-up/cool-down rows
 * are hidden. The presenter calls back through the View contract to set those rows or refresh a
 * workout preview.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;

import javax.inject.Inject;

public class SettingsFragment extends ObtenexFragment implements  SettingsFragmentContract.View,
        NowPlayingView.NowPlayingViewListener, PlayerSelectionView.PlayerSelectionListener,
		SettingsTrainerSelectionView.SettingsTrainerSelectionListener, VideoSelectionView.VideoSelectionListener
{

	// region FIELDS
	@BindView(R.id.settings_cooldown_switch)
	TwoStateSwitch mCooldownSwitch;

	@BindView(R.id.settings_player_selection)
	PlayerSelectionView mPlayerSelection;

	@BindView(R.id.settings_warmup_switch)
	TwoStateSwitch mWarmupSwitch;

	@Inject
	SettingsFragmentContract.Presenter mPresenter;

	@BindView(R.id.settings_orientation)
	TwoStateSwitch mOrientationView;

	@BindView(R.id.settings_orientation_text)
	TextView mOrientationTitle;

	@BindView(R.id.settings_trainer_selection_view)
	SettingsTrainerSelectionView mTrainerSelection;

	@BindView(R.id.settings_voiceover_audio)
	SeekbarView mVoiceoverAudio;

	/**
	 * Resolved from R.color.text_primary at bind time and used as the text colour of the light
	 * theme.
	 */
	@BindColor(R.color.text_primary)
	int mBlack;

	@BindView(R.id.settings_warmup_text)
	TextView mWarmupText;
	@BindView(R.id.settings_cooldown_text)
	TextView mCooldownText;

	/**
	 * Host captured in onAttach; it stays null unless the host is one of the three accepted
	 * activity types, and then getComponent returns null.
	 */
	private AbstractSettingsActivity mActivity;
	/**
	 * Read from the "dark_theme" argument; false makes onCreateView run setLightTheme and makes
	 * initializeUi paint the main background.
	 */
	private boolean mDark = false;
	private SampleAudioListener mAudioListener;
	/**
	 * When true, trainer and orientation are read-only and the warm-up/cool-down rows are never
	 * shown.
	 */
	private boolean mIsFromExercise = false;
	// endregion FIELDS


	// region STATIC
	public static SettingsFragment newInstance(boolean isPresetScreen, boolean isFromExercise)
	{
		// Both flags travel as fragment arguments, so they are still there when the system
		// recreates the fragment.
		Bundle args = new Bundle();
		args.putBoolean("dark_theme", isPresetScreen);
		args.putBoolean("is_from_exercise", isFromExercise);
		SettingsFragment fragment = new SettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}
	// endregion STATIC

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Injection needs mActivity, which onAttach sets; the fragment lifecycle runs onAttach
        // before onCreateView.
        SettingsComponent component = getComponent();
        if(component != null){
	        component.inject(this);
	        mPresenter.attachView(this);
        }

		// Binding has to come before setLightTheme and repopulate, because both touch bound views.
		setUnbinder(ButterKnife.bind(this, view));
        mDark = getArguments().getBoolean("dark_theme");
		mIsFromExercise = getArguments().getBoolean("is_from_exercise");
        if(!mDark)
            setLightTheme();

		// Controls are filled before setListeners runs, so restoring saved values does not write
		// back to the presenter or play a trainer sample.
		repopulate();
		setListeners();
		return view;
	}

	@Override
	protected void initializeUi(View view)
	{
		if(!mDark) getView().setBackgroundColor(getResources().getColor(R.color.background_main));
		// The presenter answers by calling showHideWarmUpCooldown on this view, which sets the
		// visibility of both rows.
		mPresenter.getHasWarmupCooldown();
	}

	public void repopulate()
	{
		mOrientationView.setChecked(mPresenter.getOrientationLandscape());
		// The stored volume is a fraction scaled to slider units, so 0.6 shows as 60; the progress
		// listener divides by 100 on the way back.
		mVoiceoverAudio.setProgress(mPresenter.getVoiceoverVolume() * 100);
		mVoiceoverAudio.setChecked(mPresenter.getAudioOn());
		mTrainerSelection.setTrainer(mPresenter.getTrainer());
		// Maps the player enum to a position in the selection view: PANDORA is 1, SPOTIFY is 2,
		// and any other value keeps 0.
		int playerIndex = 0;
		switch(mPresenter.getPlayer())
		{
			case PANDORA:
				playerIndex = 1;
				break;
			case SPOTIFY:
				playerIndex = 2;
				break;
		}
		mPlayerSelection.setPlayer(playerIndex);
		// From an exercise, trainer and orientation are dimmed to 40% alpha and made unclickable,
		// and the warm-up/cool-down rows are removed from the layout instead of being filled.
		if(mIsFromExercise)
		{
			mTrainerSelection.setAlpha(0.4f);
			mTrainerSelection.disable();
			mOrientationView.setAlpha(0.4f);
			mOrientationView.disable();
			mCooldownSwitch.setVisibility(View.GONE);
			mWarmupSwitch.setVisibility(View.GONE);
			mWarmupText.setVisibility(View.GONE);
			mCooldownText.setVisibility(View.GONE);
		}
		else
		{
			mCooldownSwitch.setChecked(mPresenter.getShowCooldown());
			mWarmupSwitch.setChecked(mPresenter.getShowWarmup());
		}
	}

	@Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Only these three activity types are accepted as hosts; each is kept in the
        // AbstractSettingsActivity-typed field.
        if(context instanceof SettingsActivity)
        {
            mActivity = (SettingsActivity) context;
        }
        else if(context instanceof WorkoutActivity)
        {
            mActivity = (WorkoutActivity) context;
        }
        else if(context instanceof ExerciseActivity)
        {
            mActivity = (ExerciseActivity) context;
        }
    }

    public SettingsComponent getComponent()
    {
        if(mActivity != null)
        {
            return mActivity.getSettingsComponent();
        }
        return null;
    }

    /**
     * Recolours labels and child views with the primary text colour for the light background; it
     * runs only when mDark is false.
     */
    private void setLightTheme()
    {
        mOrientationTitle.setTextColor(mBlack);
        mVoiceoverAudio.setLightTheme();
        mTrainerSelection.setLightTheme();
	    mCooldownText.setTextColor(mBlack);
	    mWarmupText.setTextColor(mBlack);

    }

    private void setListeners()
    {
        mOrientationView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mPresenter.setOrientationLandscape(isChecked);
            }
        });

    	mPlayerSelection.setListener(this);

        mVoiceoverAudio.setProgressChangedListener(new SeekbarView.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged(float progress)
            {
                // Converts slider units back to a fraction, so 75 is stored as 0.75.
                mPresenter.setVoiceoverVolume(progress / 100f);
            }

            @Override
            public void onCheckedChanged(boolean checked)
            {
                mPresenter.setVoiceoverOn(checked);
            }
        });

        mTrainerSelection.setListener(this);
        // Through the presenter, both of these switches also trigger setUpdatePreview after the
        // new value is stored.
        mCooldownSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mPresenter.setShowCooldown(isChecked);
            }
        });
        mWarmupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mPresenter.setShowWarmup(isChecked);
            }
        });
    }
    
    /**
     * Receives loading and ready notices for trainer samples. If this is never set,
     * onTrainerSelected skips the loading notice and passes null to the presenter.
     */
    public void setSampleAudioListener(SampleAudioListener listener){
        mAudioListener = listener;
    }

	@Override
	public void onPlayerSelected(PlayerSelectionView.Player which)
	{
		// Pandora and Spotify go to launchApp by package id; any other choice asks the system for
		// a generic music player activity.
		switch(which)
		{
			case PANDORA:
				launchApp("com.pandora.android");
				break;
			case SPOTIFY:
				launchApp("com.spotify.music");
				break;
			default:
				try
				{
					startActivity(new Intent("android.intent.action.MUSIC_PLAYER"));
				}
				catch(ActivityNotFoundException e)
				{
					// no music player app here: the choice is still stored
				}
				break;
		}
		// The choice is stored after the launch attempt, so in the default case it is recorded
		// even when no music player app exists.
		mPresenter.setPlayer(which);
	}

	private void launchApp(String id)
	{
		PackageManager manager = getContext().getPackageManager();
		try
		{
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launch entry; throwing here sends that case down the same catch path.
			Intent i = manager.getLaunchIntentForPackage(id);
			if(i == null)
			{
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			getContext().startActivity(i);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			try
			{
				// Fallback order: open the store app by market URI first, then the Play Store web
				// page in a browser if no store app handles it.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
			}
			catch(ActivityNotFoundException anfe)
			{
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
			}
		}
	}

	@Override
	public void onTrainerSelected(int index)
	{
		Log.e("TRAINER SELECTED", String.valueOf(index));

        // Loading is signalled before the trainer is stored and the sample requested, so a
        // listener can show progress for the whole request.
        if(mAudioListener != null) mAudioListener.onSampleAudioLoading();
        mPresenter.setTrainer(index);
		mPresenter.playSampleAudio(index, mAudioListener);
	}

    @Override
    public void onVideoSelected(VideoSelectionView.VideoPlayer which){
        mPresenter.setVideoPlayer(which);
    }

    /**
     * Callbacks handed down to the data layer's sample playback, around the loading and playing of
     * a trainer's sample clip.
     */
    public interface SampleAudioListener
    {
        void onSampleAudioReady();
        void onSampleAudioLoading();
    }

    @Override
    public void setUpdatePreview()
    {
        // Only a WorkoutActivity host has a preview to refresh; other hosts ignore the call.
        if(mActivity instanceof WorkoutActivity)
        {
	        ((WorkoutActivity) mActivity).updatePreview();
        }
    }

	@Override
	public void showHideWarmUpCooldown(boolean hasWarmUp, boolean hasCoolDown)
	{
		// A row shows only when the presenter reports it available and the screen was not opened
		// from an exercise; otherwise both its switch and its label are GONE.
		if(hasWarmUp && !mIsFromExercise)
		{
			mWarmupSwitch.setVisibility(View.VISIBLE);
			mWarmupText.setVisibility(View.VISIBLE);
		}
		else
		{
			mWarmupSwitch.setVisibility(View.GONE);
			mWarmupText.setVisibility(View.GONE);
		}

		if(hasCoolDown && !mIsFromExercise)
		{
			mCooldownSwitch.setVisibility(View.VISIBLE);
			mCooldownText.setVisibility(View.VISIBLE);
		}
		else
		{
			mCooldownSwitch.setVisibility(View.GONE);
			mCooldownText.setVisibility(View.GONE);
		}
	}
}
