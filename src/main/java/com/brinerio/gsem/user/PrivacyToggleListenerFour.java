/*
 * Check-change listener that passes every state change of its switch, with the new value, to
 * PrivacySettingsActivity.ChangeSwitchListener.
 */
package com.brinerio.gsem.user;

import android.widget.CompoundButton;

class PrivacyToggleListenerFour implements CompoundButton.OnCheckedChangeListener {
    final PrivacySettingsActivity_ViewBinding binding;
    final PrivacySettingsActivity activity;

    PrivacyToggleListenerFour(PrivacySettingsActivity_ViewBinding privacySettingsActivity_ViewBinding, PrivacySettingsActivity privacySettingsActivity) {
        this.binding = privacySettingsActivity_ViewBinding;
        this.activity = privacySettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Nothing is filtered here, so changes made with setChecked reach the activity just as
        // taps do.
        activity.ChangeSwitchListener(compoundButton, isChecked);
    }
}
