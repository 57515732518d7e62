package com.brinerio.gsem.user;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends a click on its bound view to changeMobileNumber; the view itself is ignored.
 */
class ChangeMobileClickListener extends b_2 {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    ChangeMobileClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.changeMobileNumber();
    }
}
