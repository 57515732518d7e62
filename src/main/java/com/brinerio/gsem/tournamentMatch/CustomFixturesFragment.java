/*
 * Shows a tournament's custom fixtures as two lists, league matches and knockout matches, and
 * sends the requests that change them. fetchFixtures empties every list, notifies both adapters
 * and posts the tournament id, and the reply goes to FixturesLoadCallback. parseLeagueFixtures and
 * parseKnockoutLevels turn JSON arrays into the MatchItem rows that the adapters display. The
 * knockout parse reuses shared scratch fields (team, time, status, score) from match to match.
 * knockoutMatches, knockoutLevels and accessFlags are filled and reversed together so that their
 * indices line up. Stage buttons end in a server call, and schedule or match updates end in a
 * fresh fetch.
 */
package com.brinerio.gsem.tournamentMatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomFixturesFragment extends android.support.v4.app.Fragment implements MatchDrawDialogFragment.OnMatchUpdatedListener,
        TournamentScheduleFragment.ScheduleListener {

    FrameLayout toolBar;
    FrameLayout progressBar;
    FrameLayout backButton;
    /**
     * Set to true once any knockout match in a load reports MATCH_SCHEDULED "true". No method in
     * this class sets it back to false.
     */
    public boolean scheduled = false;
    public boolean cancelled = false;
    /**
     * Scratch values for the knockout match being parsed. parseKnockoutLevels writes them while it
     * reads a match and then copies them into that match's MatchItem.
     */
    int teamOneId = 0, teamTwoId = 0, matchId = 0, userId = 0;
    boolean isAdmin = false;
    /**
     * Number of matches sent as MATCH by moveTeamsToNextLevel. The stage buttons set it to 2, 4 or
     * 8 just before the call.
     */
    int roundSize = 1;
    String time = "", date = "", groundId, scorer = "", address = "", remarks = "", matchTitle = "", matchSubtitle = "";
    private String mode;
    String resultLabel, resultNote, matchStatus = "", level = "", isScheduled = "false";
    /**
     * parseKnockoutLevels resets matchBeginText to "Match begins @" for each match. A finished
     * match replaces it with its MATCH_DESCRIPTION, and an abandoned match replaces it with "Match
     * Abandoned".
     */
    String teamOneName = "", teamTwoName = "", teamOneImage = "", teamTwoImage = "", tournamentId = "", matchBeginText = "Match begin @";
    String teamAScore = "", teamBScore = "";
    /**
     * The adapters receive these same list objects, so this class clears and fills them in place
     * instead of assigning new lists.
     */
    public List<MatchItem> leagueMatches = new ArrayList<>();
    public List<MatchItem> completedMatches = new ArrayList<>();
    public List<MatchItem> pendingMatches = new ArrayList<>();
    public List<MatchItem> knockoutMatches = new ArrayList<>();
    /**
     * knockoutLevels and accessFlags hold one entry per knockout row, at the same index as that
     * row's MatchItem in knockoutMatches.
     */
    public List<Integer> knockoutLevels = new ArrayList<>();
    public List<String> accessFlags = new ArrayList<>();
    private FixturesListener listener;
    /**
     * Level keys in level order. In the non-empty case parseKnockoutLevels reads one JSON array
     * per key and sets levelCount to the number of keys.
     */
    public List<String> levelKeys = new ArrayList<>();
    SharedPreferences preferences;
    String currentStatus = "";
    /**
     * Number of knockout levels. It is used with levelNames to build placeholder rows when the
     * server returns no knockout data.
     */
    private int levelCount = 1;
    String[] levelNames = {};
    int roundIndex = 0;
    RecyclerView leagueRecycler, knockoutRecycler;
    CustomFixturesAdapter leagueAdapter;
    MatchFixturesAdapter knockoutAdapter;
    AlertDialog dialog;
    LinearLayout knockoutRecyclerLayout, dummyFinalLayout;
    TextView addSemiFinal;
    TextView addQuarterFinal;
    TextView addPreQuarterFinal;
    int tournamentLevel = 0, pendingCount = 0;
    /**
     * Compared case-insensitively with "true" by updateAddRoundVisibility.
     */
    String addRoundVisible = "";
    String teamTwoAddress = "";
    private String progressTitle = "League Fixture";
    String venueName = "";
    TextView addRound;

    public CustomFixturesFragment() {
    }

    /**
     * If the fragment does not implement FixturesListener, the cast fails and listener keeps its
     * earlier value. A null fragment casts without error and sets listener to null.
     */
    private void attachListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (FixturesListener) fragment;

        } catch (ClassCastException ignored) {
        }
    }

    /**
     * Starts a reload. Every list is emptied and both adapters are told at once, so the screen
     * shows no rows until the reply is handled. The adapters must already exist; onCreateView
     * creates them before its first call here.
     */
    final void fetchFixtures() {
        leagueMatches.clear();
        pendingMatches.clear();
        completedMatches.clear();
        knockoutMatches.clear();
        knockoutLevels.clear();
        accessFlags.clear();
        levelKeys.clear();
        leagueAdapter.notifyDataSetChanged();
        knockoutAdapter.notifyDataSetChanged();

        String inputRequest = "";
        try {

            JSONObject idInfo = new JSONObject();
            idInfo.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            idInfo.put("TOURNAMENT_ID", tournamentId);
            inputRequest = idInfo.toString();
        } catch (JSONException jexp) {
            jexp.printStackTrace();
        }

        AppHelper.callApi("Tournament", "get-custom-tournament-fixtures-new", inputRequest, progressTitle, getContext(), new FixturesLoadCallback(this));
    }

    /**
     * Tags every league match as LEVEL_1 and appends it to leagueMatches, pending matches first.
     */
    void parseLeagueFixtures(JSONArray data) {
        try {
            // Both lists are cleared once per load, then collect every match.
            pendingMatches.clear();
            completedMatches.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject league = data.getJSONObject(i);
                league.put("LEVEL", "LEVEL_1");
                // A match without MATCH_STATUS sees currentStatus as "", because of the reset at
                // the end of each pass, so it counts as pending.
                if (league.has("MATCH_STATUS"))
                    currentStatus = league.getString("MATCH_STATUS");
                // Abandoned, completed and draw are the finished statuses, compared
                // case-insensitively. Any other status counts as pending.
                if (currentStatus.equalsIgnoreCase("ABANDONED") || currentStatus.equalsIgnoreCase("COMPLETED") ||
                        currentStatus.equalsIgnoreCase("DRAW")) {
                    completedMatches.add(new MatchItem(league, false, true));
                } else {
                    // Only the first pending match gets true as the second MatchItem argument; the
                    // later ones get false.
                    if (pendingMatches.size() == 0)
                        pendingMatches.add(new MatchItem(league, true, true));
                    else
                        pendingMatches.add(new MatchItem(league, false, true));
                }

                currentStatus = "";
            }

            // leagueMatches is only appended to here; emptying it is left to fetchFixtures.
            // Example: statuses COMPLETED, UPCOMING, DRAW and a match with no status give pending
            // = [UPCOMING (true), no-status] and completed = [COMPLETED, DRAW]. leagueMatches then
            // reads UPCOMING, no-status, COMPLETED, DRAW.
            if (pendingMatches.size() != 0)
                leagueMatches.addAll(pendingMatches);
            if (completedMatches.size() != 0) {
                // When nothing is pending, the first finished match is made editable instead.
                if (pendingMatches.size() == 0)
                    completedMatches.get(0).setEditable(true);
                leagueMatches.addAll(completedMatches);
            }
            // An exception stops the loop before any match is added to leagueMatches.
            leagueAdapter.notifyDataSetChanged();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Builds knockout rows from an object keyed by level. An empty object gives placeholder rows
     * taken from levelCount and levelNames. Otherwise the method walks levelKeys, turns each match
     * into one MatchItem, and records that match's KNOCKOUT_LEVEL and CAN_ACCESS at the same
     * index.
     */
    void parseKnockoutLevels(JSONObject knockouts) {
        if (knockouts.length() == 0) {
            // No knockout data yet: fill every level with placeholder matches
            int halfMatchSize = (int) Math.pow(2, levelCount) / 2;
            // After levelCount halvings halfMatchSize reaches 0, so the do body runs once. With
            // levelCount 0 it starts at 0 and no rows are made.
            do {
                for (int index = 0; index < levelCount; index++) {
                    String level = levelNames[index];
                    for (int inner = 0; inner < halfMatchSize; inner++) {
                        MatchItem item = new MatchItem(level);
                        item.setMatchId(0);
                        item.setTeamATournamentId(0);
                        item.setTeamAName("Team 1");
                        item.setTeamAImageUrl("");
                        item.setTeamBTournamentId(0);
                        item.setTeamBName("Team 2");
                        item.setTeamBImageUrl("");

                        item.setTime("TIME");
                        item.setDate("DD-MM-YYYY");

                        item.setStatus("");
                        item.setAddress("Choose the location");

                        item.setVenueNote("");
                        item.setRoundNumber(0);
                        item.setRemark("");
                        item.setReason("");
                        item.setStageLabel("");
                        item.setLevel("");
                        item.setScheduled("");
                        item.setDescription(matchBeginText);
                        item.setTeamAScore(teamAScore);
                        item.setTeamBScore(teamBScore);

                        // Only the first placeholder of each level is enabled.
                        if (inner == 0) {
                            item.setEnabled(true);
                        } else {
                            item.setEnabled(false);
                        }
                        knockoutMatches.add(item);
                    }
                    halfMatchSize = halfMatchSize / 2;
                }
            } while (halfMatchSize >= 1);
            knockoutAdapter.notifyDataSetChanged();

        } else {
            // levelKeys decides which levels are read and in what order. A key that is missing
            // from knockouts throws JSONException and ends the parse.
            levelCount = levelKeys.size();
            int halfMatches = ((int) (Math.pow(2, levelCount) / 2));
            // index counts rows across all levels, so add(index, ...) always appends.
            int index = 0, counter;
            try {
                for (int i = 0; i < levelCount; i++) {
                    String levelKey = levelKeys.get(i);
                    JSONArray knockout = knockouts.getJSONArray(levelKey);
                    if (knockout.length() > 0) {
                        for (counter = 0; counter < knockout.length(); counter++) {
                            // Description and scores are reset for each match, so a finished
                            // match's scores do not carry into the next row.
                            matchBeginText = "Match begins @";
                            teamAScore = "";
                            teamBScore = "";
                            JSONObject matchInfo = knockout.getJSONObject(counter);
                            // The schedule fields are read only when MATCH_SCHEDULED is present.
                            // The value "true" loads the real schedule, and any other value loads
                            // placeholders.
                            if (matchInfo.has("MATCH_SCHEDULED")) {
                                isScheduled = matchInfo.getString("MATCH_SCHEDULED");
                                level = matchInfo.getString("LEVEL");
                                if (isScheduled.equals("true")) {
                                    matchId = matchInfo.getInt("MATCH_ID");
                                    time = matchInfo.getString("TIME");
                                    date = matchInfo.getString("DATE");
                                    groundId = matchInfo.getString("GROUND_ID");
                                    userId = matchInfo.getInt("USER_ID");
                                    scorer = matchInfo.getString("SCORER");
                                    address = matchInfo.getString("ADDRESS");
                                    matchStatus = matchInfo.getString("MATCH_STATUS");
                                    // COMPLETED is matched case-sensitively, while DRAW and
                                    // ABANDONED ignore case.
                                    if (matchStatus.equals("COMPLETED") || matchStatus.equalsIgnoreCase("DRAW")) {
                                        teamAScore = matchInfo.getString("TEAM_A_SCORE");
                                        teamBScore = matchInfo.getString("TEAM_B_SCORE");
                                        matchBeginText = matchInfo.getString("MATCH_DESCRIPTION");
                                    } else if (matchStatus.equalsIgnoreCase("ABANDONED"))
                                        matchBeginText = "Match Abandoned";
                                    // A scheduled match locks the stage: the semi, quarter and
                                    // pre-quarter buttons are made unclickable and hidden.
                                    scheduled = true;
                                    addSemiFinal.setClickable(false);
                                    addQuarterFinal.setClickable(false);
                                    addPreQuarterFinal.setClickable(false);
                                    addSemiFinal.setVisibility(View.GONE);
                                    addQuarterFinal.setVisibility(View.GONE);
                                    addPreQuarterFinal.setVisibility(View.GONE);
                                } else {
                                    matchId = 0;
                                    time = "TIME";
                                    date = "DD-MM-YYYY";
                                    groundId = "";
                                    userId = 0;
                                    scorer = "";
                                    address = "Choose the location";
                                    matchStatus = "";
                                }
                            }
                            // getInt throws when KNOCKOUT_LEVEL is missing, while a missing
                            // CAN_ACCESS is stored as "".
                            knockoutLevels.add(index, matchInfo.getInt("KNOCKOUT_LEVEL"));
                            accessFlags.add(index, matchInfo.optString("CAN_ACCESS", ""));
                            index++;

                            JSONArray matchTeams = matchInfo.getJSONArray("TEAMS");

                            // With one team, the second slot is reset to the "Team 2" placeholder.
                            // A second team overwrites that slot, and any further team overwrites
                            // it again, so the last team wins.
                            if (matchTeams.length() > 0) {
                                for (int inner = 0; inner < matchTeams.length(); inner++) {
                                    if (inner == 0) {
                                        JSONObject team = matchTeams.getJSONObject(inner);
                                        teamOneId = team.getInt("TOURNAMENT_TEAM_ID");
                                        teamOneName = team.getString("TEAM_NAME");
                                        teamOneImage = team.getString("TEAM_IMAGE_URL");
                                        resetSecondTeam();
                                    } else {
                                        JSONObject team = matchTeams.getJSONObject(inner);
                                        teamTwoId = team.getInt("TOURNAMENT_TEAM_ID");
                                        teamTwoName = team.getString("TEAM_NAME");
                                        teamTwoImage = team.getString("TEAM_IMAGE_URL");
                                    }
                                }

                                // The row copies the scratch fields. Its setters receive groundId
                                // as venue note, userId as round number and scorer as remark.
                                MatchItem item = new MatchItem(levelKey);
                                item.setMatchId(matchId);
                                item.setTeamATournamentId(teamOneId);
                                item.setTeamAName(teamOneName);
                                item.setTeamAImageUrl(teamOneImage);
                                item.setTeamBTournamentId(teamTwoId);
                                item.setTeamBName(teamTwoName);
                                item.setTeamBImageUrl(teamTwoImage);

                                item.setTime(time);
                                item.setDate(date);

                                item.setStatus(matchStatus);
                                item.setAddress(address);

                                item.setVenueNote(groundId);
                                item.setRoundNumber(userId);
                                item.setRemark(scorer);
                                item.setReason(resultLabel);
                                item.setStageLabel(resultNote);
                                item.setLevel(level);
                                item.setScheduled(isScheduled);
                                item.setDescription(matchBeginText);
                                item.setTeamAScore(teamAScore);
                                item.setTeamBScore(teamBScore);

                                // Only the last match of each level is enabled. After the reversal
                                // below, it becomes the first row of that level.
                                if (counter == knockout.length() - 1) {
                                    item.setEnabled(true);
                                } else {
                                    item.setEnabled(false);
                                }
                                knockoutMatches.add(item);
                            } else {
                                MatchItem item = new MatchItem(levelKey);
                                item.setMatchId(0);
                                item.setTeamATournamentId(0);
                                item.setTeamAName("Team 1");
                                item.setTeamAImageUrl("");
                                item.setTeamBTournamentId(0);
                                item.setTeamBName("Team 2");
                                item.setTeamBImageUrl("");

                                item.setTime("TIME");
                                item.setDate("DD-MM-YYYY");

                                item.setStatus("");
                                item.setAddress("Choose the location");

                                item.setVenueNote("");
                                item.setRoundNumber(0);
                                item.setRemark("");
                                item.setReason("");
                                item.setStageLabel("");
                                item.setLevel(level);
                                item.setScheduled("");
                                item.setDescription(matchBeginText);
                                item.setTeamAScore(teamAScore);
                                item.setTeamBScore(teamBScore);


                                if (counter == knockout.length() - 1) {
                                    item.setEnabled(true);
                                } else {
                                    item.setEnabled(false);
                                }
                                knockoutMatches.add(item);
                            }

                        }
                    }

                }
                // The three lists are reversed together so their indices stay aligned, and the
                // last level comes first. For example, keys A (a1, a2) and B (b1) give the order
                // b1, a2, a1.
                Collections.reverse(knockoutMatches);
                Collections.reverse(accessFlags);
                Collections.reverse(knockoutLevels);

                knockoutAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets team two to the placeholder whenever a match's first team is read, before any second
     * team can replace it.
     */
    private void resetSecondTeam() {
        teamTwoId = 0;
        teamTwoImage = "";
        teamTwoName = "Team 2";
    }

    /**
     * param1 is read back as the tournament id and param2 as the mode. The keys must match those
     * read in onCreate(Bundle).
     */
    public static CustomFixturesFragment newInstance(String param1, String param2, boolean isCancelled) {
        CustomFixturesFragment fragment = new CustomFixturesFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // isCancelled is read back into the public cancelled field.
        args.putBoolean("isCancelled", isCancelled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tournamentId stays "" and mode stays null, and onCreateView would
        // then fail on mode.equals. The fragment therefore has to be built through newInstance.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            mode = getArguments().getString("param2");
            cancelled = getArguments().getBoolean("isCancelled");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_fixtures, container, false);
        // Binding fills toolBar, progressBar, backButton and the stage buttons, so it must run
        // before any of them is used below.
        ButterKnife.bind(this, view);
        // "show" displays the toolbar. Any other mode hides it and tries to take the listener from
        // getParentFragment().
        if (mode.equals("show")) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
            attachListener(getParentFragment());
        }
        leagueRecycler = view.findViewById(R.id.league_recycler);
        knockoutRecycler = view.findViewById(R.id.knockout_recycler);
        leagueRecycler.setHasFixedSize(true);
        knockoutRecycler.setHasFixedSize(true);

        preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // isAdmin is false when the preference was never written.
        isAdmin = preferences.getBoolean("sp_is_admin", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager nestedLayout = new LinearLayoutManager(getActivity());
        leagueRecycler.setLayoutManager(layoutManager);
        knockoutRecycler.setLayoutManager(nestedLayout);
        leagueRecycler.setNestedScrollingEnabled(false);
        knockoutRecycler.setNestedScrollingEnabled(false);

        backButton.setOnClickListener(new CustomFixturesBackListener(this));

        // Both adapters get the list objects this class fills. They must exist before
        // fetchFixtures runs, because it notifies them.
        leagueAdapter = new CustomFixturesAdapter(getContext(), leagueMatches, this, new CustomFixturesActionListener(this));
        leagueRecycler.setAdapter(leagueAdapter);

        knockoutAdapter = new MatchFixturesAdapter(getContext(), knockoutMatches, this, new CustomFixturesListener(this));
        knockoutRecycler.setAdapter(knockoutAdapter);

        // The progress view is made visible before the fetch starts.
        progressBar.setVisibility(View.VISIBLE);
        fetchFixtures();
        AppHelper.trackScreen(getActivity(), "League Tournament Match Fixtures");
        return view;
    }

    /**
     * Refetches only when the schedule change succeeded; a failure leaves the lists as they are.
     */
    @Override
    public void onScheduleUpdated(boolean success) {
        if (success) {
            fetchFixtures();
        }
    }

    /**
     * Closing the schedule view always refetches, whether or not anything changed.
     */
    @Override
    public void onScheduleClosed() {
        fetchFixtures();
    }

    /**
     * Declares no methods; a host that implements it is kept in listener.
     */
    public interface FixturesListener {

    }

    /**
     * onAttach runs before onCreateView. In any mode other than "show", attachListener can later
     * replace this context listener with the parent fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FixturesListener) {
            listener = (FixturesListener) context;
        }
    }

    /**
     * Sends the new name for a tournament group; the reply goes to GroupNameCallback.
     */
    final void updateGroupName(String name, int groupId) {
        String inputRequest = "";
        try {

            JSONObject idInfo = new JSONObject();
            idInfo.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            idInfo.put("TOURNAMENT_GROUP_ID", groupId);
            idInfo.put("NAME", name);
            inputRequest = idInfo.toString();
        } catch (JSONException jexp) {
            jexp.printStackTrace();
        }

        AppHelper.callApi("Tournament", "update-group-name", inputRequest, progressTitle, getContext(), new GroupNameCallback(this));
    }

    /**
     * Requests a new knockout stage at tournamentLevel. isFinal becomes FINAL_LEVEL 1 or 0,
     * matchCount is sent as the text it was given, and LEVEL_ID is sent empty.
     */
    void addKnockoutStage(String stageName, String matchCount, boolean isFinal) {
        String inputRequest = "";
        try {

            JSONObject idInfo = new JSONObject();
            idInfo.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            idInfo.put("TOURNAMENT_ID", tournamentId);
            idInfo.put("TOURNAMENT_LEVEL", tournamentLevel);
            if (isFinal)
                idInfo.put("FINAL_LEVEL", 1);
            else
                idInfo.put("FINAL_LEVEL", 0);
            idInfo.put("LEVEL_NAME", stageName);
            idInfo.put("NO_OF_MATCHES", matchCount);
            idInfo.put("LEVEL_ID", "");
            inputRequest = idInfo.toString();
        } catch (JSONException jexp) {
            jexp.printStackTrace();
        }

        AppHelper.callApi("Tournament", "add-tournament-knockout-stage", inputRequest, progressTitle, getContext(), new FixtureSubmitCallback(this));
    }

    @Override
    public void onMatchUpdated() {
        fetchFixtures();
    }


    @Override
    public void onDetach() {
        // Clearing the listener stops this fragment from holding on to a detached host.
        super.onDetach();
        listener = null;
    }


    /**
     * Only "true", in any letter case, shows the add-round button. Any other value, "" included,
     * hides it.
     */
    public void updateAddRoundVisibility() {
        if (addRoundVisible.equalsIgnoreCase("true"))
            addRound.setVisibility(View.VISIBLE);
        else
            addRound.setVisibility(View.GONE);
    }

    /**
     * Posts roundSize as MATCH, so callers must set roundSize first. The reply goes to
     * CustomFixturesResponseHandler.
     */
    public void moveTeamsToNextLevel() {
        String inputRequest = "";
        try {

            JSONObject idInfo = new JSONObject();
            idInfo.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            idInfo.put("TOURNAMENT_ID", tournamentId);
            idInfo.put("MATCH", roundSize);
            inputRequest = idInfo.toString();
        } catch (JSONException jexp) {
            jexp.printStackTrace();
        }

        AppHelper.callApi("Tournament", "move-teams-to-next-level", inputRequest, progressTitle, getContext(), new CustomFixturesResponseHandler(this));
    }

    public void addSemiFinal() {
        // roundSize is set before the request reads it. The button is hidden at once, without
        // waiting for the reply.
        roundSize = 2;
        addSemiFinal.setVisibility(View.GONE);
        moveTeamsToNextLevel();
        updateAddRoundVisibility();
    }

    public void addQuarterFinal() {
        // Same order of steps as addSemiFinal, with 4 matches.
        roundSize = 4;
        addQuarterFinal.setVisibility(View.GONE);
        moveTeamsToNextLevel();
        updateAddRoundVisibility();
    }

    public void addPreQuarterFinal() {
        // Same order of steps as addSemiFinal, with 8 matches.
        roundSize = 8;
        addPreQuarterFinal.setVisibility(View.GONE);
        moveTeamsToNextLevel();
        updateAddRoundVisibility();
    }

    /**
     * Opens a new-stage dialog that back and outside taps cannot close; only the close icon and
     * the add button act on it, through their listeners. The shown dialog is kept in the dialog
     * field, where code holding this fragment can reach it.
     */
    public void addRound() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        View view = inflater.inflate(R.layout.add_custom_dialog, null);
        builder.setView(view);
        dialog = builder.show();
        final EditText levelName = view.findViewById(R.id.levelName);
        final TextView charCountText = view.findViewById(R.id.newNameTextCount);
        final EditText matchCount = view.findViewById(R.id.noOfMatch);
        final CheckBox isFinal = view.findViewById(R.id.isFinal);
        // This local is the dialog's add button, and it shadows the addRound field.
        TextView addRound = view.findViewById(R.id.addRoundButton);
        ImageView closeDialog = view.findViewById(R.id.closeDialog);


        charCountText.setVisibility(View.VISIBLE);
        // The counter shows 25 minus the name's current length, so a new, empty field shows 25. A
        // result of 0 hides the counter instead of showing 0.
        int remainingChars = 25 - levelName.getText().toString().length();
        if (remainingChars != 0) {
            String charText = String.valueOf(remainingChars);
            charCountText.setText(charText);
            charCountText.setVisibility(View.VISIBLE);
        } else {
            charCountText.setVisibility(View.INVISIBLE);
        }
        levelName.addTextChangedListener(new CharCounterWatcher(this, charCountText));
        closeDialog.setOnClickListener(new CancelClickListener(this));
        // LevelNameClickListener receives the name, counter, match count and final checkbox so it
        // can read them when the add button is tapped.
        addRound.setOnClickListener(new LevelNameClickListener(this, levelName, charCountText, matchCount, isFinal));
    }
}
