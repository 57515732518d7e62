/*
 * Fills PlayerDetailsFragment's team list from a server reply, and every outcome ends the
 * fragment's loading state. On success the list is cleared and each XSCData entry is read into a
 * Team. Then either the message text or the team details layout is shown, depending on whether any
 * team was added, and the adapter is notified. A missing key or wrong type stops parsing and shows
 * the exception message as a toast.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamsResponseListener implements ResponseListener {
    final PlayerDetailsFragment fragment;

    TeamsResponseListener(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.setLoading(false);
    }

    @Override
    public void onError(String error) {
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.setLoading(false);
        try {
            // Clearing first makes each reply replace the list. If parsing fails midway, the list
            // keeps only the teams added so far and notifyDataSetChanged is not reached.
            fragment.teams.clear();
            JSONArray jsonarray = response.getJSONArray("XSCData");
            if (jsonarray.length() > 0) {
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject teamJson = jsonarray.getJSONObject(i);
                    int teamId = teamJson.getInt("TEAM_ID");
                    String teamName = teamJson.getString("TEAM_NAME");
                    String imageUrl = teamJson.getString("IMAGE_URL");
                    Boolean isTeamAdmin = Boolean.valueOf(teamJson.getBoolean("IS_TEAM_ADMIN"));
                    int teamPlayerId = teamJson.getInt("TEAM_PLAYER_ID");
                    boolean otherUserIsAdmin = teamJson.getBoolean("OTHER_USER_IS_ADMIN");
                    boolean isJoined = teamJson.getBoolean("IS_JOINED");
                    boolean isRequestSent = teamJson.getBoolean("IS_REQUEST_SENT");
                    boolean isRequestReceived = teamJson.getBoolean("IS_REQUEST_RECEIVED");
                    String address = teamJson.getString("ADDRESS");
                    Team team = new Team();
                    team.setTeamId(teamId);
                    team.setTeamName(teamName);
                    team.setAddress(address);
                    team.setImageUrl(imageUrl);
                    // Fields are stored under other names: TEAM_PLAYER_ID goes to memberCount,
                    // IS_JOINED to pending, IS_REQUEST_SENT to archived, IS_REQUEST_RECEIVED to
                    // locked, OTHER_USER_IS_ADMIN to verified and IS_TEAM_ADMIN to active.
                    team.setMemberCount(teamPlayerId);
                    team.setPending(isJoined);
                    team.setArchived(isRequestSent);
                    team.setLocked(isRequestReceived);
                    team.setVerified(otherUserIsAdmin);
                    team.setActive(isTeamAdmin.booleanValue());
                    team.setOpenfireUsername(teamJson.getString("OPENFIRE_USERNAME"));
                    fragment.teams.add(team);
                }

            }
            if (fragment.teams.size() > 0) {
                fragment.txtMsg.setVisibility(View.GONE);
                fragment.layoutTeamDetails.setVisibility(View.VISIBLE);
            } else {
                // With no teams, only txtMsg changes; layoutTeamDetails keeps whatever visibility
                // it already had.
                fragment.txtMsg.setVisibility(View.VISIBLE);
                fragment.txtMsg.setText("No teams found");
            }
            fragment.teamsAdapter.notifyDataSetChanged();
        }
        catch (Exception exception)
        {
            fragment.showToast(exception.getMessage());
        }
    }
}
