/*
 * Connects a PlayerSelectionView to its layout. Each of the three buttons gets a touch listener
 * that passes every event to onPlayerChosen. The same three ids, looked up again as
 * SettingsButtonView, fill the view's button array in id order, and onPlayerChosen's indexOf and
 * setPlayer's index rely on that order. unbind clears the array and the listeners, and a second
 * call throws.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

public class PlayerSelectionView_ViewBinding implements Unbinder {
	private PlayerSelectionView target;

	private View view2131296612;

	private View view2131296613;

	private View view2131296614;

	@UiThread
	public PlayerSelectionView_ViewBinding(PlayerSelectionView target) {
		this(target, target);
	}

	/**
	 * The lint suppression covers touch listeners that handle touches without calling
	 * performClick, which is how onPlayerChosen works.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@UiThread
	public PlayerSelectionView_ViewBinding(final PlayerSelectionView target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing, so all three buttons must be in the
		// layout.
		view = Utils.findRequiredView(source, R.id.player_selection_1, "method 'onPlayerChosen'");
		view2131296612 = view;
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				// The handler's boolean is returned unchanged, and the view system uses it to
				// decide whether the event was consumed.
				return target.onPlayerChosen(p0, p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.player_selection_2, "method 'onPlayerChosen'");
		view2131296613 = view;
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.onPlayerChosen(p0, p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.player_selection_3, "method 'onPlayerChosen'");
		view2131296614 = view;
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.onPlayerChosen(p0, p1);
			}
		});
		// Listeners are attached before the array is filled. This works because touches arrive
		// only after construction, and the array is set before ButterKnife.bind returns to init,
		// which then calls setPlayer.
		target.mPlayerSelectionViews = Utils.arrayOf(
				Utils.findRequiredViewAsType(source, R.id.player_selection_1, "field 'mPlayerSelectionViews'", SettingsButtonView.class), 
				Utils.findRequiredViewAsType(source, R.id.player_selection_2, "field 'mPlayerSelectionViews'", SettingsButtonView.class), 
				Utils.findRequiredViewAsType(source, R.id.player_selection_3, "field 'mPlayerSelectionViews'", SettingsButtonView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		PlayerSelectionView target = this.target;
		// A null target means unbind already ran, so a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPlayerSelectionViews = null;

		// Each button drops its listener, so none keeps a reference to target through the
		// anonymous class.
		view2131296612.setOnTouchListener(null);
		view2131296612 = null;
		view2131296613.setOnTouchListener(null);
		view2131296613 = null;
		view2131296614.setOnTouchListener(null);
		view2131296614 = null;
	}
}
