/*
 * Completes match creation in OnboardingFragment. On success it notifies local broadcast
 * receivers, clears the loading state, records the dashboard as the next onboarding step in the
 * fragment's preferences, and moves to the success step with no arguments. Message and error
 * outcomes only clear the loading state.
 */
package com.brinerio.gsem.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import io.branch.referral.Branch;

import org.json.JSONObject;

class CreateMatchCallback implements ResponseListener {
    final OnboardingFragment fragment;

    CreateMatchCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.onLoadingChanged(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Two in-process broadcasts, joinMatch and matchUpdateToProfile with UPDATE=update, let
        // other registered screens refresh.
        LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("joinMatch"));
        LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("matchUpdateToProfile").putExtra("UPDATE", "update"));
        this.fragment.onLoadingChanged(false);
        SharedPreferences.Editor edit = this.fragment.prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.putString("sp_stepname", "step_to_dashboard");
        edit.apply();
        this.fragment.showStep("create_match_success", null);
        Branch.getInstance().userCompletedAction("match_created");
    }

    @Override
    public void onError(String error) {
        this.fragment.onLoadingChanged(false);
    }
}
