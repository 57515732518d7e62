/*
 * Enables the submit button only when the text is exactly three characters long and differs from
 * the value saved under "MOBILE" in the activity's preferences.
 */
package com.brinerio.gsem.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class MobileLengthWatcher implements TextWatcher {
    final SettingsActivity activity;
    final Button button;

    MobileLengthWatcher(SettingsActivity settingsActivity, Button submitButton) {
        this.activity = settingsActivity;
        this.button = submitButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Two or four characters both disable the button; only length three enables it.
        if(charSequence.length() == 3) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
        // Checked last, so a three-character text equal to the saved value still leaves the button
        // disabled.
        if (charSequence.toString().equals(activity.pref.getString("MOBILE", null))) {
            button.setEnabled(false);
        }
    }
}
