/*
 * Enables the settings submit button while the typed mobile number is longer than four characters
 * and differs from the number saved under "MOBILE" in the activity's preferences.
 */
package com.brinerio.gsem.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class MobileInputWatcher implements TextWatcher {
    final SettingsActivity activity;
    final Button button;

    MobileInputWatcher(SettingsActivity settingsActivity, Button submitButton) {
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
        if(charSequence.length() > 4) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
        // This runs after the length check, so a match always wins: typing the saved number
        // "98765" disables the button even though it is five characters long. When no number is
        // saved, getString returns null and equals is false.
        if (charSequence.toString().equals(activity.pref.getString("MOBILE", null))) {
            button.setEnabled(false);
        }
    }
}
