/*
 * Supplies the onboarding graph with the host activity, a list layout manager built on that
 * activity, one shared disposable container, and the presenter bound to its interface.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class OnboardingModule {

  private AppCompatActivity mActivity;

  public OnboardingModule(AppCompatActivity activity) {
    mActivity = activity;
  }

  /**
   * Scoped to onboarding, so every injection within one component instance gets the same
   * container.
   */
  @CustomScopes.OnboardingScope
  @Provides
  CompositeDisposable provideCompositeDisposable() {
    return new CompositeDisposable();
  }

  @Provides
  AppCompatActivity providesActivity() {
    return mActivity;
  }

  @CustomScopes.OnboardingScope
  @Provides
  OnboardingContract.Presenter providesOnboardingPresenter(OnboardingPresenter presenter) {
    return presenter;
  }

  @Provides
  LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
    return new LinearLayoutManager(activity);
  }
}
