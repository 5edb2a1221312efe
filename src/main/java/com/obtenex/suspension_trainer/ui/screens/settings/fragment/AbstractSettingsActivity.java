/*
 * Base class for a settings screen activity. It is both an ObtenexActivity and the settings
 * contract's view, and each subclass must supply a SettingsComponent.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsContract;

public abstract class AbstractSettingsActivity extends ObtenexActivity implements SettingsContract.View {

	protected abstract SettingsComponent getSettingsComponent();
}
