/*
 * Binds the library fragment's views by id into its fields and wires the sound icon to the
 * fragment's mute method. The constructor fills every view field; each lookup throws if the layout
 * lacks the id or the view has another type. unbind sets the fields back to null and detaches the
 * click listener, after which the fragment must not use them.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.google.android.exoplayer2.ui.PlayerView;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View muteView;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    target.mExerciseList = Utils.findRequiredViewAsType(source, R.id.library_exercise_list, "field 'mExerciseList'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.library_player, "field 'mPlayerView'", PlayerView.class);
    target.mPlayerGroup = Utils.findRequiredViewAsType(source, R.id.library_player_group, "field 'mPlayerGroup'", FrameLayout.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.library_player_lock, "field 'mLock'", RelativeLayout.class);
    // The sound view is looked up once and used both for the field and for the click binding.
    view = Utils.findRequiredView(source, R.id.library_player_sound, "field 'mMute' and method 'mute'");
    target.mMute = Utils.castView(view, R.id.library_player_sound, "field 'mMute'", ImageView.class);
    muteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not mute and unmute in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.library_progress, "field 'mProgress'", ProgressBar.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.library_empty_text, "field 'mEmptyText'", TextView.class);
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.library_filter, "field 'mFilterButton'", MainButtonView.class);
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.library_player_expand, "field 'mExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExerciseList = null;
    target.mPlayerView = null;
    target.mPlayerGroup = null;
    target.mLock = null;
    target.mMute = null;
    target.mProgress = null;
    target.mEmptyText = null;
    target.mFilterButton = null;
    target.mExpand = null;

    muteView.setOnClickListener(null);
    muteView = null;
  }
}
