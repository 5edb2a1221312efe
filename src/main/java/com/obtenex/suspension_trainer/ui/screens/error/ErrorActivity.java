/*
 * Shows a network error message and, on try again, relaunches BottleActivity with the three flags
 * it was opened with. getNewIntent stores the flags as boolean extras; tryAgain reads them back,
 * starts the Bottle screen and closes this one.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

/**
 * Shown when the Bottle screen fails to fetch its data; "try again" restarts the Bottle screen with the same flags.
 */
public class ErrorActivity extends ObtenexActivity {
    private static final String EXTRA_FROM_SETTINGS_CHANGE = "fromSettingsChange";
    private static final String EXTRA_LOADING_WORKOUT = "loadingWorkout";
    private static final String EXTRA_IS_TECHNIQUE = "isTechnique";

    @BindView(R.id.error_message)
    TextView mMessage;

    /**
     * The three flags are kept only so that tryAgain can pass them back to
     * BottleActivity.getNewIntent.
     */
    public static Intent getNewIntent(Context context, boolean fromSettingsChange,
                                      boolean loadingWorkout, boolean isTechnique) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra(EXTRA_FROM_SETTINGS_CHANGE, fromSettingsChange);
        intent.putExtra(EXTRA_LOADING_WORKOUT, loadingWorkout);
        intent.putExtra(EXTRA_IS_TECHNIQUE, isTechnique);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_error);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        mMessage.setText(R.string.error_network);
    }

    @OnClick(R.id.error_try_again)
    void tryAgain() {
        // A missing extra reads as false.
        Intent intent = BottleActivity.getNewIntent(
                this,
                getIntent().getBooleanExtra(EXTRA_FROM_SETTINGS_CHANGE, false),
                getIntent().getBooleanExtra(EXTRA_LOADING_WORKOUT, false),
                getIntent().getBooleanExtra(EXTRA_IS_TECHNIQUE, false));
        // Also copies every other extra that came with this screen's intent onto the new one.
        intent.putExtras(getIntent());
        // With CLEAR_TOP, an existing BottleActivity in the task receives the intent and the
        // activities above it are closed, instead of a second one being stacked. finish then
        // removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
