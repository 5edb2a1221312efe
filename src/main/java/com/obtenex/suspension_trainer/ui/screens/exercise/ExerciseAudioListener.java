package com.obtenex.suspension_trainer.ui.screens.exercise;

/**
 * Audio callbacks of an exercise screen
 */
public interface ExerciseAudioListener {
    void onCountdownAudioReady();

    void onDirectiveAudioReady();

    void onSwitchAudioReady();

    void onDirectiveAudioComplete();
}
