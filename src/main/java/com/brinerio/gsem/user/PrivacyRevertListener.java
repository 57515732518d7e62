/*
 * Dialog button handler that undoes a switch change the user declined, setting the switch to the
 * opposite of the state that raised the prompt.
 */
package com.brinerio.gsem.user;

import android.content.DialogInterface;
import android.widget.CompoundButton;

class PrivacyRevertListener implements DialogInterface.OnClickListener {
    final PrivacySettingsActivity activity;
    final CompoundButton button;
    final boolean checked;

    PrivacyRevertListener(PrivacySettingsActivity privacySettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        this.activity = privacySettingsActivity;
        this.button = compoundButton;
        this.checked = isChecked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The tag is null only while setChecked runs. A change listener that returns on a null
        // tag, as SettingsActivity.setPushNotification does, therefore skips this flip made in
        // code.
        this.button.setTag(null);
        this.button.setChecked(!this.checked);
        this.button.setTag("privacy");
    }
}
