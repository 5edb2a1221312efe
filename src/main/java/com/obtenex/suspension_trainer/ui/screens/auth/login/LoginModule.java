/*
 * Supplies the login scope's CompositeDisposable and binds LoginFragmentContract.Presenter to
 * LoginFragmentPresenter. Both are marked LoginScope, so the component hands out one instance of
 * each per component.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class LoginModule {

    @CustomScopes.LoginScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScopes.LoginScope
    @Provides
    LoginFragmentContract.Presenter providesLoginFragmentPresenter(LoginFragmentPresenter presenter) {
        return presenter;
    }
}
