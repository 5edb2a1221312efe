/*
 * Binds a MainScreenActivity to its layout with Butter Knife. The constructor fills the toolbar,
 * tab, pager, cross-promo and overlay fields and routes clicks on the cross-promo close view and
 * the cross-promo database container to cancelCrossPromo and clickCrossPromo. unbind nulls those
 * fields, detaches both listeners and throws if called a second time.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.LockableViewPager;

public class MainScreenActivity_ViewBinding implements Unbinder {
  private MainScreenActivity target;

  /**
   * Held so unbind can remove this view's click listener.
   */
  private View view2131165351;

  private View view2131165350;

  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target) {
    // Uses the window decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainScreenActivity_ViewBinding(final MainScreenActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mToolBarLogo'", ImageView.class);
    target.mToolBarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolBarButton'", ImageView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // The layout must declare a LockableViewPager at this id, or the typed lookup fails.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", LockableViewPager.class);
    target.mCrossPromo = Utils.findRequiredViewAsType(source, R.id.cross_promo_container, "field 'mCrossPromo'", RelativeLayout.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mOverlay'", FrameLayout.class);
    // The view variable is reused, so each clickable view is stored in its own field before the
    // variable moves on.
    view = Utils.findRequiredView(source, R.id.cross_promo_close, "method 'cancelCrossPromo'");
    view2131165351 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap
    // calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCrossPromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_promo_database_container, "method 'clickCrossPromo'");
    view2131165350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCrossPromo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the cleared fields.
    this.target = null;

    target.mToolBarLogo = null;
    target.mToolBarButton = null;
    target.mToolBarTitle = null;
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mCrossPromo = null;
    target.mOverlay = null;

    view2131165351.setOnClickListener(null);
    view2131165351 = null;
    view2131165350.setOnClickListener(null);
    view2131165350 = null;
  }
}
