/*
 * Receives the team-details request result for TeamDetailsFragment, and each callback hides the
 * extend loader first. On success with status 0 the response goes to parseTeams, while the message
 * and error callbacks only log.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDetailsListener implements ResponseListener {

    final TeamDetailsFragment teamDetailsFragment;

    TeamDetailsListener(TeamDetailsFragment teamDetailsFragment) {
        this.teamDetailsFragment = teamDetailsFragment;
    }

    @Override
    public void onMessage(String result) {
        teamDetailsFragment.extendLoader.setVisibility(View.GONE);
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        teamDetailsFragment.extendLoader.setVisibility(View.GONE);
        try {
            int success = result.getInt("XSCStatus");
            // A nonzero XSCStatus is turned into an exception carrying XSCMessage, so one catch
            // shows it as a toast. Missing keys and failures inside parseTeams are toasted the
            // same way.
            if (success == 0) {
                teamDetailsFragment.parseTeams(result);
            } else {
                throw new Exception(result.getString("XSCMessage"));
            }
        } catch (Exception e) {
            Toast.makeText(teamDetailsFragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        teamDetailsFragment.extendLoader.setVisibility(View.GONE);
        Log.e("onFail", "result" + result);
    }
}
