/*
 * Handles the server reply to a join check for one tournament and team, both fixed at
 * construction. Every callback clears the loading state first. Only success reads the reply, which
 * ends in a toast or hands the team data to the fragment's listener, and then the sheet is
 * dismissed.
 */
package com.brinerio.gsem.dashboard;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentJoinResponseListener implements ResponseListener {
    /**
     * Request context is stored at construction so the reply can be passed on with the tournament
     * and team it was sent for.
     */
    final int tournamentId;
    final int teamId;
    final String teamName;
    final TournamentLisBottomSheetFragment fragment;

    TournamentJoinResponseListener(TournamentLisBottomSheetFragment fragment, int tournamentId, int teamId, String teamName) {
        this.fragment = fragment;
        this.tournamentId = tournamentId;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    @Override
    public void onMessage(String result) {
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject result) {
        fragment.setLoading(false);
        try {
            JSONObject team = result.getJSONObject("XSCData");
            boolean exceed = team.getBoolean("TEAM_EXCEED");
            boolean joined = team.getBoolean("TEAM_JOINED");
            // Joined wins over exceed in choosing the message: if both flags are true, the
            // already-joined toast is shown.
            if (exceed || joined) {
                Toast t;
                if (joined) {
                    t = Toast.makeText(fragment.getActivity(), "You already joined this tournament", Toast.LENGTH_SHORT);
                } else {
                    t = Toast.makeText(fragment.getActivity(), "This tournament already fixed", Toast.LENGTH_SHORT);
                }
                t.show();
            } else {
                JSONArray list = team.getJSONArray("TEAM_LIST");
                // An empty TEAM_LIST means the user has no team and gets a toast. Otherwise
                // IS_PIN_EXIST is read and forwarded along with the whole XSCData object.
                if (list.length() > 0) {
                    int is_pin = team.getInt("IS_PIN_EXIST");
                    fragment.listener.onTournamentVerified(tournamentId, is_pin, team, teamId, teamName);
                } else {
                    fragment.showToast("You don't have team, Please create team");
                }
            }
            // Dismissal follows every fully read reply, whichever branch ran. A JSONException
            // skips it and leaves the sheet open with loading already cleared.
            fragment.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        fragment.setLoading(false);
    }
}
