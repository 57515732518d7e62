/*
 * Handles the server reply to a join request from the search screen. Every outcome first turns off
 * the search loader. On success, the held MatchDetails is refilled from the MATCH_DETAILS and
 * SCORE_DETAILS objects inside "XSCData". It is then stored back at index in fragment.matches, and
 * the adapter is told to clear the interested mark for that row. A missing key, a wrong value type
 * or a bad index throws inside the try. The exception message is then shown as a toast, and the
 * list write and adapter call are skipped.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONObject;

class MatchJoinCallback implements ResponseListener {
    final SearchFragment fragment;
    final MatchDetails match;
    final int index;

    MatchJoinCallback(SearchFragment fragment, MatchDetails match, int index) {
        this.fragment = fragment;
        this.match = match;
        this.index = index;
    }

    @Override
    public void onMessage(String value) {
        // A plain message only stops the loader and leaves the match and list as they were.
        fragment.setSearchLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {

        fragment.setSearchLoading(false);
        try {
            JSONObject xscData = response.getJSONObject("XSCData");

            JSONObject matchDetails = xscData.getJSONObject("MATCH_DETAILS");
            JSONObject scoreDetails = xscData.getJSONObject("SCORE_DETAILS");

            int matchId = matchDetails.getInt("MATCH_ID");
            String type = matchDetails.getString("TYPE");
            String matchDate = matchDetails.getString("DATE");
            String matchTime = matchDetails.getString("TIME");
            String matchAddress = matchDetails.getString("ADDRESS");
            int totalPlayers = matchDetails.getInt("TOTAL_PLAYERS");
            boolean canChat = matchDetails.getBoolean("CAN_CHAT");
            boolean canShowAvailablePlayers  = matchDetails.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
            int availablePlayers  =  matchDetails.getInt("AVAILABLE_PLAYERS");
            int matchInterest  =  matchDetails.getInt("INTEREST_COUNT");

            // These defaults remain for a team object that has no TEAM_ID: empty name and image
            // URL, and ids of 0.
            String teamAName = "", teamBName = "", teamAImageUrl = "", teamBImageUrl = "";
            int teamAId = 0, teamBId = 0, teamAMatchTeamId = 0, teamBMatchTeamId = 0;
            // This is a boxed Boolean; it is unboxed when passed to setTeamBExists below.
            Boolean teamBExists = false;

            JSONObject teamA = matchDetails.getJSONObject("TEAM_A");
            if (teamA.has("TEAM_ID")) {
                teamAName = teamA.getString("TEAM_NAME");
                teamAImageUrl = teamA.getString("IMAGE_URL");
                teamAId = teamA.getInt("TEAM_ID");
                teamAMatchTeamId = teamA.getInt("MATCH_TEAM_ID");
            }

            JSONObject teamB = matchDetails.getJSONObject("TEAM_B");
            if (teamB.has("TEAM_ID")) {
                teamBExists = true;
                teamBName = teamB.getString("TEAM_NAME");
                teamBImageUrl = teamB.getString("IMAGE_URL");
                teamBId = teamB.getInt("TEAM_ID");
                teamBMatchTeamId = teamB.getInt("MATCH_TEAM_ID");
            }

            match.setMatchId(matchId);
            // The same TOTAL_PLAYERS number is also passed to setTotalPlayers further down.
            match.setTotalOvers(totalPlayers);

            match.setDate(matchDate);
            match.setTime(matchTime);
            match.setAddress(matchAddress);
            match.setType(type);

            // This true is overwritten by setTeamBExists(teamBExists) a few lines on, so the
            // stored value is whether TEAM_B had a TEAM_ID.
            match.setTeamBExists(true);
            match.setTeamAName(teamAName);
            match.setTeamBName(teamBName);
            match.setTeamAImageUrl(teamAImageUrl);
            match.setTeamBImageUrl(teamBImageUrl);

            match.setTeamAId(teamAId);
            match.setTeamAMatchTeamId(teamAMatchTeamId);
            // IS_TEAM_PLAYER is read even when the team has no TEAM_ID; if that key is absent,
            // getBoolean throws and the toast path runs.
            match.setTeamAPlayer(teamA.getBoolean("IS_TEAM_PLAYER"));
            match.setTeamBId(teamBId);
            match.setTeamBMatchTeamId(teamBMatchTeamId);
            match.setTeamBPlayer(teamB.getBoolean("IS_TEAM_PLAYER"));
            match.setTeamBExists(teamBExists);
            match.setTeamFull(false);
            match.setCanChallenge(matchDetails.getBoolean("CAN_CHALLENGE"));
            match.setCanJoin(matchDetails.getBoolean("CAN_JOIN"));
            match.setCanExit(matchDetails.getBoolean("CAN_EXIT"));

            match.setMatchTeamId(matchDetails.getInt("MATCH_TEAM_ID"));
            match.setMatchTeamPlayerId(matchDetails.getInt("MATCH_TEAM_PLAYER_ID"));

            match.setCanToss(matchDetails.getBoolean("CAN_TOSS"));

            match.setAdmin(matchDetails.getBoolean("IS_ADMIN"));
            match.setCanChat(canChat);

            match.setInterestCount(matchInterest);
            match.setCanShowAvailablePlayers(canShowAvailablePlayers);
            match.setAvailablePlayers(availablePlayers);
            match.setTotalPlayers(totalPlayers);

            // CANCEL_CHALLENGE is optional: when the key is absent, the flag is stored as false.
            boolean cancelChallenge = matchDetails.has("CANCEL_CHALLENGE")?matchDetails.getBoolean("CANCEL_CHALLENGE"):false;
            match.setCancelChallenge(cancelChallenge);

            boolean scoreStatus = scoreDetails.getBoolean("STATUS");
            // Score fields are written only when STATUS is true. Otherwise open, description,
            // label and reminder flag keep the values the match already had. For example, with
            // STATUS true, TEAM_A's RUN_STR becomes the description and TEAM_B's becomes the match
            // label. IS_SCORER is stored as the reminder flag, which SearchActivity.onMatchAction
            // reads to send an open fixed match straight to ScoreActivity.
            if (scoreStatus) {
                match.setOpen(scoreDetails.getBoolean("STATUS"));
                JSONObject teamAScore = scoreDetails.getJSONObject("TEAM_A");
                JSONObject teamBScore = scoreDetails.getJSONObject("TEAM_B");
                match.setDescription(teamAScore.getString("RUN_STR"));
                match.setMatchLabel(teamBScore.getString("RUN_STR"));
                boolean isReminderSent = scoreDetails.getBoolean("IS_SCORER");
                match.setReminderSent(isReminderSent);
            }

            // Update model
            fragment.matches.set(index, match);

            // If the list no longer has this index, set throws before this line, and the error
            // ends up in the toast.
            fragment.matchesAdapter.markInterested(index, false);
        } catch (Exception ex) {
            fragment.showToast(ex.getMessage());
        }
    }

    @Override
    public void onError(String value) {
        // Errors only stop the loader; no message is shown from here.
        fragment.setSearchLoading(false);
    }
}
