/*
 * Row of three SettingsButtonView choices that acts like a radio group: one is selected at a time,
 * the first at startup, and a finished tap reports the matching Player to the listener. Array
 * order from @BindViews matches Player order, so player_selection_1 is DEFAULT, _2 is PANDORA and
 * _3 is SPOTIFY.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

import java.util.Arrays;

public class PlayerSelectionView extends LinearLayout {

	@BindViews({R.id.player_selection_1, R.id.player_selection_2, R.id.player_selection_3})
	SettingsButtonView[] mPlayerSelectionViews;
	private PlayerSelectionListener mListener;

	public PlayerSelectionView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public PlayerSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PlayerSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(@NonNull Context context) {
		inflate(context, R.layout.view_player_selection, this);
		ButterKnife.bind(this);
		// The bindings must exist before this call, so it comes after bind. DEFAULT shows as
		// selected until setPlayer or a touch changes it.
		setPlayer(0);
	}

	/**
	 * index must be 0 to 2, or the array access throws. No listener is called from here.
	 */
	public void setPlayer(int index) {
		updateViews(mPlayerSelectionViews[index]);
	}

	@OnTouch({R.id.player_selection_1, R.id.player_selection_2, R.id.player_selection_3})
	boolean onPlayerChosen(View view, MotionEvent motionEvent) {
		// Selection moves on every touch event, including ACTION_DOWN, so the touched button is
		// highlighted before release.
		updateViews(view);
		if (motionEvent.getAction() == MotionEvent.ACTION_UP && mListener != null) {
			// Only ACTION_UP reports to the listener. For example, a tap on the second button
			// gives indexOf 1, so Player.values()[1] is PANDORA.
			mListener.onPlayerSelected(Player.values()[((Arrays.asList(mPlayerSelectionViews).indexOf(view)))]);
		}
		// Returning true consumes each event, so the button's own onTouchEvent, with its pressed
		// state and click handling, never runs.
		return true;
	}

	private void updateViews(View view) {
		for (SettingsButtonView b : mPlayerSelectionViews) {
			// Every button is rewritten, which clears the previously selected one.
			b.setSelected(view.equals(b));
		}
	}

	public void setListener(PlayerSelectionListener listener) {
		mListener = listener;
	}

	public interface PlayerSelectionListener {
		void onPlayerSelected(@NonNull Player player);
	}

	public enum Player {
		DEFAULT, PANDORA, SPOTIFY
	}
}
