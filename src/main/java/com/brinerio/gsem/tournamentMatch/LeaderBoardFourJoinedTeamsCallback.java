/*
 * Handles the joined-teams response for FragmentLeaderBoardFour. It appends a placeholder team and
 * then one TeamDetails per entry of the XSCData array to the fragment's teams list, refreshes the
 * adapter and enables the filter. Messages and errors are ignored.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class LeaderBoardFourJoinedTeamsCallback implements ResponseListener {
    final FragmentLeaderBoardFour leaderBoard;

    LeaderBoardFourJoinedTeamsCallback(FragmentLeaderBoardFour fragmentLeaderBoardFour) {
        leaderBoard = fragmentLeaderBoardFour;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            JSONArray teamsArray = result.getJSONArray("XSCData");
            // Add a dummy item for default sorting
            leaderBoard.teams.add(new TeamDetails(new JSONObject()));
            for (int i = 0; i < teamsArray.length(); i++) {
                JSONObject object = teamsArray.getJSONObject(i);
                TeamDetails teamDetails = new TeamDetails(object);
                leaderBoard.teams.add(teamDetails);
            }
            leaderBoard.teamAdapter.notifyDataSetChanged();
            // The filter is enabled only after a full parse; if XSCData is missing or malformed,
            // the exception is caught and the filter keeps its prior state.
            leaderBoard.filter.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {

    }
}
