/*
 * Handles the server reply after PrivacySettingsActivity sends one privacy switch change. Every
 * path dismisses the activity's progress dialog. When the reply status is not AppHelper.STATUS_OK,
 * the switch is flipped back before the server message is toasted.
 */
package com.brinerio.gsem.user;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PrivacyUpdateCallback implements ResponseListener {
    final PrivacySettingsActivity activity;
    final CompoundButton button;
    final boolean checked;

    PrivacyUpdateCallback(PrivacySettingsActivity privacySettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        this.activity = privacySettingsActivity;
        this.button = compoundButton;
        this.checked = isChecked;
    }

    @Override
    public void onMessage(String msg) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            // For example, if the user turned a switch on, checked is true, and a non-OK status
            // sets it back to off. The tag is cleared during the flip so that a tag-checking
            // listener skips it. A reply missing XSCStatus throws and skips the toast, and onError
            // and onMessage leave the switch as the user set it.
            if (response.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                this.button.setTag(null);
                this.button.setChecked(!this.checked);
                this.button.setTag("privacy");
            }
            Toast.makeText(activity.getBaseContext(), response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String err) {
        activity.progressDialog.dismiss();
    }
}
