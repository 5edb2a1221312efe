/*
 * Dagger module for the settings screen. It binds SettingsFragmentContract.Presenter to
 * SettingsFragmentPresenter, scoped so each settings component keeps one instance.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

@dagger.Module
public class SettingsModule {
    private AppCompatActivity mActivity;

    public SettingsModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @CustomScopes.SettingsScope
    @Provides
    SettingsFragmentContract.Presenter providesSettingsFragmentPresenter(SettingsFragmentPresenter presenter) {
        return presenter;
    }
}
