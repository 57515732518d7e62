/*
 * ButterKnife view binding for the dashboard. The constructor resolves eight views by id and type
 * into the activity's fields, then binds the got-it text both as a field and as the trigger for
 * closeSwipeAnimationLayout; unbind reverses all of it. Each lookup is required, so a layout
 * missing any of these ids makes construction throw.
 */
package com.brinerio.gsem;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class TabbedDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks that the bindings were cleared.
   */
  private TabbedDashboardActivity target;

  /**
   * Held apart from target.gotIt so its listener can still be removed after the activity field is
   * set to null.
   */
  private View gotItView;

  public TabbedDashboardActivity_ViewBinding(final TabbedDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and it throws if the id is missing or the view
    // has another type.
    target.swipeAnimation = Utils.findRequiredViewAsType(source, R.id.swipe_animation, "field 'swipeAnimation'", LottieAnimationView.class);
    target.lottieTransparentLayout = Utils.findRequiredViewAsType(source, R.id.lottie_transparent, "field 'lottieTransparentLayout'", LinearLayout.class);
    target.backgroundAnimationLayout = Utils.findRequiredViewAsType(source, R.id.background_transparent, "field 'backgroundAnimationLayout'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.txt_cameraman_start = Utils.findRequiredViewAsType(source, R.id.txt_cameraman_start, "field 'txt_cameraman_start'", TextView.class);
    target.camera_cancel = Utils.findRequiredViewAsType(source, R.id.camera_cancel, "field 'camera_cancel'", ImageView.class);
    target.casterType_id = Utils.findRequiredViewAsType(source, R.id.casterType_id, "field 'casterType_id'", TextView.class);
    // Found untyped first because the same view serves both the gotIt field and the click binding.
    view = Utils.findRequiredView(source, R.id.got_it, "field 'gotIt' and method 'closeSwipeAnimationLayout'");
    target.gotIt = Utils.castView(view, R.id.got_it, "field 'gotIt'", TextView.class);
    gotItView = view;
    gotItView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSwipeAnimationLayout();
      }
    });
  }

  @Override
  public void unbind() {
    TabbedDashboardActivity target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeAnimation = null;
    target.lottieTransparentLayout = null;
    target.backgroundAnimationLayout = null;
    target.navigationView = null;
    target.drawer = null;
    target.txt_cameraman_start = null;
    target.camera_cancel = null;
    target.casterType_id = null;
    target.gotIt = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // activity.
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
