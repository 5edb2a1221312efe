package com.obtenex.suspension_trainer;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks up "Test" + the manifest's application class. Fresco's SoLoader has no native
 * library dir under Robolectric, so it is switched to its test mode before Fresco.initialize runs.
 */
public class TestWorkoutApplication extends WorkoutApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
