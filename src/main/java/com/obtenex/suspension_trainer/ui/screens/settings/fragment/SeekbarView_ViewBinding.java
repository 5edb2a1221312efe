/*
 * Binds a SeekbarView's four child views by id, each required and type-checked, and loads the
 * thumb drawable from the source view's context. unbind clears the four view fields, and a second
 * call throws.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class SeekbarView_ViewBinding implements Unbinder {
	private SeekbarView target;

	@UiThread
	public SeekbarView_ViewBinding(SeekbarView target) {
		// Used when the view itself is the root to search, as with SeekbarView's
		// ButterKnife.bind(this, view).
		this(target, target);
	}

	@UiThread
	public SeekbarView_ViewBinding(SeekbarView target, View source) {
		this.target = target;

		target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_view_seekbar, "field 'mSeekBar'", AppCompatSeekBar.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.seekbar_view_title, "field 'mTitle'", TextView.class);
		target.mThumbnailText = Utils.findRequiredViewAsType(source, R.id.seekbar_view_text1, "field 'mThumbnailText'", TextView.class);
		target.mSwitch = Utils.findRequiredViewAsType(source, R.id.seekbar_view_switch, "field 'mSwitch'", TwoStateSwitch.class);
		// The thumb resolves against the source's context. SeekbarView installs it on the slider
		// in populate and changes its alpha when the switch toggles.
		target.mThumb = ContextCompat.getDrawable(source.getContext(), R.drawable.seekbar_thumb);
	}

	@Override
	@CallSuper
	public void unbind() {
		SeekbarView target = this.target;
		// A null target means unbind already ran, so a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSeekBar = null;
		target.mTitle = null;
		target.mThumbnailText = null;
		target.mSwitch = null;
	}
}
