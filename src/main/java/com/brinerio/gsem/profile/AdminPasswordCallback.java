/*
 * Handles the server reply to an admin password submission from UserMobileFragment, and every
 * callback dismisses the fragment's progress dialog first. When XSCStatus equals
 * AppHelper.STATUS_OK, it copies the returned device key, user id, image URL and full name into
 * the fragment's preferences and marks the session as admin. It also records the typed mobile
 * number and the selected country code, then passes the returned step name to the fragment's
 * listener. Any other status only shows an "Incorrect Password" toast.
 */
package com.brinerio.gsem.profile;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AdminPasswordCallback implements ResponseListener {
    final UserMobileFragment fragment;

    AdminPasswordCallback(UserMobileFragment fragment) {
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
                // Nothing is written until apply below, so a missing key in XSCData throws before
                // any preference changes and the stored session stays as it was.
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString("DEVICE_KEY", userProfileDataJSON.getString("DEVICE_KEY"));
                editor.putBoolean("sp_is_admin", true);
                editor.putString("USER_ID", userProfileDataJSON.getString("USER_ID"));
                editor.putString("DP_URL", userProfileDataJSON.getString("IMAGE_URL"));
                editor.putString("USER_FULL_NAME", userProfileDataJSON.getString("FULL_NAME"));
                editor.putString("MOBILE", fragment.mobileNumber.getText().toString());
                // The country code is taken from the pair at the spinner's selected position, so
                // countryCodes must be in the same order as the spinner's items.
                editor.putString("COUNTRY_CODE", fragment.countryCodes.get(fragment.countryCode.getSelectedItemPosition()).getFirst());
                editor.apply();
                // The step name is forwarded only after apply, and apply updates the in-memory
                // preferences at once, so a listener that reads them sees the new values.
                if (fragment.listener != null) {
                    fragment.listener.onStepNameReceived(userProfileDataJSON.getString("STEP_NAME"));
                }
            } else {
                Toast.makeText(fragment.getContext(), "Incorrect Password", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            // Parse failures are only logged; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
    }
}
