/*
 * Handles the invite-sending response for OnboardingFragment. Every outcome clears the loading
 * state. Only success shows a confirmation toast and then hands control back through onInviteSent.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class InviteSentCallback implements ResponseListener {
    final OnboardingFragment fragment;

    InviteSentCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.onLoadingChanged(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.onLoadingChanged(false);
        Toast.makeText(this.fragment.getContext(), "Invite send successfully", Toast.LENGTH_SHORT).show();
        this.fragment.onInviteSent();
    }

    @Override
    public void onError(String error) {
        this.fragment.onLoadingChanged(false);
    }
}
