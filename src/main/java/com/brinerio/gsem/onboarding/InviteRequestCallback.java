/*
 * Handles the reply to a request made for ChallengePlayersFragment: every outcome clears the
 * fragment's loading state, and only success goes on to notify the fragment's listener with the
 * team name.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class InviteRequestCallback implements ResponseListener {
    final ChallengePlayersFragment fragment;

    @Override
    public void onMessage(String msg) {
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setLoading(false);
        try {
            if (this.fragment.listener != null) {
                // On success the listener's onError is the method called, with team_name as its
                // argument; any exception thrown there is shown as a toast rather than propagated.
                this.fragment.listener.onError(this.fragment.team_name);
            }
        } catch (Exception e) {
            this.fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.setLoading(false);
    }

    InviteRequestCallback(ChallengePlayersFragment fragment) {
        this.fragment = fragment;
    }

}
