/*
 * Reads and writes each setting through the DataManager passed to the constructor, and keeps no
 * state of its own. The cool-down and warm-up setters also ask the attached view to refresh its
 * preview. getHasWarmupCooldown pushes both availability flags to the view instead of returning
 * them, so these three need a view attached through attachView first.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class SettingsFragmentPresenter extends BaseDataPresenter<SettingsFragmentContract.View> implements SettingsFragmentContract.Presenter
{
	// region CONSTRUCTOR
	@Inject
	public SettingsFragmentPresenter(DataManager dataManager)
	{
		// The base class keeps the DataManager, and every method here reaches it through
		// getDataManager().
		super(dataManager);
	}
	// endregion CONSTRUCTOR

	// region INHERITED
	@Override
	public void setTrainer(int trainerNumber)
	{
		// Stores the 1-based number from the trainer selection view; on reload a value of 0 or
		// less highlights no trainer.
		getDataManager().setPrefSettingsTrainer(trainerNumber);
	}
	// endregion INHERITED


    @Override
    public void setOrientationLandscape(boolean landscape)
    {
        getDataManager().setPrefSettingsExerciseLandscape(landscape);
    }

    @Override
    public boolean getOrientationLandscape()
    {
        return getDataManager().getPrefSettingsExerciseLandscape();
    }

    @Override
    public void setMusicVolume(float volume)
    {
        getDataManager().setPrefSettingsMusicVolume(volume);
    }

    /**
     * Expects a fraction; the fragment divides slider progress by 100 before calling.
     */
    @Override
    public void setVoiceoverVolume(float volume)
    {
        getDataManager().setPrefSettingsVoiceoverVolume(volume);
    }

    @Override
    public float getMusicVolume()
    {
        return getDataManager().getPrefSettingsMusicVolume();
    }

    @Override
    public float getVoiceoverVolume()
    {
    	return getDataManager().getPrefSettingsVoiceoverVolume();
    }

    @Override
    public void setMusicOn(boolean musicIsOn)
    {
        getDataManager().setPrefSettingsMusicOn(musicIsOn);
    }

    @Override
    public void setVoiceoverOn(boolean voiceoverIsOn)
    {
        getDataManager().setPrefSettingsVoiceoverOn(voiceoverIsOn);
    }

    @Override
    public boolean getMusicOn()
    {
        return getDataManager().getPrefSettingsMusicOn();
    }

    @Override
    public boolean getAudioOn()
    {
        return getDataManager().getPrefSettingsAudioOn();
    }

    @Override
    public int getTrainer()
    {
        return getDataManager().getPrefSettingsTrainer();
    }

    @Override
    public void setShowCooldown(boolean showCooldown)
    {
        getDataManager().setPrefSettingsShowCooldown(showCooldown);
        // The value is stored first, so the preview the view rebuilds already sees the new
        // setting.
        getMvpView().setUpdatePreview();
    }

    @Override
    public void setShowWarmup(boolean warmup)
    {
        getDataManager().setPrefSettingsShowWarmUp(warmup);
        getMvpView().setUpdatePreview();
    }

	@Override
	public boolean getShowCooldown()
	{
		return getDataManager().getPrefSettingsShowCooldown();
	}

	@Override
	public boolean getShowWarmup()
	{
		return getDataManager().getPrefSettingsShowWarmUp();
	}

	@Override
	public void setPlayer(PlayerSelectionView.Player player)
	{
		getDataManager().setPrefSettingsPlayer(player);
	}

	@Override
	public PlayerSelectionView.Player getPlayer()
	{
		return getDataManager().getPrefSettingsPlayer();
	}

    @Override
    public void playSampleAudio(int trainerNumber, SettingsFragment.SampleAudioListener audioListener)
    {
	    // The listener is passed on unchanged and may be null when the fragment never set one.
	    getDataManager().playSampleAudio(trainerNumber, audioListener);
    }

    @Override
    public void setVideoPlayer(VideoSelectionView.VideoPlayer which)
    {
        // Only a boolean is kept: true for YOUTUBE, false for any other player.
        getDataManager().setPrefSettingsYoutube(which.equals(VideoSelectionView.VideoPlayer.YOUTUBE));
    }

	@Override
	public void getHasWarmupCooldown()
	{
		// Both flags are read at call time and delivered together in a single view callback.
		getMvpView().showHideWarmUpCooldown(getDataManager().getHasWarmup(), getDataManager().getHasCooldown());
	}
}
