/*
 * Pairs the sign-up screen with its presenter: the presenter runs signup and answers with
 * onSignupComplete or onSignupFailed, whose error may be null.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.signup;

import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface SignupContract {
    interface View {
        void onSignupComplete();
        void onSignupFailed(@Nullable String error);
    }

    interface Presenter extends MvpPresenter<View> {
        void signup(String email, String password);
    }
}
