/*
 * Turns the nearby-matches response into MatchDetails objects for NearMatchesFragment. Each
 * element of the XSCData array must carry a MATCH_DETAILS object, whose fields are read one by
 * one. Team names and images are filled only when the team object has a TEAM_ID, and the finished
 * list goes to showNearMatches. Any parse failure drops the whole list and shows the exception
 * message instead. Message and error outcomes only clear loading.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class NearMatchesCallback implements ResponseListener {
    final NearMatchesFragment fragment;

    NearMatchesCallback(NearMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setLoading(false);
        // The list is built fresh for each response, so nothing from an earlier load is kept.
        ArrayList<MatchDetails> nearMatches = new ArrayList<>();
        try {
            JSONArray matches = response.getJSONArray("XSCData");
            for (int i = 0; i < matches.length(); i++) {
                JSONObject details = matches.getJSONObject(i).getJSONObject("MATCH_DETAILS");
                int matchId = details.getInt("MATCH_ID");
                String date = details.getString("DATE");
                String time = details.getString("TIME");
                String address = details.getString("ADDRESS");
                // TOTAL_PLAYERS goes to the constructor, while AVAILABLE_PLAYERS and
                // REQUIRED_PLAYERS are set afterwards.
                int playersCount = details.getInt("TOTAL_PLAYERS");
                int availablePlye = details.getInt("AVAILABLE_PLAYERS");
                // MATCH_ID is read a second time as a string and parsed for the constructor, and
                // the getInt value is then set too. Both give the same number, for example 42 from
                // either 42 or "42".
                String matchIdText = details.getString("MATCH_ID");
                JSONObject teamA = details.getJSONObject("TEAM_A");
                // Empty strings are used for a side without a team. TEAM_A itself must still be
                // present, or getJSONObject throws.
                String teamName_id = "";
                String teamImageUrl = "";
                // Only the presence of TEAM_ID is checked, not its value. Once it is present,
                // TEAM_NAME and IMAGE_URL are required.
                if (teamA.has("TEAM_ID")) {
                    teamName_id = teamA.getString("TEAM_NAME");
                    teamImageUrl = teamA.getString("IMAGE_URL");
                }
                JSONObject teamB = details.getJSONObject("TEAM_B");
                String teamNameIfAvail = "";
                String teamNameIfAvailImageUrl = "";

                if (teamB.has("TEAM_ID")) {
                    teamNameIfAvail = teamB.getString("TEAM_NAME");
                    teamNameIfAvailImageUrl = teamB.getString("IMAGE_URL");
                }
                MatchDetails matchDetails = new MatchDetails(date, time, address, teamName_id, teamNameIfAvail, teamImageUrl, teamNameIfAvailImageUrl, playersCount, Integer.parseInt(matchIdText));
                matchDetails.setMatchId(matchId);
                matchDetails.setAvailablePlayers(availablePlye);
                matchDetails.setCanJoin(details.getBoolean("CAN_JOIN"));
                matchDetails.setCanChallenge(details.getBoolean("CAN_CHALLENGE"));
                matchDetails.setRequiredPlayers(details.getInt("REQUIRED_PLAYERS"));
                nearMatches.add(matchDetails);
            }
            // Reached only when every match parsed. An empty XSCData array still arrives here with
            // an empty list.
            this.fragment.showNearMatches(nearMatches);
        } catch (Exception e) {
            // A missing key or a wrong type in any one match discards all matches parsed so far.
            this.fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.setLoading(false);
    }
}
