/*
 * Runs sign-up. onSignupClicked checks the email format and that a password was entered, then
 * shows progress and hands both values to a SignupPresenter. initializeUi creates that presenter
 * itself from the app's DataManager and a new CompositeDisposable. The presenter answers through
 * onSignupComplete, which sets RESULT_OK and closes, or onSignupFailed, which hides progress and
 * shows the message.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sign-up screen: email and password; on success the account is stored and the screen finishes with RESULT_OK.
 */
public class SignupActivity extends ObtenexActivity implements SignupContract.View {

    @BindView(R.id.signup_email)
    TextView mEmail;
    @BindView(R.id.signup_password)
    TextView mPassword;
    @BindView(R.id.signup_error)
    TextView mError;
    @BindView(R.id.signup_progress)
    View mProgress;

    private SignupContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_signup);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // Created directly rather than injected, and detached in onDestroy before the activity
        // goes away.
        mPresenter = new SignupPresenter(
                WorkoutApplication.from(this).getWorkoutAppComponent().getDataManager(),
                new CompositeDisposable());
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.signup_button)
    void onSignupClicked() {
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(getString(R.string.auth_error_email));
        } else if (password.isEmpty()) {
            showError(getString(R.string.auth_error_enter_password));
        } else {
            mError.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            mPresenter.signup(email, password);
        }
    }

    @Override
    public void onSignupComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSignupFailed(@Nullable String error) {
        mProgress.setVisibility(View.GONE);
        // A null or empty message falls back to the generic sign-up failure string.
        showError(error == null || error.isEmpty() ? getString(R.string.signup_failed) : error);
    }

    private void showError(String error) {
        mError.setText(error);
        mError.setVisibility(View.VISIBLE);
    }
}
