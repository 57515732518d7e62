/*
 * Turns the match-list reply into MatchDetails rows for a MatchDetailsFragment and updates its
 * views. The fragment's players list is cleared and refilled from the XSCData array, one
 * MatchDetails per entry built from its MATCH_DETAILS and SCORE_DETAILS objects; then the count
 * banner, the adapter and the empty message are refreshed. The status given at construction only
 * picks the banner's wording and colours. A failure while parsing shows the exception message as a
 * toast and leaves the list filled only up to the failing entry.
 */
package com.brinerio.gsem.dashboard;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchListResponseHandler implements ResponseListener {
    final MatchDetailsFragment fragment;
    /**
     * Tested with contains("FIXED"), so any status holding that text anywhere, in upper case, gets
     * the fixed banner; every other value gets the open banner.
     */
    final String status;

    MatchListResponseHandler(MatchDetailsFragment fragment, String status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.showLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Loading is hidden before parsing starts, so it stays hidden even when parsing fails.
        this.fragment.showLoading(false);

        try {
            // Cleared before the array is read: if XSCData is missing the list ends up empty, but
            // the adapter is not notified, because the exception skips everything after this
            // point.
            this.fragment.players.clear();
            JSONArray data = response.getJSONArray("XSCData");

            for(int i = 0; i < data.length(); ++i) {
                JSONObject item = data.getJSONObject(i);
                JSONObject details = item.getJSONObject("MATCH_DETAILS");
                JSONObject scoreDetails = item.getJSONObject("SCORE_DETAILS");
                int matchId = details.getInt("MATCH_ID");
                String type = details.getString("TYPE");
                String date = details.getString("DATE");
                String time = details.getString("TIME");
                String address = details.getString("ADDRESS");
                int totalPlayers = details.getInt("TOTAL_PLAYERS");
                // MATCH_ID is also read as a string and parsed with Integer.parseInt for the
                // constructor; a value that parseInt rejects ends the whole parse through the
                // catch below.
                String matchIdText = details.getString("MATCH_ID");
                boolean canChat = details.getBoolean("CAN_CHAT");
                boolean canShowAvailablePlayers = details.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
                int availablePlayers = details.getInt("AVAILABLE_PLAYERS");
                int requiredPlayers = details.getInt("REQUIRED_PLAYERS");
                int interestCount = details.getInt("INTEREST_COUNT");
                JSONObject teamA = details.getJSONObject("TEAM_A");
                // Boxed Boolean handed to setTeamBExists; it becomes true only when TEAM_B carries
                // a TEAM_ID.
                Boolean hasTeamB = false;
                String teamAName;
                String teamAImage;
                int teamAId;
                int teamAMatchTeamId;
                // A team object without TEAM_ID counts as no team yet: empty name and image and
                // ids of 0. TEAM_A and TEAM_B must still be present as objects, or getJSONObject
                // throws.
                if (teamA.has("TEAM_ID")) {
                    teamAName = teamA.getString("TEAM_NAME");
                    teamAImage = teamA.getString("IMAGE_URL");
                    teamAId = teamA.getInt("TEAM_ID");
                    teamAMatchTeamId = teamA.getInt("MATCH_TEAM_ID");
                } else {
                    teamAName = "";
                    teamAImage = "";
                    teamAId = 0;
                    teamAMatchTeamId = 0;
                }

                JSONObject teamB = details.getJSONObject("TEAM_B");
                String teamBName;
                String teamBImage;
                int teamBId;
                int teamBMatchTeamId;
                if (teamB.has("TEAM_ID")) {
                    hasTeamB = true;
                    teamBName = teamB.getString("TEAM_NAME");
                    teamBImage = teamB.getString("IMAGE_URL");
                    teamBId = teamB.getInt("TEAM_ID");
                    teamBMatchTeamId = teamB.getInt("MATCH_TEAM_ID");
                } else {
                    teamBImage = "";
                    teamBName = "";
                    teamBId = 0;
                    teamBMatchTeamId = 0;
                }

                MatchDetails match = new MatchDetails(date, time, address, teamAName, teamBName, teamAImage, teamBImage, totalPlayers, Integer.parseInt(matchIdText));
                match.setTeamAId(teamAId);
                match.setType(type);
                match.setTeamAMatchTeamId(teamAMatchTeamId);
                match.setTeamBId(teamBId);
                match.setTeamBMatchTeamId(teamBMatchTeamId);
                match.setMatchId(matchId);
                match.setTeamBExists(hasTeamB);
                match.setCanJoin(details.getBoolean("CAN_JOIN"));
                match.setCanExit(details.getBoolean("CAN_EXIT"));
                match.setMatchTeamId(details.getInt("MATCH_TEAM_PLAYER_ID"));
                match.setCanChat(canChat);
                match.setCanChallenge(details.getBoolean("CAN_CHALLENGE"));
                match.setAdmin(details.getBoolean("IS_ADMIN"));
                match.setCanToss(details.getBoolean("CAN_TOSS"));
                match.setFeatured(details.getBoolean("IS_OTHER_ADMIN"));
                // IS_TEAM_PLAYER is read from both team objects even when they lack TEAM_ID, so
                // each must carry that key.
                match.setTeamAPlayer(teamA.getBoolean("IS_TEAM_PLAYER"));
                match.setTeamBPlayer(teamB.getBoolean("IS_TEAM_PLAYER"));
                match.setInterestCount(interestCount);
                match.setCanShowAvailablePlayers(canShowAvailablePlayers);
                match.setAvailablePlayers(availablePlayers);
                // setTotalOvers receives the TOTAL_PLAYERS value, the same number passed to the
                // constructor.
                match.setTotalOvers(totalPlayers);
                match.setRequiredPlayers(requiredPlayers);
                // Coordinates are optional; when a key is absent the MatchDetails default is left
                // as it is.
                if (details.has("LATITUDE")) {
                    match.setLatitude(details.getDouble("LATITUDE"));
                }

                if (details.has("LONGITUDE")) {
                    match.setLongitude(details.getDouble("LONGITUDE"));
                }

                // Score data is applied only when STATUS is true, and then setOpen(true) marks the
                // match as scorable. RESULT is stored through setInviteCode, the two RUN_STR
                // values through setDescription and setMatchLabel, and IS_SCORER through
                // setReminderSent; MatchListClickHandler later reads isOpen and isReminderSent to
                // choose between the sheet and scoring.
                if (scoreDetails.getBoolean("STATUS")) {
                    match.setOpen(scoreDetails.getBoolean("STATUS"));
                    match.setMatchStatus(scoreDetails.getString("CURRENT_STATUS"));
                    match.setInviteCode(scoreDetails.getString("RESULT"));
                    JSONObject teamAScore = scoreDetails.getJSONObject("TEAM_A");
                    JSONObject teamBScore = scoreDetails.getJSONObject("TEAM_B");
                    match.setDescription(teamAScore.getString("RUN_STR"));
                    match.setMatchLabel(teamBScore.getString("RUN_STR"));
                    match.setReminderSent(scoreDetails.getBoolean("IS_SCORER"));
                }

                this.fragment.players.add(match);
            }

            // The banner shows only for two or more rows: 3 rows with status "FIXED-MATCH" give "3
            // Fixed matches on this location" on the accent tint with white text, while 1 row
            // hides it. The open variant leaves the text colour unchanged.
            if (this.fragment.players.size() > 1) {
                this.fragment.matchCountLay.setVisibility(View.VISIBLE);
                if (this.status.contains("FIXED")) {
                    this.fragment.matchCountLay.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorAccents)));
                    this.fragment.matchCount.setText(this.fragment.players.size() + " Fixed matches on this location");
                    this.fragment.matchCount.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.white));
                } else {
                    this.fragment.matchCountLay.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorYellow)));
                    this.fragment.matchCount.setText(this.fragment.players.size() + " Open matches on this location");
                }
            } else {
                this.fragment.matchCountLay.setVisibility(View.GONE);
            }

            this.fragment.playersAdapter.notifyDataSetChanged();
            // Zero rows show "No matches found"; any row hides the message.
            if (this.fragment.players.size() > 0) {
                this.fragment.txtMsg.setVisibility(View.GONE);
            } else {
                this.fragment.txtMsg.setVisibility(View.VISIBLE);
                this.fragment.txtMsg.setText("No matches found");
            }
        } catch (Exception e) {
            this.fragment.showToast(e.getMessage());
        }

    }

    @Override
    public void onError(String message) {
        this.fragment.showLoading(false);
    }
}
