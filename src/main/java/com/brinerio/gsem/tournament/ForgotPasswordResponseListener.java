/*
 * Receives the result of the forgot-password API call started by PasswordCreateFragment, and hides
 * the fragment's progress bar in every one of its three callbacks. On success it also calls
 * onPinSent and shows a toast saying a PIN was sent to the mobile number. The message and error
 * outcomes show nothing further.
 */
package com.brinerio.gsem.tournament;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ForgotPasswordResponseListener implements ResponseListener {

    final PasswordCreateFragment passwordFragment;

    ForgotPasswordResponseListener(PasswordCreateFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onMessage(String result) {
        passwordFragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        passwordFragment.showProgress(false);
        passwordFragment.onPinSent();
        Toast.makeText(passwordFragment.getActivity(), "Pin sent your mobile number", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String result) {
        passwordFragment.showProgress(false);
    }
}
