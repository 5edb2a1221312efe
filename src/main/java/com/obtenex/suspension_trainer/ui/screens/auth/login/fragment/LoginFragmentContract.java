/*
 * MVP contract for the login fragments: the presenter takes email/password logins, reset requests
 * and Google sign-in results, and answers through the View callbacks.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public interface LoginFragmentContract {
    interface View {
        void onLoggingIn();
        /**
         * resId is 0 when no string resource applies, and error may be null.
         */
        void onLoginFailed(@Nullable String error, int resId);
        void onLoginComplete();
        void onPasswordReset(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void login(String email, String password);
        void resetPassword(String email);
        void getGoogleUserData(GoogleSignInResult result);
    }
}
