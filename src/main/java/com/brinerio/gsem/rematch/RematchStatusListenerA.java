/*
 * Handles a server reply by reading its "XSCStatus" string. Only the value "0" triggers
 * activity.onResultReceived(21, ""). Any other status, as well as messages and errors, is ignored,
 * and a JSON failure is only logged.
 */
package com.brinerio.gsem.rematch;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class RematchStatusListenerA implements ResponseListener {
        final ActivityReMatch activity;

        RematchStatusListenerA(ActivityReMatch activity) {
            this.activity = activity;
        }

        @Override
        public void onMessage(String message) {}

        @Override
        public void onSuccess(JSONObject obj) {
            try {
                // getString throws when the key is missing. The catch below logs that and nothing
                // else happens.
                String status = obj.getString("XSCStatus");

                if (status.equals("0")) {
                    activity.onResultReceived(21, "");
                }
            } catch (Exception e) {
                Log.e("error 391a", "excep " + e);
            }
        }

        @Override
        public void onError(String message) {}
    }
