/*
 * Connects a library list row's holder to its name TextView and disconnects it later. The
 * constructor looks up the view by id and stores it on the holder. unbind clears that reference
 * and forgets the holder, so a second unbind call throws.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class LibraryExerciseAdapter$LibraryExerciseViewHolder_ViewBinding implements Unbinder {
  private LibraryExerciseAdapter.LibraryExerciseViewHolder target;

  @UiThread
  public LibraryExerciseAdapter$LibraryExerciseViewHolder_ViewBinding(
      LibraryExerciseAdapter.LibraryExerciseViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row layout has no view with this id, or if that view is not a
    // TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.library_exercise_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryExerciseAdapter.LibraryExerciseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
