/*
 * Fills LiveMatchActivity's tabLayout and viewPager from the views with ids tabs and container
 * under source, throwing IllegalStateException if either is missing or of another type. unbind
 * clears both fields, and a second unbind throws because target is already null.
 */
package com.brinerio.gsem.livescore;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.brinerio.gsem.customViews.CustomViewPager;

public class LiveMatchActivity_ViewBinding implements Unbinder {
  private LiveMatchActivity target;

  public LiveMatchActivity_ViewBinding(LiveMatchActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    LiveMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
