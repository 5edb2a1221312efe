/*
 * Wires a NowPlayingView to its layout. The constructor finds the two labels and assigns them into
 * the view's fields, then gives each of the four buttons a debounced click listener that calls the
 * matching handler method. ButterKnife.bind in NowPlayingView reaches this class by its name.
 * unbind reverses the wiring, clearing the fields and the listeners, and may run only once.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class NowPlayingView_ViewBinding implements Unbinder {
	private NowPlayingView target;

	private View view2131296561;

	private View view2131296562;

	private View view2131296565;

	private View view2131296564;

	@UiThread
	public NowPlayingView_ViewBinding(NowPlayingView target) {
		// Used when the view itself is the root to search, as with NowPlayingView's
		// ButterKnife.bind(this).
		this(target, target);
	}

	@UiThread
	public NowPlayingView_ViewBinding(final NowPlayingView target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent from source or the view is not a
		// TextView. A layout missing either label therefore fails at bind time rather than later.
		target.mPlatform = Utils.findRequiredViewAsType(source, R.id.now_playing_platform, "field 'mPlatform'", TextView.class);
		target.mSong = Utils.findRequiredViewAsType(source, R.id.now_playing_song, "field 'mSong'", TextView.class);
		// Each button is kept in its own field so unbind can detach its listener. The shared local
		// is reused for the next lookup.
		view = Utils.findRequiredView(source, R.id.now_playing_change_channel, "method 'changeChannel'");
		view2131296561 = view;
		// DebouncingOnClickListener ignores further clicks until a re-enable message, posted on
		// the first click, has run. A fast double tap therefore calls changeChannel once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changeChannel();
			}
		});
		view = Utils.findRequiredView(source, R.id.now_playing_next, "method 'onNext'");
		view2131296562 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNext();
			}
		});
		view = Utils.findRequiredView(source, R.id.now_playing_previous, "method 'onPrevious'");
		view2131296565 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPrevious();
			}
		});
		view = Utils.findRequiredView(source, R.id.now_playing_play, "method 'onPlay'");
		view2131296564 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPlay();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		NowPlayingView target = this.target;
		// A null target marks a binding that is already cleared, so a second unbind throws instead
		// of touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPlatform = null;
		target.mSong = null;

		// Removing the listeners stops the buttons from holding the anonymous listeners, which
		// capture target.
		view2131296561.setOnClickListener(null);
		view2131296561 = null;
		view2131296562.setOnClickListener(null);
		view2131296562 = null;
		view2131296565.setOnClickListener(null);
		view2131296565 = null;
		view2131296564.setOnClickListener(null);
		view2131296564 = null;
	}
}
