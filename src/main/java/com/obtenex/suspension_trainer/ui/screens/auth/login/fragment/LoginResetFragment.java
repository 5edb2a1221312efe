/*
 * Password-reset page: it checks the entered email, asks the presenter to send a reset request,
 * and reports the outcome by toast. After a successful reset it tells the host LoginActivity that
 * its page is done. It uses the presenter and injection setup of BaseLoginFragment, including
 * skipping injection when no component is available.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginComponent;

public class LoginResetFragment extends BaseLoginFragment {

    @BindView(R.id.login_reset_email)
    TextView mEmail;

    public static LoginResetFragment newInstance() {
        Bundle args = new Bundle();
        LoginResetFragment fragment = new LoginResetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_reset, container, false);
        LoginComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void initializeUi(View v) {

    }

    @OnClick(R.id.login_reset_button)
    void onContinueClicked() {
        if (!Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
            Toast.makeText(getContext(), R.string.auth_error_email, Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.resetPassword(mEmail.getText().toString());
        }
    }

    @Override
    public void onLoginFailed(String error, int resId) {
        Toast.makeText(getContext(), error != null ? error : getString(R.string.error_network), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPasswordReset(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        ((LoginActivity) getActivity()).onPageTwoFinished();
    }
}
