package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

public interface OnboardingBackgroundUpdateListener {
    void onBackgoundUpdated();

    void onBackgroundFadeOut();
}
