/*
 * Relays a debounced click to the held SettingsActivity's goBack, keeping the binding and activity
 * passed in at construction.
 */
package com.brinerio.gsem.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    BackClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached through DebouncingOnClickListener.onClick, which drops clicks that come too
        // quickly after another.
        activity.goBack();
    }
}
