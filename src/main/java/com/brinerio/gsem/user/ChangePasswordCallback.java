/*
 * Handles the server reply to a change-password request from ChangePasswordDialogFragment. Every
 * path, including a reply that fails to parse, ends by turning off the fragment's loading state
 * and disabling its submit control. A parsed reply also shows the server's XSCMessage as a toast.
 */
package com.brinerio.gsem.user;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ChangePasswordCallback implements ResponseListener {

    final ChangePasswordDialogFragment fragment;

    ChangePasswordCallback(ChangePasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
        fragment.setLoading(false);
        fragment.setSubmitEnabled(false);
    }

    @Override
    public void onSuccess(JSONObject jsonRes) {
        try {
            // A status of 0 closes the dialog after the toast, and any other status leaves it open
            // with the message shown. A missing key or a non-integer status throws into the catch,
            // so no toast appears, but the clean-up below still runs.
            if (jsonRes.getInt("XSCStatus") == 0) {
                Toast.makeText(fragment.getActivity(), jsonRes.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                fragment.dismiss();
            } else {
                Toast.makeText(fragment.getActivity(), jsonRes.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        fragment.setLoading(false);
        fragment.setSubmitEnabled(false);
    }

    @Override
    public void onError(String error) {
        fragment.setLoading(false);
        fragment.setSubmitEnabled(false);
    }
}
