/*
 * A runnable task that can also be told which onboarding process is stuck.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

public interface OnboardingCheck extends Runnable {

  void setStuckProcess(OnboardingActivity.ProcessType processType);
}
