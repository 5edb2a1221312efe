/*
 * Connects SettingsFragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each id under the given root and casts it, failing at once if a view is
 * missing or has the wrong type. It also resolves the primary text colour into mBlack. unbind
 * clears the view references so the fragment stops holding the old layout, and it may run only
 * once.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the requested class.
    target.mOrientationTitle = Utils.findRequiredViewAsType(source, R.id.settings_orientation_text, "field 'mOrientationTitle'", TextView.class);
    target.mOrientationView = Utils.findRequiredViewAsType(source, R.id.settings_orientation, "field 'mOrientationView'", TwoStateSwitch.class);
    target.mPlayerSelection = Utils.findRequiredViewAsType(source, R.id.settings_player_selection, "field 'mPlayerSelection'", PlayerSelectionView.class);
    target.mVoiceoverAudio = Utils.findRequiredViewAsType(source, R.id.settings_voiceover_audio, "field 'mVoiceoverAudio'", SeekbarView.class);
    target.mTrainerSelection = Utils.findRequiredViewAsType(source, R.id.settings_trainer_selection_view, "field 'mTrainerSelection'", SettingsTrainerSelectionView.class);
    target.mCooldownSwitch = Utils.findRequiredViewAsType(source, R.id.settings_cooldown_switch, "field 'mCooldownSwitch'", TwoStateSwitch.class);
    target.mWarmupSwitch = Utils.findRequiredViewAsType(source, R.id.settings_warmup_switch, "field 'mWarmupSwitch'", TwoStateSwitch.class);
    target.mCooldownText = Utils.findRequiredViewAsType(source, R.id.settings_cooldown_text, "field 'mCooldownText'", TextView.class);
    target.mWarmupText = Utils.findRequiredViewAsType(source, R.id.settings_warmup_text, "field 'mWarmupText'", TextView.class);
    // Resolved through ContextCompat so the colour lookup behaves the same on older API levels.
    target.mBlack = ContextCompat.getColor(source.getContext(), R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind is an error rather than a no-op, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrientationTitle = null;
    target.mOrientationView = null;
    target.mPlayerSelection = null;
    target.mVoiceoverAudio = null;
    target.mTrainerSelection = null;
    target.mCooldownSwitch = null;
    target.mWarmupSwitch = null;
    target.mCooldownText = null;
    // mBlack is a primitive colour value and is left unchanged.
    target.mWarmupText = null;
  }
}
