/*
 * Shows a tournament's league fixtures and knockout bracket in two RecyclerViews and lets the user
 * add earlier knockout rounds. onCreate reads the tournament id, mode and cancelled flag from the
 * arguments. onCreateView binds the views, builds the two adapters over the fixtures and
 * knockoutMatches lists and calls loadFixtures, which empties every list and sends the fixtures
 * request. parseLeagueFixtures and parseKnockoutFixtures refill those same list objects in place,
 * and the knockout parse ends by calling updateKnockoutButtons. The add-round buttons and group
 * renaming send server requests, while the match dialog and schedule callbacks reload everything
 * through loadFixtures.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeagueFixturesFragment extends android.support.v4.app.Fragment implements MatchDrawDialogFragment.OnMatchUpdatedListener, TournamentScheduleFragment.ScheduleListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Becomes true in parseKnockoutFixtures once any knockout match reports MATCH_SCHEDULED
     * "true"; nothing here sets it back, so from then on updateKnockoutButtons returns early and
     * movesOnUpdate is false.
     */
    public boolean matchScheduled = false;

    /**
     * Scratch values for the knockout match being parsed; parseKnockoutFixtures writes each one
     * only on the branch that reads it and then copies them into a MatchItem, so a field left
     * unwritten keeps the previous match's value.
     */
    int team1Id=0,team2Id = 0, matchId = 0, userId = 0;
    boolean isAdmin = false;
    int matchLevel = 1;
    String time = "", date = "", address = "", scorer = "",
            leagueMatchStatus = "", knockoutMatchStatus = "", level = "", scheduled = "false",
            team1Name = "",team1ImageUrl = "",team2Name = "",team2ImageUrl = "";
    /**
     * matchDescription starts as "Match begin @" for placeholders and is set to "Match begins @"
     * before each parsed knockout match; completed, drawn or abandoned matches replace it.
     */
    String tournamentId = "",venueName,venueImageUrl,groundId, matchDescription = "Match begin @", team1Score = "", team2Score = "";

    /**
     * fixtures is handed to leagueAdapter and knockoutMatches to knockoutAdapter in onCreateView;
     * both are only cleared and refilled in this class, never reassigned.
     */
    public List<MatchItem> fixtures = new ArrayList<>();
    public List<MatchItem> completedMatches = new ArrayList<>();
    /**
     * Per-group buffers used inside parseLeagueFixtures: pending matches and finished matches of
     * the group being read.
     */
    public List<MatchItem> groupMatches = new ArrayList<>();
    public List<MatchItem> knockoutMatches = new ArrayList<>();
    /**
     * knockoutLevels and accessFlags gain one entry per knockout match parsed from server data, in
     * step with knockoutMatches, and are reversed with it.
     */
    public List<Integer> knockoutLevels = new ArrayList<>();
    public List<String> accessFlags = new ArrayList<>();

    /**
     * Holds the MATCH_STATUS of the league match being sorted; it is reset to "" after every
     * match, so a match without that key counts as pending.
     */
    String leagueStatusBuffer = "";
    RecyclerView leagueRecycler, knockoutRecycler;
    FrameLayout toolBar, progressBar;
    LinearLayout knockoutRecyclerLayout, dummyFinalLayout;
    TextView addPreQuarterFinal, addQuarterFinal, addSemiFinal;
    FrameLayout backButton;
    LeagueFixturesAdapter leagueAdapter;
    MatchFixturesAdapter knockoutAdapter;

    private int knockoutRounds = 1;         // keeps track of the total no. of rounds
    /**
     * Rounds from earliest to last; a bracket of r rounds uses the last r names, e.g. r = 2 gives
     * S-FINAL then FINAL. The server-data path replaces the array with just those r names.
     */
    String[] roundNames = {"PRE Q-FINAL", "Q-FINAL", "S-FINAL", "FINAL"};
    /**
     * knockoutTeamCount picks the team band in updateKnockoutButtons, which decides the add-round
     * buttons that may appear.
     */
    int groupCount = 0, knockoutTeamCount = 0;
    /**
     * Compared case-insensitively: knockoutEnabled with "true", autoAdvance with "false".
     */
    String knockoutEnabled = "", autoAdvance = "";

    /**
     * "show" displays the fragment's own toolbar; any other value hides it and takes the parent
     * fragment as the team-select listener.
     */
    private String mode;
    private String requestTag = "League Fixture";
    String groupMatchesCompleted = "";
    boolean cancelled = false;
    /**
     * Set from the host context in onAttach; in non-show mode onCreateView replaces it with the
     * parent fragment, and onDetach clears it.
     */
    LeagueFixturesFragment.OnTeamSelectListener teamSelectListener;
    SharedPreferences preferences;

    public interface OnTeamSelectListener{
        void onTeamSelected();
    }

    /**
     * Must run after onCreateView, because it notifies both adapters. Every list is emptied and
     * both adapters are told before the request is sent, so old rows disappear while the reply is
     * pending; FixtureGroupsCallback receives the reply.
     */
    final void loadFixtures(){
        fixtures.clear();
        groupMatches.clear();
        completedMatches.clear();
        knockoutMatches.clear();
        knockoutLevels.clear();
        accessFlags.clear();
        leagueAdapter.notifyDataSetChanged();
        knockoutAdapter.notifyDataSetChanged();

        JSONObject jsonObject=null;
        String fixturesRequest = "";

        try {
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            fixturesRequest = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent even if building the JSON failed, with an empty body in that case.
        AppHelper.callApi("Tournament", "get-league-tournament-fixtures", ""+fixturesRequest, requestTag, getContext(), new FixtureGroupsCallback(this));

    }

    /**
     * Called when a match's first team is read, so a match listing one team shows "Team 2" with no
     * id or image instead of the previous match's second team.
     */
    private void resetTeamTwo(){
        team2Id = 0;
        team2ImageUrl = "";
        team2Name = "Team 2";
    }

    /**
     * param1 becomes tournamentId and param2 the mode; both are read back in onCreate(Bundle). The mode
     * must be non-null, because building the view calls mode.equals.
     */
    public static LeagueFixturesFragment newInstance(String param1, String param2, boolean isCancelled) {
        // isCancelled travels under its own key and lands in the cancelled field in onCreate.
        LeagueFixturesFragment fragment = new LeagueFixturesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean("isCancelled", isCancelled);
        fragment.setArguments(args);
        return fragment;
    }
    public LeagueFixturesFragment() {
        // Required empty public constructor
    }

    /**
     * Appends each group's matches to fixtures, pending ones first and then finished ones; it
     * relies on loadFixtures having emptied fixtures. Example: a group with a completed match, a
     * match without MATCH_STATUS and a drawn match adds the pending one first, then the completed
     * and drawn ones.
     */
    void parseLeagueFixtures(JSONArray groups){
        try {
            for (int groupItem = 0; groupItem < groups.length(); groupItem++){
                // Emptied for each group; fixtures keeps the running result across groups.
                groupMatches.clear();
                completedMatches.clear();

                JSONObject jsonObject = groups.getJSONObject(groupItem);
                int id = jsonObject.getInt("TOURNAMENT_GROUP_ID");
                String name = jsonObject.getString("NAME");
                int totalTeams = jsonObject.getInt("NO_OF_TEAMS");
                JSONArray matches = jsonObject.getJSONArray("MATCHES");
                // The group's 1-based position, passed for every match of that group.
                int matchNumber = groupItem + 1;

                for (int matchItem = 0; matchItem < matches.length(); matchItem++){
                    jsonObject = matches.getJSONObject(matchItem);
                    if(jsonObject.has("MATCH_STATUS")){
                        leagueStatusBuffer = jsonObject.getString("MATCH_STATUS");
                    }

                    // ABANDONED, COMPLETED and DRAW, in any letter case, count as finished;
                    // anything else, including a missing status, is pending.
                    if (leagueStatusBuffer.equalsIgnoreCase("ABANDONED") || leagueStatusBuffer.equalsIgnoreCase("COMPLETED") || leagueStatusBuffer.equalsIgnoreCase("DRAW")){
                        completedMatches.add(new MatchItem(id, name, totalTeams, jsonObject, false, false, matchNumber));
                        leagueStatusBuffer = "";
                    }else{
                        // Only the first pending match of a group is built with this flag set to
                        // true.
                        if(groupMatches.size() == 0){
                            groupMatches.add(new MatchItem(id, name, totalTeams, jsonObject, true, false, matchNumber));
                        }else{
                            groupMatches.add(new MatchItem(id, name, totalTeams, jsonObject, false ,false, matchNumber));
                        }
                        leagueStatusBuffer = "";

                    }

                }

                if(groupMatches.size() != 0) {
                fixtures.addAll(groupMatches);
                }

                if(completedMatches.size() != 0){
                    // With no pending match in the group, the first finished match is made
                    // editable in its place.
                    if(groupMatches.size() == 0){
                        completedMatches.get(0).setEditable(true);

                    }
                    fixtures.addAll(completedMatches);
                }

            }

            leagueAdapter.notifyDataSetChanged();

        } catch (Exception e){
            // A missing or mistyped key ends parsing here: groups already appended stay in
            // fixtures, but the notify above is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Builds knockoutMatches from a JSON object keyed by round name. An empty object yields
     * placeholder rows for knockoutRounds rounds, left earliest round first; otherwise the rounds
     * are parsed, the lists reversed so the final comes first, and the add buttons updated.
     */
    void parseKnockoutFixtures(JSONObject object){
        if(object.length() == 0) {  // set the placeholder values
            // A bracket of r rounds has 2^(r−1) matches in its earliest round, halving each round;
            // r = 1 gives one FINAL placeholder. The inner loop halves roundCount r times down to
            // 0, so the while body runs once.
            int roundCount = (int) Math.pow(2, knockoutRounds) / 2;

            while (roundCount >= 1) {
                for (int i = 0; i < knockoutRounds; i++) {
                    // Indexes from the end of roundNames, so it also works after the server-data
                    // path has shortened the array to r names.
                    String roundName = roundNames[roundNames.length - knockoutRounds + i];
                    for (int j = 0; j < roundCount; j++) {

                        // Only the first placeholder of each round is built with the flag true.
                        if(j == 0){
                            knockoutMatches.add(new MatchItem(0, 0, "Team 1" , "", 0, "Team 2", "", "TIME", "DD-MM-YYYY",
                                    "", roundName, true, "Choose the location", "", 0, "", "", "", "", "", matchDescription, team1Score, team2Score));

                        }else
                            knockoutMatches.add(new MatchItem(0, 0, "Team 1" , "", 0, "Team 2", "", "TIME", "DD-MM-YYYY",
                                    "", roundName, false, "Choose the location", "", 0, "", "", "", "", "", matchDescription, team1Score, team2Score));

                    }
                    roundCount = roundCount / 2;
                }
            }

            knockoutAdapter.notifyDataSetChanged();
        } else {   // set the dynamic number of rounds depending on the data in the object
            // Each key is one round, so 3 keys give roundCount 4 and names Q-FINAL, S-FINAL,
            // FINAL, expecting 4, 2 and 1 matches. The copy keeps the last r names; more than four
            // keys gives a negative start and copyOfRange throws here, outside the try.
            knockoutRounds = object.length();
            int roundCount = (int) Math.pow(2, knockoutRounds) / 2;

            roundNames = new String[] { "PRE Q-FINAL", "Q-FINAL", "S-FINAL", "FINAL" };
            roundNames = Arrays.copyOfRange(roundNames, 4 - knockoutRounds, roundNames.length);

            try {
                int knockoutLevel = 0;

                while (roundCount >= 1) {
                    for(int i=0; i<knockoutRounds; i++) {
                        String roundName = roundNames[i];

                        // Each round name must be a key of the object. A non-empty round must hold
                        // at least roundCount matches; a shorter array throws into the catch
                        // below, leaving the lists unreversed and the adapter unnotified.
                        JSONArray matches = object.getJSONArray(roundName);
                        if(matches.length() > 0) {
                            for (int j=0; j<roundCount; j++) {
                                matchDescription = "Match begins @";
                                JSONObject match = matches.getJSONObject(j);

                                // Schedule details are read only when MATCH_SCHEDULED is present:
                                // a scheduled match fills them from the server, an unscheduled one
                                // resets them to the placeholder texts.
                                if(match.has("MATCH_SCHEDULED")) {
                                    scheduled = match.getString("MATCH_SCHEDULED");
                                    level = match.getString("LEVEL");

                                    if(scheduled.equals("true")){
                                        matchId = match.getInt("MATCH_ID");
                                        time = match.getString("TIME");
                                        date = match.getString("DATE");
                                        groundId = match.getString("GROUND_ID");
                                        userId = match.getInt("USER_ID");
                                        scorer = match.getString("SCORER");
                                        address = match.getString("ADDRESS");
                                        knockoutMatchStatus = match.getString("MATCH_STATUS");

                                        // Scores and the server's description are read only for
                                        // COMPLETED (exact case) or DRAW (any case); ABANDONED
                                        // gets a fixed description.
                                        if(knockoutMatchStatus.equals("COMPLETED") || knockoutMatchStatus.equalsIgnoreCase("DRAW")){
                                            team1Score = match.getString("TEAM_A_SCORE");
                                            team2Score = match.getString("TEAM_B_SCORE");
                                            matchDescription = match.getString("MATCH_DESCRIPTION");

                                        } else if(knockoutMatchStatus.equalsIgnoreCase("ABANDONED")){
                                            matchDescription = "Match Abandoned";
                                        }
                                        // One scheduled match locks the bracket: the add-round
                                        // buttons are hidden and made unclickable, and
                                        // updateKnockoutButtons returns early from now on.
                                        matchScheduled = true;
                                        addSemiFinal.setClickable(false);
                                        addQuarterFinal.setClickable(false);
                                        addPreQuarterFinal.setClickable(false);
                                        addSemiFinal.setVisibility(View.GONE);
                                        addQuarterFinal.setVisibility(View.GONE);
                                        addPreQuarterFinal.setVisibility(View.GONE);
                                    } else{
                                        matchId = 0;
                                        time = "TIME";
                                        date = "DD-MM-YYYY";
                                        groundId = "";
                                        userId = 0;
                                        scorer = "";
                                        address = "Choose the location";
                                        knockoutMatchStatus = "";
                                    }
                                }
                                // These lists follow the match order so they can be reversed
                                // together with knockoutMatches. A match without CAN_ACCESS gets
                                // "", no access, so accessFlags stays aligned.
                                knockoutLevels.add(knockoutLevel, match.getInt("KNOCKOUT_LEVEL"));
                                accessFlags.add(knockoutLevel, match.optString("CAN_ACCESS", ""));
                                // Equals both lists' size because loadFixtures empties them before
                                // each parse, so the indexed adds above act as appends.
                                knockoutLevel++;

                                // TEAMS is required; a match without it throws and ends the parse.
                                JSONArray teams = match.getJSONArray("TEAMS");

                                if(teams.length() > 0){         // team exists

                                    // The first team fills the team 1 fields and resets team 2;
                                    // every later entry overwrites team 2, so with more than two
                                    // teams the last one wins.
                                    for(int k = 0 ; k < teams.length(); k++){
                                        if (k == 0){
                                            JSONObject teamObject = teams.getJSONObject(k);
                                            team1Id = teamObject.getInt("TOURNAMENT_TEAM_ID");
                                            team1Name = teamObject.getString("TEAM_NAME");
                                            team1ImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                                            resetTeamTwo();
                                        }else {
                                            JSONObject teamObject = teams.getJSONObject(k);
                                            team2Id = teamObject.getInt("TOURNAMENT_TEAM_ID");
                                            team2Name = teamObject.getString("TEAM_NAME");
                                            team2ImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                                        }

                                     }

                                    // Only the entry at the last index of the round's array is
                                    // built with the flag true.
                                    if(j==matches.length()-1){
                                        knockoutMatches.add(new MatchItem(matchId, team1Id, team1Name, team1ImageUrl, team2Id, team2Name, team2ImageUrl, time, date, knockoutMatchStatus,
                                                roundName, true, address, groundId, userId, scorer, venueName, venueImageUrl,
                                                level, scheduled, matchDescription, team1Score, team2Score));
                                    } else {
                                        knockoutMatches.add(new MatchItem(matchId, team1Id, team1Name, team1ImageUrl, team2Id, team2Name, team2ImageUrl, time, date, knockoutMatchStatus, roundName, false, address, groundId, userId, scorer, venueName, venueImageUrl, level, scheduled, matchDescription, team1Score, team2Score));
                                    }

                                } else {
                                    // No teams yet: a placeholder row, with the same last-entry
                                    // flag rule.
                                    if(j==matches.length()-1){
                                        knockoutMatches.add(new MatchItem(0, 0, "Team 1", "",0, "Team 2","", "TIME", "DD-MM-YYYY",
                                                "", roundName, true, "Choose the location", "", 0, "", "","","","",  matchDescription, team1Score, team2Score));
                                    } else {

                                        knockoutMatches.add(new MatchItem(0, 0, "Team 1","", 0, "Team 2", "", "TIME", "DD-MM-YYYY",
                                                "", roundName, false, "Choose the location", "", 0, "", "","", "", "",  matchDescription, team1Score, team2Score));
                                    }
                                }

                            }
                        }
                        // Halved for every round, empty or not, so round i keeps its size
                        // 2^(r−1−i); e.g. r = 3, i = 1 gives 2.
                        roundCount = roundCount / 2;
                    }

                }

                // Parsing ran from earliest round to final; reversing puts the final first and
                // keeps knockoutLevels and accessFlags index-aligned with knockoutMatches. For 3
                // rounds the list has 7 rows: FINAL, then both S-FINAL rows, then four Q-FINAL
                // rows, each round in reverse order.
                Collections.reverse(knockoutMatches);
                Collections.reverse(accessFlags);
                Collections.reverse(knockoutLevels);

                // Runs after the reversal; updateKnockoutButtons reads knockoutMatches.size(),
                // which is 1, 3, 7 or 15 for a full bracket of 1 to 4 rounds.
                updateKnockoutButtons();
                knockoutAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used in non-show mode with the parent fragment. A failed cast is rethrown with the
     * fragment's description; a null parent casts without error and leaves the listener null.
     */
    private void bindListener(android.support.v4.app.Fragment activity){
        try {
            teamSelectListener = (LeagueFixturesFragment.OnTeamSelectListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onTeamSelectListener");
        }
    }

    /**
     * Sends the new name for one group; GroupNameChangeCallback handles the reply. As in
     * loadFixtures, a JSON failure still sends an empty body.
     */
    final void updateGroupName (String groupName, int groupId){
        String fixturesRequest = "";
        //build the request to be sent to the server for the group name update.
        JSONObject jsonObject = null;
        try{
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("TOURNAMENT_GROUP_ID", groupId);
            jsonObject.put("NAME", groupName);

            fixturesRequest = jsonObject.toString();
        }catch (JSONException j){
            j.printStackTrace();

        }
        AppHelper.callApi("Tournament", "update-group-name", "" + fixturesRequest, requestTag, getContext(), new GroupNameChangeCallback(this));

    }

    /**
     * A match dialog reported a change, so the whole fixture set is reloaded.
     */
    @Override
    public void onMatchUpdated() {
        loadFixtures();

    }

    /**
     * Drops the listener reference set in onAttach(Context) or bindListener.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        teamSelectListener = null;
    }

    /**
     * Reads knockoutMatches.size() as the bracket depth: 1 means only a final, 3 adds semi-finals,
     * 7 adds quarter-finals. knockoutTeamCount decides which earlier rounds may be added. Example:
     * 10 teams with 3 rows shows the quarter-final button, then falls through to hide the
     * semi-final one.
     */
    public void updateKnockoutButtons(){
        if ((!knockoutEnabled.equalsIgnoreCase("true"))|| matchScheduled){
            return; //return immediately.
        }

        // With autoAdvance "false", every call that gets this far first sends a move request with
        // the current matchLevel, including the call at the end of each knockout parse.
        if(autoAdvance.equalsIgnoreCase("false"))
            moveTeamsToNextLevel();

        // With 4 to 7 teams and only a final, the semi-final button appears; any other size falls
        // through to hide it.
        if((knockoutTeamCount >= 4)&&(knockoutTeamCount < 8)){ // 4 - 7 teams.
            if(knockoutMatches.size() == 1){
                addSemiFinal.setVisibility(View.VISIBLE);
                return;  //return immediately.
            }
        }else if ((knockoutTeamCount >= 8)&&(knockoutTeamCount < 16)){ // 8 - 15 teams.
            if(knockoutMatches.size() == 1){
                //enable both semi and quarter final buttons.
                addQuarterFinal.setVisibility(View.VISIBLE);

                addSemiFinal.setVisibility(View.VISIBLE);
                return;// return immediately.

            }else if (knockoutMatches.size() == 3){
                addQuarterFinal.setVisibility(View.VISIBLE);

            } else {
                addQuarterFinal.setVisibility(View.GONE);
            }
        }else if (knockoutTeamCount >= 16){ // 16 teams and above.
            // With 16 or more teams each depth shows only the buttons for rounds still missing,
            // e.g. 7 rows leaves just the pre-quarter button.
            if(knockoutMatches.size() == 1){
                //enable pre-quarter, quarter and semifinal buttons
                addQuarterFinal.setVisibility(View.VISIBLE);

                addSemiFinal.setVisibility(View.VISIBLE);
                addPreQuarterFinal.setVisibility(View.VISIBLE);
                return; // return immediately.
            }else if (knockoutMatches.size() == 3){
                addPreQuarterFinal.setVisibility(View.VISIBLE);
                addQuarterFinal.setVisibility(View.VISIBLE);
            }else if (knockoutMatches.size() == 7){
                addPreQuarterFinal.setVisibility(View.VISIBLE);
                addQuarterFinal.setVisibility(View.GONE);
            } else {
                addPreQuarterFinal.setVisibility(View.GONE);
                addQuarterFinal.setVisibility(View.GONE);
            }
        } else {
            return; // fewer than 4 teams: buttons are left as they are.
        }

        // The semi-final button stays visible only while the bracket has just a final; every path
        // that reaches this line hides it.
        addSemiFinal.setVisibility(View.GONE);

    }

    /**
     * Asks the server to move teams into the round given by matchLevel: 1 until an add button sets
     * 2, 4 or 8, the match counts of S-FINAL, Q-FINAL and PRE Q-FINAL in a full bracket.
     * LeagueFixturesRequestCallback handles the reply.
     */
    public void moveTeamsToNextLevel(){
        JSONObject jsonObject=null;
        String fixturesRequest = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("MATCH", matchLevel);
            fixturesRequest = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "move-teams-to-next-level", fixturesRequest, requestTag, getContext(), new LeagueFixturesRequestCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_league_fixtures, container, false);
            // ButterKnife fills toolBar, the add buttons, progressBar and backButton here, so this
            // must precede any use of them.
            ButterKnife.bind(this, view);

        // In non-show mode the parent fragment replaces the listener taken from the host in
        // onAttach.
        if(mode.equals("show")){
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
            bindListener(getParentFragment());
        }

        leagueRecycler = view.findViewById(R.id.league_recycler);
        knockoutRecycler = view.findViewById(R.id.knockout_recycler);

        leagueRecycler.setHasFixedSize(true);
        knockoutRecycler.setHasFixedSize(true);

        preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // The admin flag comes from shared preferences and defaults to false.
        isAdmin = preferences.getBoolean("sp_is_admin", false);

        RecyclerView.LayoutManager leagueLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.LayoutManager knockoutLayoutManager = new LinearLayoutManager(getActivity());

        leagueRecycler.setLayoutManager(leagueLayoutManager);
        knockoutRecycler.setLayoutManager(knockoutLayoutManager);

        leagueRecycler.setNestedScrollingEnabled(false);
        knockoutRecycler.setNestedScrollingEnabled(false);

        backButton.setOnClickListener(new LeagueFixturesClickListener(this));

        // Both adapters receive the field lists that loadFixtures and the parse methods change in
        // place.
        leagueAdapter = new LeagueFixturesAdapter(getContext(), fixtures, this,
                new LeagueFixtureRowListener(this));
        leagueRecycler.setAdapter(leagueAdapter);

        knockoutAdapter = new MatchFixturesAdapter(getContext(), knockoutMatches, this,
                new LeagueFixturesItemListener(this));
        knockoutRecycler.setAdapter(knockoutAdapter);
            progressBar.setVisibility(View.VISIBLE);
            // Runs last, after both adapters exist, since loadFixtures notifies them.
            loadFixtures();
        AppHelper.trackScreen(this.getActivity() , "League Tournament Match Fixtures");
        return view;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnTeamSelectListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof LeagueFixturesFragment.OnTeamSelectListener) {
            teamSelectListener = (LeagueFixturesFragment.OnTeamSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Whether updateKnockoutButtons sends the move request itself: knockout is enabled, no match
     * is scheduled and autoAdvance is "false".
     */
    private boolean movesOnUpdate() {
        return knockoutEnabled.equalsIgnoreCase("true") && !matchScheduled && autoAdvance.equalsIgnoreCase("false");
    }

    /**
     * Sets the pre-quarter level, hides its button and sends one move request: directly, unless
     * movesOnUpdate says updateKnockoutButtons will send it. Example: with knockout enabled,
     * nothing scheduled and autoAdvance "false", only updateKnockoutButtons sends it.
     */
    public void addPreQuarterFinal(){
        matchLevel = 8;
        addPreQuarterFinal.setVisibility(View.GONE);
        if(!movesOnUpdate())
            moveTeamsToNextLevel();
        updateKnockoutButtons();
    }

    /**
     * Same order as addPreQuarterFinal with level 4; matchLevel is set before either path sends
     * the request.
     */
    public void addQuarterFinal(){
        matchLevel = 4;
        addQuarterFinal.setVisibility(View.GONE);
        if(!movesOnUpdate())
            moveTeamsToNextLevel();
        updateKnockoutButtons();
    }

    /**
     * Same order with level 2.
     */
    public void addSemiFinal(){
        matchLevel = 2;
        addSemiFinal.setVisibility(View.GONE);
        if(!movesOnUpdate())
            moveTeamsToNextLevel();
        updateKnockoutButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_PARAM1);
            mode = getArguments().getString(ARG_PARAM2);
            cancelled = getArguments().getBoolean("isCancelled");
        }
    }

    @Override
    public void onScheduleUpdated(boolean scheduleCreated) {
        // Reloads only when a schedule was created; onScheduleClosed reloads in every case.
        if(scheduleCreated){
            loadFixtures();
        }
    }

    @Override
    public void onScheduleClosed() {
        loadFixtures();
    }
}
