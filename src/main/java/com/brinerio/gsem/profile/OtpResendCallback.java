/*
 * Handles the reply to an OTP resend request from UserMobileFragment, and every callback dismisses
 * the progress dialog. On success it always toasts that the OTP was resent. In debug mode it hides
 * the mobile layout, reports the OTP screen as shown, and one second later reveals the PIN field
 * and restarts the countdown; otherwise, on STATUS_OK, it stores the returned CODE in lastInput.
 */
package com.brinerio.gsem.profile;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.transitionseverywhere.TransitionManager;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class OtpResendCallback implements ResponseListener {
    final UserMobileFragment fragment;

    OtpResendCallback(UserMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.progressDialog.dismiss();
        try {
            // The toast appears before XSCStatus is checked, so it shows even when the server
            // reports failure.
            Toast.makeText(fragment.getContext(), "OTP resend successfully",
                    Toast.LENGTH_SHORT).show();
            if (AppHelper.debugEnabled) {
                fragment.hideMobileLayout();
                // onOtpScreenShown below runs immediately, while this block runs one second later,
                // after hideMobileLayout's changes.
                new Handler().postDelayed(() -> {
                    TransitionManager.beginDelayedTransition(fragment.transitionsContainer);
                    fragment.otpPinNumber.setVisibility(View.VISIBLE);
                    fragment.startCountdown();
                }, 1000);
                fragment.onOtpScreenShown();
            } else {
                if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                    fragment.lastInput = response.getString("CODE");
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing CODE or XSCStatus, is shown to the user as a
            // toast with its message.
            Toast.makeText(fragment.getContext(), e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
    }
}
