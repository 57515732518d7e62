/*
 * Dialog button handler that, once the user confirms, asks PrivacySettingsActivity to send the new
 * value of the switch that raised the prompt.
 */
package com.brinerio.gsem.user;

import android.content.DialogInterface;
import android.widget.CompoundButton;

class PrivacyConfirmListener implements DialogInterface.OnClickListener {
    final PrivacySettingsActivity activity;
    final CompoundButton button;
    final boolean checked;

    /**
     * The switch and its new state are captured when the dialog is built, because the dialog
     * callback receives neither.
     */
    PrivacyConfirmListener(PrivacySettingsActivity privacySettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        this.activity = privacySettingsActivity;
        this.button = compoundButton;
        this.checked = isChecked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.sendSettingChange(this.button, this.checked);
    }
}
