/*
 * Wires a SettingsTrainerSelectionView to its three trainer entries. The constructor looks up each
 * entry, attaches a click listener that forwards to target.onTrainerChosen, and fills the target's
 * mTrainerViews and mTrainerNames arrays in entry order 1, 2, 3, so index i of one array belongs
 * with index i of the other. The three view fields keep the clicked views so that unbind can
 * detach their listeners. unbind may run only once, and after it the target's arrays are null.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class SettingsTrainerSelectionView_ViewBinding implements Unbinder {
  private SettingsTrainerSelectionView target;

  private View view2131296675;

  private View view2131296677;

  private View view2131296679;

  @UiThread
  public SettingsTrainerSelectionView_ViewBinding(SettingsTrainerSelectionView target) {
    // The target is its own search root, so it must already contain the inflated trainer entries
    // before this runs.
    this(target, target);
  }

  @UiThread
  public SettingsTrainerSelectionView_ViewBinding(final SettingsTrainerSelectionView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout missing any entry fails
    // here at bind time rather than when a click arrives.
    view = Utils.findRequiredView(source, R.id.settings_trainer_selection_1, "method 'onTrainerChosen'");
    view2131296675 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a double tap calls onTrainerChosen once. The clicked view is passed on so the
    // target can tell the three entries apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrainerChosen(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_trainer_selection_2, "method 'onTrainerChosen'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrainerChosen(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_trainer_selection_3, "method 'onTrainerChosen'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrainerChosen(clicked);
      }
    });
    // The same ids are looked up again with a type check, which throws if an entry is not a
    // LinearLayout.
    target.mTrainerViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_1, "field 'mTrainerViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_2, "field 'mTrainerViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_3, "field 'mTrainerViews'", LinearLayout.class));
    target.mTrainerNames = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_1_name, "field 'mTrainerNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_2_name, "field 'mTrainerNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_3_name, "field 'mTrainerNames'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsTrainerSelectionView target = this.target;
    // A second unbind fails at once instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainerViews = null;
    target.mTrainerNames = null;

    // Removing the listeners drops their references to target, so these views no longer keep it
    // alive.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
