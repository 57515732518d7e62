/*
 * Forwards DashboardFragment's ViewPager page selections to that fragment's listener as a
 * "VIEWPAGER" feed action. The data holds the page index and whether the drawer applies.
 */
package com.brinerio.gsem.cricspace;

import android.support.v4.view.ViewPager;

import org.json.JSONObject;

class ViewPagerListener implements ViewPager.OnPageChangeListener {
    final DashboardFragment dashboardFragment;

    ViewPagerListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            JSONObject data = new JSONObject();
            // drawer is true only on the first page; position 0 gives
            // {"drawer":true,"position":0}, and position 2 gives drawer false.
            data.put("drawer", position==0);
            data.put("position", position);
            // With no listener the selection is dropped, and JSON errors are only printed.
            if (dashboardFragment.listener != null)
                dashboardFragment.listener.onFeedAction(dashboardFragment.tag, "VIEWPAGER", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
