/*
 * Receives the team details requested by SelectedTeamFragment.fetchTeamDetails. Loading is
 * switched off in every outcome. On success, the XSCData value is re-parsed as a JSONObject and
 * handed to populateTeam.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDetailsCallback implements ResponseListener {
    final SelectedTeamFragment fragment;

    TeamDetailsCallback(SelectedTeamFragment selectedTeamFragment) {
        this.fragment = selectedTeamFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.listener.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.listener.setLoading(false);
        try {
            // Going through toString accepts XSCData as either a nested object or a JSON string.
            // Any parse or populate failure becomes a toast.
            JSONObject object = new JSONObject(response.get("XSCData").toString());
            this.fragment.populateTeam(object);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.listener.setLoading(false);
    }

}
