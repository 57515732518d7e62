package com.brinerio.gsem.user;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends a click on its bound view to aboutMenuClick; the view itself is ignored.
 */
class AboutClickListener extends b_2 {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    AboutClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.aboutMenuClick();
    }
}
