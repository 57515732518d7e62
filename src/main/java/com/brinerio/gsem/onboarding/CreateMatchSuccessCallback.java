/*
 * Follows the same success path as CreateMatchCallback but also passes the new match id on. On
 * success it clears loading, broadcasts joinMatch and matchUpdateToProfile, and records
 * step_to_dashboard in preferences. It then shows the create_match_success step with a Bundle
 * holding match_id read from XSCData. Message and error outcomes only clear the loading state.
 */
package com.brinerio.gsem.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

class CreateMatchSuccessCallback implements ResponseListener {
    final OnboardingFragment fragment;

    CreateMatchSuccessCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.onLoadingChanged(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.onLoadingChanged(false);
        LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("joinMatch"));
        LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("matchUpdateToProfile").putExtra("UPDATE", "update"));
        this.fragment.onLoadingChanged(false);
        SharedPreferences.Editor edit = this.fragment.prefs.edit();
        edit.putString("sp_stepname", "step_to_dashboard");
        edit.apply();
        Bundle bundle = new Bundle();
        try {
            // XSCData must be an int or a numeric string, since getInt coerces "57" to 57.
            // Otherwise the exception is printed and the success step still opens, without
            // match_id.
            bundle.putInt("match_id", response.getInt("XSCData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.fragment.showStep("create_match_success", bundle);

        // The match_created action is reported to Branch after the step change.
        Branch.getInstance().userCompletedAction("match_created");
    }

    @Override
    public void onError(String error) {
        this.fragment.onLoadingChanged(false);
    }
}
