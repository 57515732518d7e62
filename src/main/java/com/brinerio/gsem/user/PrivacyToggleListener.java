/*
 * Check-change listener that forwards each switch change to
 * PrivacySettingsActivity.ChangeSwitchListener with the switch and its new state.
 */
package com.brinerio.gsem.user;

import android.widget.CompoundButton;

class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PrivacySettingsActivity_ViewBinding binding;
    final PrivacySettingsActivity activity;

    PrivacyToggleListener(PrivacySettingsActivity_ViewBinding privacySettingsActivity_ViewBinding, PrivacySettingsActivity privacySettingsActivity) {
        this.binding = privacySettingsActivity_ViewBinding;
        this.activity = privacySettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // No filtering happens here, so the activity method sees setChecked calls made in code as
        // well as taps.
        activity.ChangeSwitchListener(compoundButton, isChecked);
    }
}
