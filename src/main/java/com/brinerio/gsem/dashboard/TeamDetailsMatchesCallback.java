/*
 * Parses the team's match-list response into MatchDetails entries appended to the team details
 * fragment's matches list. It then refreshes the adapter and switches from the players view to the
 * matches view, or to a "No matches found" message. The extended loader is hidden first on every
 * callback path. A missing key or a wrong type ends the loop with no toast: entries added before
 * it stay in the list, but the adapter is not notified and the views keep their earlier
 * visibility.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamDetailsMatchesCallback implements ResponseListener {
    final TeamDetailsFragment fragment;

    TeamDetailsMatchesCallback(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        fragment.extendLoader.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Hidden before parsing, so the loader also disappears when the response turns out to be
        // malformed.
        fragment.extendLoader.setVisibility(View.GONE);
        try {
            JSONArray matchesjson = result.getJSONArray("XSCData");
            for (int i = 0; i < matchesjson.length(); i++) {
                JSONObject item = matchesjson.getJSONObject(i);

                JSONObject details = item.getJSONObject("MATCH_DETAILS");
                // TEAM_B is fetched here only for REQUIRED_PLAYERS, and again below as mTeamB for
                // the team fields.
                JSONObject teambdetails = details.getJSONObject("TEAM_B");
                JSONObject scoredetails = item.getJSONObject("SCORE_DETAILS");

                int matchid = details.getInt("MATCH_ID");
                String type = details.getString("TYPE");
                String date = details.getString("DATE");
                String time = details.getString("TIME");
                String address = details.getString("ADDRESS");

                // Both coordinates are required here; a match lacking either one ends parsing of
                // the whole response.
                double mlatitude = details.getDouble("LATITUDE");
                double mlongitude = details.getDouble("LONGITUDE");

                int ismatch = details.getInt("TOTAL_PLAYERS");
                // REQUIRED_PLAYERS is optional, read from team B and defaulting to 0. When present
                // it is parsed from its string form, so "11" gives 11 and a non-numeric value
                // throws.
                int requiredteams = teambdetails.has("REQUIRED_PLAYERS") ? Integer.parseInt(teambdetails.getString("REQUIRED_PLAYERS")) : 0;
                // MATCH_ID is read twice: once through getInt for setMatchId and once parsed from
                // its string for the constructor.
                int matchId = Integer.parseInt(details.getString("MATCH_ID"));
                boolean canshowavailableteams = details.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
                int availableTeams = details.getInt("AVAILABLE_PLAYERS");
                int mInterestCounts = details.getInt("INTEREST_COUNT");
                /*
                 * set data for player team A
                 * */
                JSONObject mTeamA = details.getJSONObject("TEAM_A");
                // Team A values stay empty or zero unless TEAM_ID is present; if it is, TEAM_NAME,
                // IMAGE_URL and MATCH_TEAM_ID must all exist as well.
                String teamAName = "";
                String imageA = "";
                int teamAId = 0;
                int teamamatchteamid = 0;
                if (mTeamA.has("TEAM_ID")) {
                    teamAName = mTeamA.getString("TEAM_NAME");
                    imageA = mTeamA.getString("IMAGE_URL");
                    teamAId = mTeamA.getInt("TEAM_ID");
                    teamamatchteamid = mTeamA.getInt("MATCH_TEAM_ID");

                }
                /*
                 * set data for player team B
                 * */
                JSONObject mTeamB = details.getJSONObject("TEAM_B");
                String imageB = "";
                int teamBId = 0;
                int teambmatchteamid = 0;
                // teamBExist is true only when team B carries TEAM_ID, and it stays false for an
                // empty team object.
                Boolean teamBExist = false;
                String teamBName = "";
                if (mTeamB.has("TEAM_ID")) {
                    teamBName = mTeamB.getString("TEAM_NAME");
                    imageB = mTeamB.getString("IMAGE_URL");
                    teamBId = mTeamB.getInt("TEAM_ID");
                    teamBExist = true;
                    teambmatchteamid = mTeamB.getInt("MATCH_TEAM_ID");
                }

                MatchDetails matchdata = new MatchDetails(
                        date,
                        time,
                        address,
                        teamAName,
                        teamBName,
                        imageA,
                        imageB,
                        ismatch,
                        matchId
                );
                matchdata.setTeamAId(teamAId);
                matchdata.setType(type);
                matchdata.setTeamAMatchTeamId(teamamatchteamid);
                matchdata.setTeamBId(teamBId);
                matchdata.setTeamBMatchTeamId(teambmatchteamid);
                matchdata.setMatchId(matchid);
                matchdata.setTeamBExists(teamBExist);
                // Each of these flags is read unconditionally, so any match missing one of them
                // ends parsing.
                matchdata.setCanJoin(details.getBoolean("CAN_JOIN"));
                matchdata.setCanChat(details.getBoolean("CAN_CHAT"));
                matchdata.setCanExit(details.getBoolean("CAN_EXIT"));
                matchdata.setMatchTeamId(details.getInt("MATCH_TEAM_PLAYER_ID"));
                matchdata.setCanChallenge(details.getBoolean("CAN_CHALLENGE"));
                matchdata.setAdmin(details.getBoolean("IS_ADMIN"));
                matchdata.setCanToss(details.getBoolean("CAN_TOSS"));
                matchdata.setFeatured(details.getBoolean("IS_OTHER_ADMIN"));
                // IS_TEAM_PLAYER must exist on both team objects, even on one without TEAM_ID.
                matchdata.setTeamAPlayer(mTeamA.getBoolean("IS_TEAM_PLAYER"));
                matchdata.setTeamBPlayer(mTeamB.getBoolean("IS_TEAM_PLAYER"));
                matchdata.setInterestCount(mInterestCounts);
                matchdata.setCanShowAvailablePlayers(canshowavailableteams);
                matchdata.setAvailablePlayers(availableTeams);
                matchdata.setTotalOvers(ismatch);
                matchdata.setRequiredPlayers(requiredteams);
                // The address already went in through the constructor and is set again here with
                // the same value.
                matchdata.setAddress(address);

                matchdata.setLatitude(mlatitude);
                matchdata.setLongitude(mlongitude);

                //score details
                if (scoredetails.getBoolean("STATUS")) {
                    matchdata.setOpen(scoredetails.getBoolean("STATUS"));
                    JSONObject scoretqtw = scoredetails.getJSONObject("TEAM_A");
                    JSONObject scoretqtwb = scoredetails.getJSONObject("TEAM_B");
                    matchdata.setDescription(scoretqtw.getString("RUN_STR"));
                    matchdata.setMatchLabel(scoretqtwb.getString("RUN_STR"));
                    // IS_SCORER goes into the reminder-sent flag, which the match click listener
                    // uses to choose ScoreActivity over the live scoring dialog.
                    matchdata.setReminderSent(scoredetails.getBoolean("IS_SCORER"));
                }

                // The list is not cleared here, so a repeated successful response adds its matches
                // again alongside the earlier ones.
                fragment.matches.add(matchdata);
            }

            // matchesLay is shown unconditionally, then hidden again in the empty branch, so the
            // branch below decides its final state.
            fragment.matchesLay.setVisibility(View.VISIBLE);
            fragment.matchesAdapter.notifyDataSetChanged();

            // The count covers everything in fragment.matches, so the message appears only when
            // the list is empty overall, not merely when this response is.
            if (fragment.matches.size() > 0) {
                fragment.matchesLay.setVisibility(View.VISIBLE);
                fragment.playersLay.setVisibility(View.GONE);
                fragment.txtMsg.setVisibility(View.GONE);
            } else {
                // With no matches, both layouts are hidden and only the text message is shown.
                fragment.playersLay.setVisibility(View.GONE);
                fragment.matchesLay.setVisibility(View.GONE);
                fragment.txtMsg.setVisibility(View.VISIBLE);
                fragment.txtMsg.setText("No matches found");
            }


        } catch (Exception error) {
            // malformed responses are ignored
        }
    }

    @Override
    public void onError(String result) {
        fragment.extendLoader.setVisibility(View.GONE);
    }
}
