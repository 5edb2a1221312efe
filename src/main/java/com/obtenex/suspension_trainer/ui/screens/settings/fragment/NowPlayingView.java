/*
 * Compound now-playing bar. It inflates its own layout, binds a platform label, a song label and
 * four buttons through ButterKnife, and lets callers set the song text and a platform shown as "on
 * <name>".
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;

public class NowPlayingView extends LinearLayout {

	private NowPlayingViewListener mListener;
	@BindView(R.id.now_playing_platform) TextView mPlatform;
	@BindView(R.id.now_playing_song) TextView mSong;

	public NowPlayingView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public NowPlayingView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NowPlayingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Every constructor ends here. The layout is inflated with this view as parent, so its
	 * children attach directly to it. Binding must follow inflation, because the bound ids only
	 * exist afterwards.
	 */
	private void init(@NonNull Context context) {
		inflate(context, R.layout.view_now_playing, this);
		ButterKnife.bind(this);
	}

	public void setSong(@NonNull String song) {
		mSong.setText(song);
	}

	public void setPlatform(@NonNull Platform platform) {
		// The name comes from the enum constant, so SPOTIFY renders as "on Spotify".
		mPlatform.setText(String.format("on %s", platform.getName()));
	}

	public void setListener(NowPlayingViewListener listener) {
		mListener = listener;
	}

	@OnClick(R.id.now_playing_change_channel) void changeChannel() {
	}

	@OnClick(R.id.now_playing_next) void onNext() {
	}

	@OnClick(R.id.now_playing_play) void onPlay() {
	}

	@OnClick(R.id.now_playing_previous) void onPrevious() {
	}

	public interface NowPlayingViewListener {

	}

	/**
	 * Each constant carries the display name that getName returns to setPlatform.
	 */
	public enum Platform {
		PLAYER("Player"),
		PANDORA("Pandora"),
		SPOTIFY("Spotify");

		private final String mName;

		Platform(String name) {
			mName = name;
		}

		public String getName() {
			return mName;
		}
	}
}
