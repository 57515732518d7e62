/*
 * Click listener for the dashboard that does nothing when clicked.
 */
package com.brinerio.gsem;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    EmptyClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
