/*
 * Fills the presenter field of an ExerciseActivity for Dagger: create wraps a Provider, and each
 * injectMembers call asks that provider for a presenter and stores it through injectMPresenter.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseActivity_MembersInjector implements MembersInjector<ExerciseActivity> {
    private final Provider<ExerciseContract.Presenter> mPresenterProvider;

    public ExerciseActivity_MembersInjector(Provider<ExerciseContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExerciseActivity> create(
            Provider<ExerciseContract.Presenter> mPresenterProvider) {
        return new ExerciseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExerciseActivity instance) {
        // Calls get on every injection, so whether activities share a presenter depends on the
        // provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ExerciseActivity instance, ExerciseContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
