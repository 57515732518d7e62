/*
 * Handles a mobile-verification reply for SettingsActivity, carrying the mobile number the request
 * was made for. Every callback dismisses the progress dialog. onSuccess records the OTP status on
 * the activity, stores the number as savedMobile and reopens the edit-mobile dialog.
 */
package com.brinerio.gsem.user;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MobileVerifyCallback implements ResponseListener {
    final SettingsActivity activity;
    final String mobile;

    MobileVerifyCallback(SettingsActivity activity, String mobile) {
        this.activity = activity;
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
            // XSCStatus 0 sets userOtpStatus. Any other value clears it and shows the server's
            // XSCMessage.
            if (response.getInt("XSCStatus") == 0) {
                activity.userOtpStatus = true;
                activity.noOp();
            } else {
                activity.userOtpStatus = false;
                Toast.makeText(activity.getBaseContext(),
                        response.getString("XSCMessage"), Toast.LENGTH_SHORT)
                        .show();
            }
            // Runs after both status branches, so the edit dialog reopens whether or not
            // verification passed.
            activity.savedMobile = mobile;
            activity.showEditMobileDialog();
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
