/*
 * Handles the team-list response for SelectYourTeamFragment. Each outcome switches the fragment
 * listener's loading state off. A successful response is handed whole to parseTeams.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Any exception from parseTeams is caught and its message shown as a toast.
 */
class SelectYourTeamCallback implements ResponseListener {
    final SelectYourTeamFragment fragment;

    SelectYourTeamCallback(SelectYourTeamFragment selectYourTeamFragment) {
        this.fragment = selectYourTeamFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.listener.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Loading is cleared before parsing, so the indicator stops even if parseTeams throws.
        this.fragment.listener.setLoading(false);
        try {
            this.fragment.parseTeams(response);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.listener.setLoading(false);
    }
}
