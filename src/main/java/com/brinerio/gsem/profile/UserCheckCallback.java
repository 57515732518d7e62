/*
 * Handles the user check reply for UserMobileFragment, and every callback dismisses the progress
 * dialog. On STATUS_OK it copies IS_ADMIN into otpSent, CODE into lastInput and USER_ID into
 * userId. It then shows the admin password entry when the flag is true, or the OTP entry with its
 * countdown otherwise. Any other status changes nothing beyond the dialog.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class UserCheckCallback implements ResponseListener {
    final UserMobileFragment fragment;

    UserCheckCallback(UserMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.progressDialog.dismiss();
        JSONObject userProfileDataJSON = null;
        try {
            if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                userProfileDataJSON = response.getJSONObject("XSCData");
                // otpSent holds the admin flag here; true routes to the password layout instead of
                // OTP.
                fragment.otpSent = userProfileDataJSON.getBoolean("IS_ADMIN");

                fragment.lastInput = userProfileDataJSON.getString("CODE");
                // A missing key throws before the layout changes, though fields assigned just
                // before it keep their new values.
                fragment.userId = userProfileDataJSON.getInt("USER_ID");
                if (fragment.otpSent) {
                    fragment.hideMobileLayout();
                    fragment.layoutAdminPassword.setVisibility(View.VISIBLE);
                    fragment.adminPassword.requestFocus();
                } else {
                    fragment.hideMobileLayout();
                    fragment.otpPinNumber.setVisibility(View.VISIBLE);
                    fragment.countDownTime.setVisibility(View.VISIBLE);
                    fragment.otpReadText.setVisibility(View.VISIBLE);
                    // The countdown starts as the OTP views appear; in debug mode showOtpScreen is
                    // called as well.
                    fragment.startCountdown();
                    if (AppHelper.debugEnabled) fragment.showOtpScreen();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
    }
}
