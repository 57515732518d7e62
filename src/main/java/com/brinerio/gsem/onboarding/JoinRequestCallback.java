/*
 * Handles the team join request sent by SelectedTeamFragment.sendJoinRequest and reports through
 * the fragment's TeamSelectionListener. Every outcome turns loading off, and success also calls
 * onJoinSucceeded.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class JoinRequestCallback implements ResponseListener {
    final SelectedTeamFragment fragment;

    JoinRequestCallback(SelectedTeamFragment selectedTeamFragment) {
        this.fragment = selectedTeamFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.listener.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.listener.setLoading(false);
            this.fragment.listener.onJoinSucceeded();
        } catch (Exception e) {
            // An exception from the listener is shown as a toast on the fragment's activity
            // instead of propagating.
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.listener.setLoading(false);
    }
}
