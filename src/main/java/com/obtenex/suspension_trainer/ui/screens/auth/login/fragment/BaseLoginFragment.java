/*
 * Shared base for the login screen fragments: it keeps the host activity when that host is a
 * LoginActivity, hands out that activity's LoginComponent so subclasses can inject themselves, and
 * holds the injected presenter. The View callbacks are empty here for subclasses to override.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.content.Context;

import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginComponent;

import javax.inject.Inject;

public abstract class BaseLoginFragment extends ObtenexFragment implements LoginFragmentContract.View {

    private LoginActivity mActivity;

    @Inject
    LoginFragmentContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            mActivity = (LoginActivity) context;
        }
    }

    /**
     * Returns null before attach or under any other host activity, and the subclasses then skip
     * injection and presenter attach.
     */
    public LoginComponent getComponent() {
        if (mActivity != null) {
            return mActivity.getLoginComponent();
        } else {
            return null;
        }
    }

    @Override
    public void onLoggingIn() {
    }

    @Override
    public void onLoginComplete() {
    }

    @Override
    public void onLoginFailed(String error, int resId) {
    }
}
