package com.obtenex.suspension_trainer.utils;

/**
 * Notified when an audio sequence is set up and when it has finished playing
 */
public interface AudioListener {
    /**
     * Called once every clip of the sequence is prepared or skipped.
     */
    void onAudioSet();

    /**
     * Called after the last clip, also when none could play.
     */
    void onAudioComplete();
}
