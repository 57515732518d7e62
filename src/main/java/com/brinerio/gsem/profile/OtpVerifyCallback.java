/*
 * Handles the OTP verification reply for UserMobileFragment. Every callback dismisses the progress
 * dialog and re-enables the OTP button. On STATUS_OK it writes the session fields into preferences
 * and forwards the returned step name. On any other status it shows the resend layout, hides the
 * OTP button and reports XSCMessage as a toast.
 */
package com.brinerio.gsem.profile;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class OtpVerifyCallback implements ResponseListener {
    final UserMobileFragment fragment;

    OtpVerifyCallback(UserMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.progressDialog.dismiss();
        fragment.otpBtnTxt.setEnabled(true);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The button is re-enabled before anything can throw, so a parse failure below cannot
        // leave it disabled.
        fragment.otpBtnTxt.setEnabled(true);
        fragment.progressDialog.dismiss();
        JSONObject userProfileDataJSON = null;
        try {
            if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                userProfileDataJSON = response.getJSONObject("XSCData");
                // Writes the same keys as the admin password path except sp_is_admin, so any value
                // stored earlier for that key is left unchanged.
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString("DEVICE_KEY", userProfileDataJSON.getString("DEVICE_KEY"));
                editor.putString("USER_ID", userProfileDataJSON.getString("USER_ID"));
                editor.putString("DP_URL", userProfileDataJSON.getString("IMAGE_URL"));
                editor.putString("USER_FULL_NAME", userProfileDataJSON.getString("FULL_NAME"));
                editor.putString("MOBILE", fragment.mobileNumber.getText().toString());
                editor.putString("COUNTRY_CODE", fragment.countryCodes.get(fragment.countryCode.getSelectedItemPosition()).getFirst());
                editor.apply();
                if (fragment.listener != null) {
                    fragment.listener.onStepNameReceived(userProfileDataJSON.getString("STEP_NAME"));
                }

            } else {
                // Hiding the verify button leaves resend as the only action after a rejected code.
                fragment.resendOtpLayout.setVisibility(View.VISIBLE);
                fragment.otpBtnTxt.setVisibility(View.GONE);
                // The server's message is thrown so that the single catch turns it into a toast,
                // the same path JSON errors take; if XSCMessage is missing, the JSONException's
                // own message is shown instead.
                throw new Exception(response.getString("XSCMessage"));
            }
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(),
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
        fragment.otpBtnTxt.setEnabled(true);
    }
}
