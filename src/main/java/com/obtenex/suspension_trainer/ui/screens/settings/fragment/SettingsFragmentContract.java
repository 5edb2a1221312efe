/*
 * Defines the two-way contract between the settings fragment and its presenter. The View side
 * takes a preview-refresh request and which of the warm-up/cool-down rows to show. The Presenter
 * side reads and writes each setting and plays a trainer sample. Its getHasWarmupCooldown returns
 * nothing and delivers both flags through View.showHideWarmUpCooldown.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface SettingsFragmentContract {

    interface View
    {
	    void setUpdatePreview();
	    void showHideWarmUpCooldown(boolean hasWarmUp, boolean hasCoolDown);
    }

    interface Presenter extends MvpPresenter<View>
    {
        /**
         * Takes the 1-based trainer number reported by the trainer selection view.
         */
        void setTrainer(int trainerNumber);
        void setOrientationLandscape(boolean landscape);
        boolean getOrientationLandscape();
        void setMusicVolume(float volume);
        void setVoiceoverVolume(float volume);
        float getMusicVolume();
        float getVoiceoverVolume();
        void setMusicOn(boolean musicIsOn);
        void setVoiceoverOn(boolean voiceoverIsOn);
        boolean getMusicOn();
        boolean getAudioOn();
        int getTrainer();
        void setShowCooldown(boolean showCooldown);
        void setShowWarmup(boolean warmup);
	    boolean getShowCooldown();
	    boolean getShowWarmup();
        void setPlayer(PlayerSelectionView.Player player);
        PlayerSelectionView.Player getPlayer();
	    void playSampleAudio(int trainerNumber, SettingsFragment.SampleAudioListener audioListener);
	    void setVideoPlayer(VideoSelectionView.VideoPlayer which);
	    void getHasWarmupCooldown();
    }
}
