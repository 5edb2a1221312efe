/*
 * Hosts the log-in flow in one fragment container. It builds the LoginComponent that its fragments
 * reach through getLoginComponent and starts with LoginFragment. onPageOneFinished swaps in
 * LoginResetFragment and onPageTwoFinished pops back. It also shows and hides a progress view on
 * the fragments' behalf.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragment;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginResetFragment;

/**
 * Log-in screen: {@link LoginFragment} first, {@link LoginResetFragment} for a password reset.
 * The result (RESULT_OK on login) is set by LoginFragment.
 */
public class LoginActivity extends ObtenexActivity {

    @BindView(R.id.login_progress)
    View mProgress;

    private LoginComponent mComponent;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and the component are set up before super.onCreate. That way the progress
        // view can be found in the window, and the component exists before any fragment restored
        // during that call can ask for it.
        setContentView(R.layout.activity_login);
        mComponent = DaggerLoginComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .loginModule(new LoginModule())
                .build();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // After recreation the fragment manager has already restored the fragment in the
        // container, so adding one only when the container is empty avoids stacking a second
        // LoginFragment.
        if (getSupportFragmentManager().findFragmentById(R.id.login_activity_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_activity_container, LoginFragment.newInstance())
                    .commit();
        }
    }

    public LoginComponent getLoginComponent() {
        return mComponent;
    }

    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Added to the back stack so that Back, or onPageTwoFinished, returns to LoginFragment.
     */
    public void onPageOneFinished() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_activity_container, LoginResetFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void onPageTwoFinished() {
        getSupportFragmentManager().popBackStack();
    }
}
