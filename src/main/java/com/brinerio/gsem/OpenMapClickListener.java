/*
 * Shows the dashboard's map page: if a dashboard fragment already fills the container it slides to
 * page 1, otherwise a new dashboard fragment opened at page 1 replaces the container.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;

import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.cricspace.DashboardFragment;

class OpenMapClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    OpenMapClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before either branch, since DashboardFragment.newInstance uses it and a shown fragment may read it.
        activity.pendingMapAction = "openMapPage";
        Fragment dashboardFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_new);
        // instanceof is false for a null result too, so an empty container takes the replace
        // branch.
        if (dashboardFragment instanceof DashboardFragment) {
            ((DashboardFragment)dashboardFragment).slideToPage(1);
        } else {
            activity.replaceContainerFragment(DashboardFragment.newInstance(activity.pendingMapAction, 1));
        }
    }
}
