/*
 * Custom layout showing a tutorial chat bubble: after a delay it plays a receive sound and reveals
 * the message, then after a second delay reports onAnimFinished and shows the next and dismiss
 * buttons. Constructors do not inflate anything; init must run first to inflate the layout, bind
 * the views and load the sound. setListener must be called before the second delay ends, because
 * the timed runnable calls the listener. reset replays the sequence for a new message using the
 * shorter delay, and timing uses Handler.postDelayed on the calling thread's looper, so these
 * calls belong on the UI thread.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;

public class TutorialDialogView extends LinearLayout {

    /**
     * Wait in milliseconds before the first message appears after init; messages shown through
     * reset use ANIM_DELAY instead.
     */
    private static final long FIRST_ANIM_DELAY = 2500;
    private static final long ANIM_DELAY = 1500;

    public interface TutorialDialogViewListener {
        void onNextClicked();
        void onDismissClicked();
        void onAnimFinished();
    }

    @BindView(R.id.tutorial_dialog_dots)
    AnimatedDotsView mDots;

    @BindView(R.id.tutorial_dialog_button)
    MainButtonView mButtonView;

    @BindView(R.id.tutorial_dialog_button_dismiss)
    TextView mDismiss;

    @BindView(R.id.tutorial_dialog_chat_message)
    ChatMessageView mChatView;

    /**
     * Set by setListener; the delayed reveal and both click handlers read it without a null check.
     */
    private TutorialDialogViewListener mListener;
    /**
     * Created in init and started each time a message is revealed, so init must precede reset.
     */
    private MediaPlayer mMessageReceiveSound;

    public TutorialDialogView(Context context) {
        super(context);
    }

    public TutorialDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TutorialDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {
        inflate(context, R.layout.view_tutorial_dialog, this);
        ButterKnife.bind(this);

        mMessageReceiveSound = MediaPlayer.create(getContext(), R.raw.receive_audio);

        // Starts the first reveal 2500 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onDotsAnimationFinished();
            }
        }, FIRST_ANIM_DELAY);
    }

    private void onDotsAnimationFinished() {

        mMessageReceiveSound.start();

        // The message shows first; the buttons wait a further ANIM_DELAY.
        mChatView.setVisibility(VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener hears onAnimFinished before the buttons become visible.
                mListener.onAnimFinished();
                mButtonView.setVisibility(VISIBLE);
                mDismiss.setVisibility(VISIBLE);
            }
        }, ANIM_DELAY);

    }

    public void setChatMessage(String message) {
         mChatView.setMessage(message);
    }

    public void setDismissMessage(String message) {
        mDismiss.setText(message);
    }

    public void setButtonMessage(String message) {
        mButtonView.setMessage(message);
    }

    /**
     * Both click handlers read the field at click time, so they always reach the listener set most
     * recently.
     */
    public void setListener(@NonNull final TutorialDialogViewListener listener) {
        this.mListener = listener;
        mButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNextClicked();
            }
        });
        mDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDismissClicked();
            }
        });
    }

    /**
     * Hides the message and dismiss text, keeps the button's space with INVISIBLE, restarts the
     * dots animation and reveals again after 1500 ms.
     */
    public void reset() {
        mChatView.setVisibility(GONE);
        mButtonView.setVisibility(INVISIBLE);
        mDismiss.setVisibility(GONE);
        mDots.animateDots();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onDotsAnimationFinished();
            }
        }, ANIM_DELAY);
    }

    /**
     * Replaces any existing layout params with wrap-content in both directions and only a top
     * margin, so any other margins are cleared.
     */
    public void setMarginTop(int topMargin) {
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, 0);
        setLayoutParams(params);
    }
}
