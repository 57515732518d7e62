package com.brinerio.gsem;

import a.b.h.a.n;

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
        // Set before either branch, since loadFragment uses it and a shown fragment may read it.
        activity.pageAction = "openMapPage";
        n dashboardFragment = activity.O().a(R.id.container_new);
        // An already shown dashboard slides to page 1 rather than being replaced by a new
        // fragment.
        if (dashboardFragment instanceof DashboardFragment) {
            ((DashboardFragment)dashboardFragment).slideToPage(1);
        } else {
            activity.loadFragment(DashboardFragment.newInstance(activity.pageAction, 1));
        }
    }
}
