/*
 * Lets the user pick one of two video options, highlights exactly one, and reports the choice as a
 * VideoPlayer. Both touches and setVideo go through updateViews, which marks only the matching
 * entry as selected. The listener is told only when a touch ends.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

import java.util.Arrays;

public class VideoSelectionView extends LinearLayout {
    @BindViews({R.id.video_selection_1, R.id.video_selection_2})
    SettingsButtonView[] mVideoViews;
    @BindView(R.id.video_selection_title)
    TextView mTitle;
    @BindView(R.id.video_selection_1_description)
    TextView mDescription;

    @BindColor(R.color.text_primary)
    int mBlack;

    private VideoSelectionListener mListener;

    public VideoSelectionView(Context context) {
        super(context);
        init(context);
    }

    public VideoSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_video_selection, this);
        ButterKnife.bind(this);

        // The first option starts selected before any listener can be set, so no callback fires
        // for it.
        setVideo(0);
    }

    private void updateViews(View selected) {
        for(SettingsButtonView view : mVideoViews) {
            view.setSelected(selected.equals(view));
        }
    }

    public void setVideo(int position) {
        // position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException. It
        // changes the highlight without calling the listener.
        updateViews(mVideoViews[position]);
    }

    @OnTouch({R.id.video_selection_1, R.id.video_selection_2})
    boolean onVideoChosen(View view, MotionEvent event) {
        // The highlight follows every touch event, including down and move, so it shows before the
        // finger lifts.
        updateViews(view);
        if(event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // The view's index in mVideoViews picks the enum constant by ordinal:
            // video_selection_1 gives DOWNLOAD and video_selection_2 gives YOUTUBE. Reordering
            // either list changes this mapping.
            mListener.onVideoSelected(VideoPlayer.values()[Arrays.asList(mVideoViews).indexOf(view)]);
        }
        // Returning true for ACTION_DOWN is what lets this view receive the later ACTION_UP that
        // triggers the listener.
        return true;
    }

    public void setListener(VideoSelectionListener listener) {
        mListener = listener;
    }

    /**
     * Only the title and the first description change color; mBlack was resolved at bind time.
     */
    public void setLightTheme() {
        mTitle.setTextColor(mBlack);
        mDescription.setTextColor(mBlack);
    }

    public enum VideoPlayer {
        DOWNLOAD, YOUTUBE
    }

    public interface VideoSelectionListener {
        void onVideoSelected(VideoPlayer player);
    }
}
