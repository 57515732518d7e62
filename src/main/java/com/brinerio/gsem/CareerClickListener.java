package com.brinerio.gsem;

import a.b.h.a.k;

import android.view.View;

class CareerClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    CareerClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Created with empty arguments. The tag "fragment_career" identifies this dialog.
        k dialog = AboutUsGsem.newInstance("", "");
        dialog.m(true);
        dialog.a(activity.O(), "fragment_career");
    }

}
