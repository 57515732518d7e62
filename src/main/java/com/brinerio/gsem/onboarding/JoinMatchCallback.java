/*
 * Handles the join-match response for OnboardingFragment. All three outcomes clear the loading
 * state. On success, the fragment's onOkClicked runs before a confirmation toast is shown using
 * the fragment's context.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class JoinMatchCallback implements ResponseListener {
    final OnboardingFragment fragment;

    JoinMatchCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.onLoadingChanged(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.onLoadingChanged(false);
        this.fragment.onOkClicked();
        Toast.makeText(this.fragment.getContext(), "Match joined successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String error) {
        this.fragment.onLoadingChanged(false);
    }
}
