/*
 * Handles the reply to a save-mobile request for SettingsActivity, using the editor and number
 * captured when the request was made. Every callback dismisses the progress dialog. onSuccess
 * either stores the new number and closes the edit dialog, or reopens that dialog. It then shows
 * the server's XSCMessage as a toast.
 */
package com.brinerio.gsem.user;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SaveMobileCallback implements ResponseListener {
    final SettingsActivity activity;
    final SharedPreferences.Editor editor;
    final String mobile;

    SaveMobileCallback(SettingsActivity activity, SharedPreferences.Editor editor, String mobile) {
        this.activity = activity;
        this.editor = editor;
        this.mobile = mobile;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            // On XSCStatus 0, COUNTRY_CODE comes from the arCC entry at the spinner's current
            // selection, so that selection must still match the number being saved.
            if (response.getInt("XSCStatus") == 0) {
                editor.putString("COUNTRY_CODE", activity.arCC.get(activity.country_code.getSelectedItemPosition()).getFirst());
                editor.putString("MOBILE", mobile);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                // A saved number resets userOtpStatus to false, so the new number starts out
                // unverified.
                activity.userOtpStatus = false;
                activity.userMobile.setText(mobile);
                activity.editMobileDialog.cancel();
            } else {
                activity.showEditMobileDialog();
            }
            // Shown after both branches. If XSCMessage is missing, getString throws after the
            // branch has already run, and the exception message is toasted instead.
            Toast.makeText(activity.getBaseContext(),
                    response.getString("XSCMessage"), Toast.LENGTH_SHORT)
                    .show();
        } catch (Exception ex) {
            Toast.makeText(activity.getBaseContext(),
                    ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
