/*
 * Turns a Volley failure from the team image upload into a one-line toast. It dismisses the
 * loading dialog, picks a base text from the error type or the HTTP status, then appends the
 * Volley error's own message.
 */
package com.brinerio.gsem.team;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadErrorListener implements com.android.volley.Response.ErrorListener {

    final EditTeamActivity activity;

    ImageUploadErrorListener(EditTeamActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        this.activity.loadingDialog.dismiss();

        String err = "Unknown error";
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        // With no network response, only a timeout or a no-connection error gets its own text.
        // Classes are matched exactly with equals, so any other class, subclasses included, keeps
        // "Unknown error".
        if (networkResponse == null) {
            if (volleyError.getClass().equals(com.android.volley.TimeoutError.class)) {
                err = "Request timeout";
            } else if (volleyError.getClass().equals(com.android.volley.NoConnectionError.class)) {
                err = "Failed to connect server";
            }

        } else {
            // The body is decoded with the default charset and must be JSON holding both "status"
            // and "message". If either is missing, the JSONException message becomes the base
            // text.
            String result = new String(networkResponse.data);
            try {
                JSONObject obj = new JSONObject(result);
                obj.getString("status");
                String xsmMessage = obj.getString("message");

                // Only 404, 401, 400 and 500 map to a text. A 403 with valid JSON, for example,
                // still yields "Unknown error".
                if (networkResponse.statusCode == 404) {
                    err = "Resource not found";
                } else if (networkResponse.statusCode == 401) {
                    err = xsmMessage + " Please login again";
                } else if (networkResponse.statusCode == 400) {
                    err = xsmMessage + " Check your inputs";
                } else if (networkResponse.statusCode == 500) {
                    err = xsmMessage + " Something is getting wrong";
                }

            } catch (JSONException e) {
                e.printStackTrace();
                err = e.getMessage();
            }
        }
        err = err +" " + volleyError.getMessage();
        this.activity.showToast(err);
        volleyError.printStackTrace();
    }
}
