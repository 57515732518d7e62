/*
 * Turns the knockout fixtures response into the fragment's list of MatchItem cards. It reads the
 * number of levels, derives which round names exist, and reads a halving number of matches from
 * each round. The fragment's fields serve as scratch storage while each card is built. The list is
 * then reversed so later rounds come first, the adapter is refreshed and the context menu enabled,
 * and any parse failure leaves an empty list instead. The error and message callbacks only hide
 * progress and log.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.apache.commons.lang3.ArrayUtils;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentFixturesRequestCallback implements ResponseListener {
    final TournamentMatchFixturesFragment fragment;

    TournamentFixturesRequestCallback(TournamentMatchFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Progress is hidden before parsing, so it disappears whether parsing succeeds or ends in
        // the catch block.
        this.fragment.setProgressVisible(false);
        try {
            // Clearing first makes each response replace the shown fixtures instead of appending
            // to them.
            this.fragment.fixtures.clear();
            JSONObject data = response.getJSONObject("XSCData");
            this.fragment.currentRound = data.getInt("TOTAL_LEVEL");
            this.fragment.startDate = data.getString("START_DATE");
            this.fragment.endDate = data.getString("END_DATE");
            // pow is the number of entry-round matches, 2^TOTAL_LEVEL / 2. For example,
            // TOTAL_LEVEL 3 gives 8 / 2 = 4.
            int pow = ((int) Math.pow(2.0d, this.fragment.currentRound)) / 2;
            this.fragment.roundNames = new String[]{"R-1", "Q-FINAL", "S-FINAL", "FINAL"};
            // Keeps the last TOTAL_LEVEL - 1 knockout names. For TOTAL_LEVEL 3 the start index is
            // 5 - 3 = 2, which leaves {S-FINAL, FINAL}. Only TOTAL_LEVEL 1 to 5 gives a start
            // index inside the array; any other value makes copyOfRange throw, and the catch block
            // empties the list.
            this.fragment.roundNames = Arrays.copyOfRange(this.fragment.roundNames, 5 - this.fragment.currentRound, this.fragment.roundNames.length);
            // Prepending ENTRY_LEVEL makes roundNames exactly TOTAL_LEVEL long, e.g. {ENTRY_LEVEL,
            // S-FINAL, FINAL}. These strings are also the keys looked up in MATCHES.
            this.fragment.roundNames = (String[]) ArrayUtils.add(this.fragment.roundNames, 0, "ENTRY_LEVEL");
            JSONObject matches = data.getJSONObject("MATCHES");
            // i is how many matches to read from the current round. It is halved after every
            // round, so with TOTAL_LEVEL 3 the rounds read 4, 2 and 1 matches and i ends at 0, and
            // the while body runs only once.
            int i = pow;
            while (i >= 1) {
                for (int i2 = 0; i2 < this.fragment.currentRound; i2++) {
                    String roundName = this.fragment.roundNames[i2];
                    // Each round name must be a key in MATCHES, or getJSONArray throws into the
                    // catch block.
                    JSONArray roundMatches = matches.getJSONArray(roundName);
                    // An empty round adds no cards, but i is still halved below, so the later
                    // rounds keep their counts.
                    if (roundMatches.length() > 0) {
                        int matchIndex = 0;
                        // Exactly i matches are read whatever the array's length, so an array
                        // shorter than i throws into the catch block.
                        while (matchIndex < i) {
                            // Reset for each match because completed, drawn and abandoned matches
                            // overwrite it below.
                            this.fragment.matchBeginPrefix = "Match begins @";
                            JSONObject match = roundMatches.getJSONObject(matchIndex);
                            // Without MATCH_SCHEDULED none of these fields is set, so the card
                            // reuses the schedule values left on the fragment by the previous
                            // match.
                            if (match.has("MATCH_SCHEDULED")) {
                                this.fragment.matchScheduled = match.getString("MATCH_SCHEDULED");
                                this.fragment.level = match.getString("LEVEL");
                                if (this.fragment.matchScheduled.equals("true")) {
                                    this.fragment.matchId = match.getInt("MATCH_ID");
                                    this.fragment.matchTime = match.getString("TIME");
                                    this.fragment.matchDate = match.getString("DATE");
                                    this.fragment.groundId = match.getString("GROUND_ID");
                                    this.fragment.userId = match.getInt("USER_ID");
                                    this.fragment.scorer = match.getString("SCORER");
                                    this.fragment.address = match.getString("ADDRESS");
                                    this.fragment.matchStatus = match.getString("MATCH_STATUS");
                                    // Completed and drawn matches set both scores and take their
                                    // description as the prefix, abandoned ones get a fixed label,
                                    // and other statuses keep "Match begins @". Scores are set
                                    // only here, so any other card carries the scores last stored
                                    // on the fragment.
                                    if (!(this.fragment.matchStatus.equals("COMPLETED") || this.fragment.matchStatus.equalsIgnoreCase("DRAW"))) {
                                        if (this.fragment.matchStatus.equalsIgnoreCase("ABANDONED")) {
                                            this.fragment.matchBeginPrefix = "Match Abandoned";
                                        }
                                    } else {
                                        this.fragment.teamAScore = match.getString("TEAM_A_SCORE");
                                        this.fragment.teamBScore = match.getString("TEAM_B_SCORE");
                                        this.fragment.matchBeginPrefix = match.getString("MATCH_DESCRIPTION");
                                    }
                                } else {
                                    // An unscheduled match gets default texts, with zero for the
                                    // match and user ids.
                                    this.fragment.matchId = 0;
                                    this.fragment.matchTime = "TIME";
                                    this.fragment.matchDate = "DD-MM-YYYY";
                                    this.fragment.groundId = "";
                                    this.fragment.userId = 0;
                                    this.fragment.scorer = "";
                                    this.fragment.address = "Choose the location";
                                    this.fragment.matchStatus = "";
                                }
                            }
                            JSONArray teams = match.getJSONArray("TEAMS");
                            if (teams.length() > 0) {
                                for (int i4 = 0; i4 < teams.length(); i4++) {
                                    // The first team fills the team A fields and calls
                                    // resetSelection. Every later entry overwrites the team B
                                    // fields, so if there are more than two teams the last one
                                    // wins.
                                    if (i4 == 0) {
                                        JSONObject team = teams.getJSONObject(i4);
                                        this.fragment.teamAId = team.getInt("TEAM_ID");
                                        this.fragment.teamAName = team.getString("TEAM_NAME");
                                        this.fragment.teamAImageUrl = team.getString("TEAM_IMAGE_URL");
                                        this.fragment.resetSelection();
                                    } else {
                                        JSONObject team = teams.getJSONObject(i4);
                                        this.fragment.teamBId = team.getInt("TEAM_ID");
                                        this.fragment.teamTwoName = team.getString("TEAM_NAME");
                                        this.fragment.teamBImageUrl = team.getString("TEAM_IMAGE_URL");
                                    }
                                }
                                // The boolean passed to MatchItem is true only at the last index
                                // of the round's array, which marks that round's final card.
                                if (matchIndex == roundMatches.length() - 1) {
                                    this.fragment.fixtures.add(new MatchItem(this.fragment.matchId, this.fragment.teamAId, this.fragment.teamAName, this.fragment.teamAImageUrl, this.fragment.teamBId, this.fragment.teamTwoName, this.fragment.teamBImageUrl, this.fragment.matchTime, this.fragment.matchDate, this.fragment.matchStatus, roundName, true, this.fragment.address, this.fragment.groundId, this.fragment.userId, this.fragment.scorer, this.fragment.startDate, this.fragment.endDate, this.fragment.level, this.fragment.matchScheduled, this.fragment.matchBeginPrefix, this.fragment.teamAScore, this.fragment.teamBScore));
                                } else {
                                    MatchItem matchItem = new MatchItem(this.fragment.matchId, this.fragment.teamAId, this.fragment.teamAName, this.fragment.teamAImageUrl, this.fragment.teamBId, this.fragment.teamTwoName, this.fragment.teamBImageUrl, this.fragment.matchTime, this.fragment.matchDate, this.fragment.matchStatus, roundName, false, this.fragment.address, this.fragment.groundId, this.fragment.userId, this.fragment.scorer, this.fragment.startDate, this.fragment.endDate, this.fragment.level, this.fragment.matchScheduled, this.fragment.matchBeginPrefix, this.fragment.teamAScore, this.fragment.teamBScore);
                                    this.fragment.fixtures.add(matchItem);
                                }
                            } else {
                                // With no teams the card shows "Team 1" and "Team 2" with zero
                                // ids, but its prefix and scores still come from the fragment
                                // fields.
                                if (matchIndex == roundMatches.length() - 1) {
                                    MatchItem matchItem2 = new MatchItem(0, 0, "Team 1", "", 0, "Team 2", "", "TIME", "DD-MM-YYYY", "", roundName, true, "Choose the location", "", 0, "", "", "", "", "", this.fragment.matchBeginPrefix, this.fragment.teamAScore, this.fragment.teamBScore);
                                    this.fragment.fixtures.add(matchItem2);
                                } else {
                                    MatchItem matchItem3 = new MatchItem(0, 0, "Team 1", "", 0, "Team 2", "", "TIME", "DD-MM-YYYY", "", roundName, false, "Choose the location", "", 0, "", "", "", "", "", this.fragment.matchBeginPrefix, this.fragment.teamAScore, this.fragment.teamBScore);
                                    this.fragment.fixtures.add(matchItem3);
                                }
                            }
                            matchIndex++;
                        }
                    }
                    // Halving inside the round loop is what ties each round's match count to its
                    // position in roundNames.
                    i /= 2;
                }
            }
            // Cards were added entry round first. Reversing shows the final first, and it also
            // reverses the order of cards within each round.
            Collections.reverse(this.fragment.fixtures);
            this.fragment.adapter.notifyDataSetChanged();
            // Reached only after every round parsed, so the context menu becomes usable only with
            // a complete list.
            this.fragment.contextMenu.setEnabled(true);
        } catch (Exception e) {
            // Any failure drops the partly built list and refreshes the adapter, so an empty list
            // is shown rather than a partial one.
            this.fragment.fixtures.clear();
            this.fragment.adapter.notifyDataSetChanged();
            e.printStackTrace();
            Log.e("onError FIXTURE", "EXCEPTION" + e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The fixtures list and the context menu are left as they were; the failure is only
        // logged.
        this.fragment.setProgressVisible(false);
        Log.e("onFail", "result" + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        this.fragment.setProgressVisible(false);
        Log.e("onError", "result" + message);
    }
}
