/*
 * Hosts the settings screen. It builds the settings Dagger component from the application's
 * component and adds a SettingsFragment to its container; the fragment reaches the component
 * through getSettingsComponent.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.AbstractSettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;

/**
 * Stand-alone screen for the workout settings: hosts a {@link SettingsFragment}.
 */
public class SettingsActivity extends AbstractSettingsActivity {

    private SettingsComponent mSettingsComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        // Built before super.onCreate, where the framework re-creates saved fragments, so a
        // restored SettingsFragment can already reach it.
        mSettingsComponent = DaggerSettingsComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .settingsModule(new SettingsModule(this))
                .build();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // After recreation the restored fragment already fills the container, so adding only when
        // the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.settings_activity_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_activity_container, SettingsFragment.newInstance(false, false))
                    .commit();
        }
    }

    @Override
    public SettingsComponent getSettingsComponent() {
        return mSettingsComponent;
    }
}
