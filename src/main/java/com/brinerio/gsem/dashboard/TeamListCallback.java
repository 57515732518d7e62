/*
 * Rebuilds the fragment's team list from a reply. It first sets which sections are visible, then
 * clears teams and turns each XSCData entry into a Team. Finally it toggles the empty message and
 * notifies the adapter. Because visibility is set before parsing, a parse failure still leaves the
 * team section showing.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamListCallback implements ResponseListener {

    final MyDetailsFragment myDetailsFragment;

    TeamListCallback(MyDetailsFragment myDetailsFragment) {
        this.myDetailsFragment = myDetailsFragment;
    }

    @Override
    public void onMessage(String message) {
        myDetailsFragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        myDetailsFragment.setLoading(false);
        // These four visibility changes run before parsing and are not undone if parsing throws.
        myDetailsFragment.layoutTeamDetails.setVisibility(View.VISIBLE);

        myDetailsFragment.layoutPlayerMatches.setVisibility(View.GONE);

        myDetailsFragment.layoutPlayerRequests.setVisibility(View.GONE);

        myDetailsFragment.playerCompleteLayout.setVisibility(View.VISIBLE);

        try{
            // Clearing first makes each reply replace the list rather than add to it.
            myDetailsFragment.teams.clear();
            JSONArray data=response.getJSONArray("XSCData");
            if (data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject result = data.getJSONObject(i);

                    // Each get throws if its key is missing or of the wrong type, which ends the
                    // loop and jumps to the catch. For example, an entry without ADDRESS stops the
                    // parse at that entry.
                    int teamId = result.getInt("TEAM_ID");
                    String teamName = result.getString("TEAM_NAME");
                    String imageUrl = result.getString("IMAGE_URL");
                    Boolean isActive = result.getBoolean("IS_TEAM_ADMIN");              //team is own by the user
                    // Keys map to setters as written here: TEAM_PLAYER_ID to member count,
                    // OTHER_USER_IS_ADMIN to verified, IS_JOINED to pending, IS_REQUEST_SENT to
                    // archived and IS_REQUEST_RECEIVED to locked.
                    int memberCount = result.getInt("TEAM_PLAYER_ID");
                    boolean isVerified = result.getBoolean("OTHER_USER_IS_ADMIN");
                    boolean isPending = result.getBoolean("IS_JOINED");
                    boolean isArchived = result.getBoolean("IS_REQUEST_SENT");
                    boolean isLocked = result.getBoolean("IS_REQUEST_RECEIVED");
                    String address=result.getString("ADDRESS");

                    Team team = new Team();
                    team.setTeamId(teamId);
                    team.setTeamName(teamName);
                    team.setAddress(address);
                    team.setImageUrl(imageUrl);
                    team.setMemberCount(memberCount);
                    team.setPending(isPending);
                    team.setArchived(isArchived);
                    team.setLocked(isLocked);
                    team.setVerified(isVerified);
                    // getBoolean returns a primitive, so the boxed value is never null and
                    // unboxing cannot throw.
                    team.setActive(isActive.booleanValue());
                    team.setOpenfireUsername(result.getString("OPENFIRE_USERNAME"));



                    myDetailsFragment.teams.add(team);

                }

            }
            // With zero entries the team section is hidden and "No teams found" is shown. One or
            // more entries hide the message.
            if (myDetailsFragment.teams.size() > 0) {
                myDetailsFragment.txtMsg.setVisibility(View.GONE);
                myDetailsFragment.layoutTeamDetails.setVisibility(View.VISIBLE);
            } else {
                myDetailsFragment.layoutTeamDetails.setVisibility(View.GONE);
                myDetailsFragment.txtMsg.setVisibility(View.VISIBLE);
                myDetailsFragment.txtMsg.setText("No teams found");
            }

            // The notify follows both branches, so the adapter also redraws when the list was
            // emptied.
            myDetailsFragment.teamsAdapter.notifyDataSetChanged();

        }catch (Exception e){
            // Loading was already cleared at the top, so the catch only logs and toasts.
            Log.e("error 391c", "excep " + e);
            myDetailsFragment.showToast(e.getMessage());
        }

    }

    @Override
    public void onError(String message) {
        myDetailsFragment.setLoading(false);
    }
}
