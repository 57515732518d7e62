/*
 * Shows the server's XSCMessage as a toast on success, and dismisses UserMobileFragment's progress
 * dialog on message or error; onSuccess leaves the dialog as it is.
 */
package com.brinerio.gsem.profile;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ToastResponseCallback implements ResponseListener {
    final UserMobileFragment fragment;

    ToastResponseCallback(UserMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Toast.makeText(fragment.getContext(), response.getString("XSCMessage"), Toast.LENGTH_SHORT)
                    .show();
        }
        catch (Exception e){
            // A reply without XSCMessage shows nothing and is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
    }
}
