/*
 * Dagger component for the onboarding scope that takes bindings from the app component and the
 * onboarding module, and injects the onboarding activity and fragment.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.onboarding.fragment.OnboardingFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.OnboardingScope
@Component(dependencies = WorkoutAppComponent.class, modules = {OnboardingModule.class})
public interface OnboardingComponent {

  void inject(OnboardingActivity onboardingActivity);

  void inject(OnboardingFragment onboardingFragment);
}
