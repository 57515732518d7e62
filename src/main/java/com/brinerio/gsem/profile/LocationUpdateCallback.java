/*
 * Handles the reply to a location update for EditProfileActivity and holds the coordinates and
 * address that were sent. On success it dismisses the progress dialog, broadcasts "Location",
 * shows the server's XSCMessage, reverse-geocodes the stored coordinates and saves the address
 * under USER_ADDRESS. Any exception on that path is shown as a toast, and message and error
 * replies only dismiss the dialog.
 */
package com.brinerio.gsem.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class LocationUpdateCallback implements ResponseListener {
    final EditProfileActivity activity;
    final String address;
    final double latitude;
    final double longitude;

    LocationUpdateCallback(EditProfileActivity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.progressDialog.dismiss();
        try {
            LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(new Intent("Location"));
            // If XSCMessage is missing, the geocode and the saved address are both skipped and the
            // exception's message is toasted instead.
            this.activity.showToast(response.getString("XSCMessage"));
            this.activity.reverseGeocode(this.latitude, this.longitude);
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.putString("USER_ADDRESS", this.address);
            edit.apply();
        } catch (Exception e) {
            this.activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
