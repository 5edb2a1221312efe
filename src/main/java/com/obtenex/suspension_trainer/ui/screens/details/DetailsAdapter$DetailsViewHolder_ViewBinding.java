/*
 * Connects a DetailsAdapter.DetailsViewHolder to the views inside its item layout and later
 * releases them. The constructor finds each required view by id, casts it to the type of the
 * holder's field and stores it. It also puts debounced click listeners on the animation preview
 * and the drawer tab, and both call the holder's onClick. unbind is meant to run once after the
 * constructor: it nulls every field the constructor set and removes both listeners, and a second
 * call throws.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class DetailsAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private DetailsAdapter.DetailsViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the animation preview view.
   */
  private View view2131296615;

  /**
   * Kept so unbind can remove the click listener from the drawer tab view.
   */
  private View view2131296509;

  @UiThread
  public DetailsAdapter$DetailsViewHolder_ViewBinding(final DetailsAdapter.DetailsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.preview_animation, "field 'mAnimation' and method 'onClick'");
    target.mAnimation = Utils.castView(view, R.id.preview_animation, "field 'mAnimation'", SimpleDraweeView.class);
    view2131296615 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mDirective = Utils.findRequiredViewAsType(source, R.id.exercise_directive, "field 'mDirective'", TextView.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", ImageView.class);
    target.mTopShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'mTopShadow'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_drawer_tab, "field 'mTab' and method 'onClick'");
    target.mTab = Utils.castView(view, R.id.info_drawer_tab, "field 'mTab'", ImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.info_drawer, "field 'mDrawer'", ViewGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.info_pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.info_pager_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.preview_lock, "field 'mLock'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.DetailsViewHolder target = this.target;
    // Stops a second unbind, which would otherwise work on a target that was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimation = null;
    target.mDirective = null;
    target.mVideoButton = null;
    target.mTopShadow = null;
    target.mName = null;
    target.mTab = null;
    target.mDrawer = null;
    target.mPager = null;
    target.mIndicator = null;
    target.mLock = null;

    // The listeners are removed so the views no longer keep a reference to the holder after
    // release.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
