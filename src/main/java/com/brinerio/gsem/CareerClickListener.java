/*
 * Opens the AboutUsGsem dialog as a cancellable dialog tagged "fragment_career", using the
 * supporting fragment manager of the dashboard activity.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.view.View;

class CareerClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    CareerClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dialog = AboutUsGsem.newInstance("", "");
        dialog.setCancelable(true);
        dialog.show(activity.getSupportFragmentManager(), "fragment_career");
    }

}
