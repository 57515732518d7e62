/*
 * Handles the profile-details reply. It shows the profile from XSCData, then chains to the
 * player-teams request. Loading is cleared on message, error, or a failure while handling success.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDetailsCallback implements ResponseListener {
    final MyDetailsFragment myDetailsFragment;

    TeamDetailsCallback(MyDetailsFragment myDetailsFragment) {
        this.myDetailsFragment = myDetailsFragment;
    }

    @Override
    public void onMessage(String message) {
        myDetailsFragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {

            // A missing or non-object XSCData throws. The catch then clears loading and toasts the
            // message.
            JSONObject data = response.getJSONObject("XSCData");
            myDetailsFragment.showProfile(data);

            // On success this method leaves loading as it is, so the indicator stays up while the
            // teams request is pending.
            myDetailsFragment.getPlayerTeams();

        } catch (Exception e) {
            Log.e("error 391a", "excep " + e);
            myDetailsFragment.setLoading(false);
            myDetailsFragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        myDetailsFragment.setLoading(false);
    }
}
