/*
 * Forwards checked-state changes from a compound button to SettingsActivity.setPushNotification,
 * keeping the binding and activity passed in at construction.
 */
package com.brinerio.gsem.user;

import android.widget.CompoundButton;

class PushNotificationListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    PushNotificationListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Also fires when code calls setChecked with a different state, not only on user taps.
        activity.setPushNotification(compoundButton, isChecked);
    }
}
