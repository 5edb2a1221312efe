/*
 * Contract for the settings screen whose View interface declares no methods.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

public interface SettingsContract {
    interface View {
    }
}
