/*
 * Login screen that signs a user in either with email and password or with Google Sign-In, and
 * hands both to the presenter. onCreate builds an auto-managed GoogleApiClient. The Google button
 * launches the sign-in intent, and onActivityResult routes its result through handleSignInResult
 * to the presenter. The presenter answers through onLoggingIn, onLoginFailed and onLoginComplete,
 * which show progress, show errors, sign out of Google and, on success, finish the activity with
 * RESULT_OK.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginComponent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class LoginFragment extends BaseLoginFragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code matched in onActivityResult to pick out the Google sign-in result from other
     * activity results.
     */
    private static final int REQ_CODE_GOOGLE_SIGN_IN = 23547;

    private GoogleApiClient mGoogleApiClient;

    @BindView(R.id.login_email)
    TextView mEmail;

    @BindView(R.id.login_password)
    TextView mPassword;

    @BindView(R.id.google_button)
    SignInButton mGoogleButton;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests the account's email on top of the default sign-in identity.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties connecting and disconnecting to the host activity's lifecycle and
        // sends connection errors to this fragment's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Injection, view binding and presenter attach all run only when the host supplies a
        // component; otherwise the view is returned with the bound fields left unset.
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
        // Registering this fragment as the listener is what routes Google button taps to onClick.
        mGoogleButton.setOnClickListener(this);
        mGoogleButton.setSize(SignInButton.SIZE_WIDE); //Sets button to Wide Size
    }

    private void signInGoogle() {
        // The sign-in screen's outcome comes back through onActivityResult under
        // REQ_CODE_GOOGLE_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, REQ_CODE_GOOGLE_SIGN_IN);
    }

    /**
     * Progress is shown before the outcome is known. On success the result goes to the presenter.
     * On failure the status is sent to Crashlytics and onLoginFailed(null, 0) shows the generic
     * login_failed text, then hides progress again through logOut.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        ((LoginActivity) getActivity()).showProgress();
        Log.d("GOOGLE SIGN-IN", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            mPresenter.getGoogleUserData(result);
        } else {
            Log.e("GOOGLE SIGN-IN", "FAILED");
            Crashlytics.logException(new Throwable("Google Login Error: " + result.getStatus().toString()));
            onLoginFailed(null, 0);
        }
    }

    /**
     * Runs after both failed and completed logins: it hides progress and, only while the client is
     * connected, signs the Google account out of this client; the outcome is only logged.
     */
    private void logOut() {
        ((LoginActivity) getActivity()).hideProgress();
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (status.isSuccess()) {
                                Log.e("GOOGLE SIGN-IN", "LOGGED OUT");
                            } else {
                                Log.e("GOOGLE SIGN-IN", "LOGOUT FAILED");
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.login_page_one_continue)
    void onContinueClicked() {
        String email = mEmail.getText().toString();
        String password = mPassword.getText().toString();
        // The email is checked against Android's built-in address pattern before the password, so
        // at most one error toast shows. The presenter is called only when both checks pass.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getContext(), R.string.auth_error_email, Toast.LENGTH_SHORT).show();
        } else {
            if (password.isEmpty()) {
                Toast.makeText(getContext(), R.string.auth_error_enter_password, Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.login(email, password);
            }
        }
    }

    /**
     * Only notifies the activity through onPageOneFinished; no reset request is sent from this
     * page.
     */
    @OnClick(R.id.login_reset_text)
    void resetPassword() {
        ((LoginActivity) getActivity()).onPageOneFinished();
    }

    @Override
    public void onLoginFailed(String error, int resId) {
        String errorString;
        if (resId != 0) {
            errorString = getString(resId);
        } else {
            errorString = error;
        }
        if (errorString == null) {
            errorString = getString(R.string.login_failed);
        }
        Toast.makeText(getContext(), errorString, Toast.LENGTH_LONG).show();
        logOut();
    }

    @Override
    public void onClick(View v) {
        // Only the Google button reaches this switch; the continue and reset-text views are wired
        // by the @OnClick bindings.
        switch (v.getId()) {
            case R.id.google_button:
                signInGoogle();
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed Google client connection is handled as a failed login, so the user sees the
        // generic message.
        Crashlytics.logException(new Throwable("Google login connection failed."));
        onLoginFailed(null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == REQ_CODE_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onLoginComplete() {
        // Google sign-out and hiding progress happen on success too. The null check covers a
        // fragment that is no longer attached when the callback arrives.
        logOut();
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onLoggingIn() {
        ((LoginActivity) getActivity()).showProgress();
    }

    @Override
    public void onPasswordReset(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
