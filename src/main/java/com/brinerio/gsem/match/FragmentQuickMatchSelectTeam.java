/*
 * Screen for picking the opponent team and its players for a quick match; the other team and the
 * match details are passed in as arguments. onCreate turns those arguments into teamAJson and the
 * match fields. onCreateView binds the views, wires adapters to the shared teamList, playerList
 * and selectedPlayers lists, and attaches listener objects that receive this fragment and change
 * its package-private fields directly. loadTeams and loadPlayers clear their list and ask the
 * server for entries matching the current query, with the results handled by callback objects.
 * submitMatch sends both teams and the match details in one request.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentQuickMatchSelectTeam extends android.support.v4.app.Fragment {
    RecyclerView teamBListRecycler, playerListRecycler, selectedPlayerRecycler;
    TeamSelectionListener listener;
    /**
     * These are the current search texts; the text watchers set them, and loadTeams and
     * loadPlayers send them as SEARCH_KEY.
     */
    String teamQuery = "", playerQuery = "";
    JSONObject teamJson = new JSONObject();
    int matchedTeamId = 0;
    String teamNameHint = "", teamIdHint = "";
    /**
     * Static: holds the bundle from the latest newInstance call that had one. onCreate reads the
     * fragment's own arguments instead.
     */
    public static Bundle pendingArgs;
    /**
     * totalPlayers is the minimum number of selected players the create check demands; it comes
     * from TOTAL_PLAYERS in the arguments.
     */
    int teamId = 0, totalPlayers = 0;
    /**
     * These match details are read in onCreate. CreateMatchClickListener treats an empty string as
     * unset, and submitMatch sends them as they are.
     */
    String matchDate = "", matchTime = "", address = "", teamName = "", groundId = "";
    /**
     * A value of zero means no location as far as the create check is concerned.
     */
    double latitude = 0, longitude = 0;
    /**
     * playersArray collects the selected player ids at create time and is sent as the opponent
     * team's PLAYERS list.
     */
    JSONArray playerIdsJson = new JSONArray(), playersArray = new JSONArray();
    /**
     * teamAJson is built in onCreate and sent unchanged as TEAM_A.
     */
    JSONObject teamAJson = new JSONObject(), teamBJson = new JSONObject();
    /**
     * Id of an existing opponent team. 0 means none, in which case the team is sent by name with
     * an empty TEAM_ID.
     */
    int selectedTeamId = 0;
    String previousTeamQuery = "";
    int sortOrder = 0;
    String venueName = "", cityName = "";
    int createdMatchId = 0, teamIdFromItem = 0;
    String teamLogo = "", selectedTeamName = "";
    int selectedTeamIcon = 0;
    String teamListPending = "";
    String playerListHint = "";
    int playerCount = 0;
    /**
     * Each list is shared with the adapter built over it in onCreateView, so every change must be
     * followed by a notify call for the screen to show it.
     */
    ArrayList<ScorePlayer> teamList = new ArrayList<>();
    ArrayList<ScorePlayer> playerList = new ArrayList<>();
    ArrayList<ScorePlayer> selectedPlayers = new ArrayList<>();
    ArrayList<Integer> selectedPlayerIds = new ArrayList<>();
    SelectablePlayersAdapter playerAdapter;
    IconSpinnerAdapter teamAdapter;
    RemovablePlayersAdapter selectedAdapter;
    /**
     * These flags record whether the team and player dropdowns are open; hideLists resets them,
     * and loadPlayers only sends a request while playerListShown is true.
     */
    boolean teamListShown = false, playerListShown = false;
    CardView teamListLayout;
    EditText teamBAuto;
    LinearLayout createMatch;
    EditText searchPlayerAuto;

    LinearLayout playerListLayout;
    LinearLayout playerAddedLayout;
    TextView noOfPlayersAdded;
    TextView noPlayersFound;
    TextView noTeamFound;
    FrameLayout goBack;
    ProgressBar createMatchProgress;
    ImageView teamIcon;
    FrameLayout teamBLayout;

    boolean teamsPending = true, playersPending = true;
    /**
     * Passed to every callApi call here; the text watchers use it as the tag for cancelAll.
     */
    String screenName = "quick match";


    public FragmentQuickMatchSelectTeam() { // Required empty public constructor
    }

    /**
     * With a null bundle, pendingArgs is left as it was; the fragment's arguments then hold only
     * param1, so no earlier values are picked up.
     */
    public static FragmentQuickMatchSelectTeam newInstance(String param1, Bundle args) {
        FragmentQuickMatchSelectTeam fragment = new FragmentQuickMatchSelectTeam();
        if (args == null) {
            args = new Bundle();
        } else {
            FragmentQuickMatchSelectTeam.pendingArgs = args;
        }
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Closes whichever dropdown is open, clearing its flag and hiding its layout after starting an
     * animation on it; a closed list is left alone.
     */
    public void hideLists() {
        if (teamListShown) {
            teamListShown = false;

            Animation exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            teamListLayout.startAnimation(exitAnimation);
            teamListLayout.setVisibility(View.GONE);
        }
        if (playerListShown) {
            playerListShown = false;
            Animation exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            playerListLayout.startAnimation(exitAnimation);
            playerListLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the current results and requests players matching playerQuery, but only while the
     * player list is open. TEAM_ID is added only when an existing team is selected, which narrows
     * the search to that team.
     */
    public void loadPlayers() {
        if (playerListShown) {
            // Clearing and notifying first keeps earlier results from showing while the new
            // request runs.
            playerList.clear();
            playerAdapter.notifyDataSetChanged();
            JSONObject playerSearchJson = new JSONObject();

            String searchString = "";
            try {
                playerSearchJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                playerSearchJson.put("SEARCH_KEY", playerQuery);
                if (selectedTeamId != 0) {
                    playerSearchJson.put("TEAM_ID", selectedTeamId);
                }

                searchString = playerSearchJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppHelper.callApi("Match", "get-match-team-player-by-team-id", searchString, screenName, getContext(), new PlayerListCallback(this));
        }
    }

    /**
     * Follows the same pattern as loadPlayers but has no open-list check: it clears teamList,
     * marks teams as no longer pending and requests teams matching teamQuery.
     */
    public void loadTeams() {
        teamsPending = false;
        teamList.clear();
        teamAdapter.notifyDataSetChanged();

        JSONObject teamSearchJson = new JSONObject();

        String searchString = "";
        try {
            teamSearchJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            teamSearchJson.put("SEARCH_KEY", teamQuery);
            searchString = teamSearchJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "list-team-details", searchString, screenName, getContext(), new TeamListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quick_match_select_team, container, false);
        // Binding must come first, because goBack, teamBLayout and the other bound views are used
        // below.
        ButterKnife.bind(this, view);

        // Looks up the same view that ButterKnife bound to this field.
        teamBListRecycler = view.findViewById(R.id.teamBListRecycler);

        view.setOnClickListener(new TeamSelectClickListener(this));
        goBack.setOnClickListener(new TeamBackClickListener(this));
        teamBLayout.setOnClickListener(new SelectTeamClickListener(this));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new QuickMatchSelectTeamKeyboardListener(this, view));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager playerManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager selectedPlayerManager = new LinearLayoutManager(getActivity());
        teamBListRecycler.setHasFixedSize(true);
        teamBListRecycler.setLayoutManager(layoutManager);
        playerListRecycler.setHasFixedSize(true);
        playerListRecycler.setLayoutManager(playerManager);
        selectedPlayerRecycler.setHasFixedSize(true);
        selectedPlayerRecycler.setLayoutManager(selectedPlayerManager);

        // The adapters are created before loadTeams, which calls notifyDataSetChanged on
        // teamAdapter.
        teamAdapter = new IconSpinnerAdapter(getContext(), teamList, new TeamBSelectListener(this));
        playerAdapter = new SelectablePlayersAdapter(getContext(), playerList, new PlayerAddListener(this), false);
        selectedAdapter = new RemovablePlayersAdapter(getContext(), selectedPlayers, new PlayerRemovedListener(this), true);
        playerListRecycler.setAdapter(playerAdapter);
        teamBListRecycler.setAdapter(teamAdapter);
        selectedPlayerRecycler.setAdapter(selectedAdapter);
        loadTeams();
        // On first creation playerListShown is still false, so this call sends no request.
        loadPlayers();

        teamBAuto.setOnTouchListener(new TeamListTouchListener(this));
        searchPlayerAuto.setOnTouchListener(new PlayerListTouchListener(this));

        // The watchers are added after the initial load, so setup itself does not start a search;
        // each later edit cancels pending requests and searches again.
        teamBAuto.addTextChangedListener(new TeamBTextWatcher(this));
        searchPlayerAuto.addTextChangedListener(new SearchPlayerTextWatcher(this));

        createMatch.setOnClickListener(new CreateMatchClickListener(this));


        AppHelper.trackScreen(getActivity(), "Quick Match Select Team");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null if the host activity does not implement TeamSelectionListener, and
        // onDetach clears it again.
        if (context instanceof TeamSelectionListener) {
            listener = (TeamSelectionListener) context;
        }
    }

    public interface TeamSelectionListener {
        void onTeamSelected(int teamId);
    }

    /**
     * Shows the progress bar and sends TEAM_A from onCreate, a TEAM_B built from the typed name,
     * playersArr and selectedTeamId, and the match details; the result goes to
     * CreateMatchCallback.
     */
    public void submitMatch(JSONArray playersArr, int teamId) {
        createMatchProgress.setVisibility(View.VISIBLE);
        JSONObject submitMatchJson = new JSONObject();

        String searchString = "";
        try {
            submitMatchJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            JSONObject teamBJson = new JSONObject();
            // An id of 0 goes out as an empty TEAM_ID, matching how TEAM_A is built in onCreate.
            if (selectedTeamId == 0) {
                teamBJson.put("TEAM_ID", "");
            } else {
                teamBJson.put("TEAM_ID", selectedTeamId);
            }
            teamBJson.put("TEAM_NAME", teamBAuto.getText().toString().trim());

            teamBJson.put("PLAYERS", playersArr);
            submitMatchJson.put("TEAM_A", teamAJson);
            submitMatchJson.put("TEAM_B", teamBJson);
            submitMatchJson.put("MATCH_DATE", matchDate);
            submitMatchJson.put("MATCH_TIME", matchTime);
            submitMatchJson.put("LATITUDE", latitude);
            submitMatchJson.put("LONGITUDE", longitude);
            submitMatchJson.put("ADDRESS", address);
            submitMatchJson.put("GROUND_ID", groundId);
            submitMatchJson.put("TOTAL_PLAYERS", totalPlayers);

            searchString = submitMatchJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "quick-match", searchString, screenName, getContext(), new CreateMatchCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Team A and the match details come from this fragment's own arguments, used only when
        // they hold more than param1. Missing keys give 0 for numbers and null for strings.
        Bundle pendingArgs = getArguments();
        if (pendingArgs != null && pendingArgs.size() > 1) {
            try {
                latitude = pendingArgs.getDouble("LATITUDE");
                longitude = pendingArgs.getDouble("LONGITUDE");
                groundId = pendingArgs.getString("GROUND_ID");
                address = pendingArgs.getString("ADDRESS");
                matchDate = pendingArgs.getString("MATCH_DATE");
                matchTime = pendingArgs.getString("MATCH_TIME");
                teamId = pendingArgs.getInt("TEAM_ID");
                teamName = pendingArgs.getString("TEAM_NAME");
                // PLAYERS is a JSON array string of objects, each with a PLAYER_ID. Example:
                // [{"PLAYER_ID":5},{"PLAYER_ID":9}] gives TEAM_A the players [5,9] and adds 5 and
                // 9 to selectedPlayerIds.
                JSONArray selectedPlayers = new JSONArray(pendingArgs.getString("PLAYERS"));
                JSONArray playerIds = new JSONArray();
                if (teamId == 0) {
                    teamAJson.put("TEAM_ID", "");
                } else {
                    teamAJson.put("TEAM_ID", teamId);
                }
                teamAJson.put("TEAM_NAME", teamName);
                for (int i = 0; i < selectedPlayers.length(); i++) {
                    int playerId = selectedPlayers.getJSONObject(i).getInt("PLAYER_ID");
                    playerIds.put(playerId);
                    selectedPlayerIds.add(playerId);
                }
                teamAJson.put("PLAYERS", playerIds);
                // This is read last, so a parse error above leaves totalPlayers at 0 while the
                // fields already read keep their values.
                totalPlayers = pendingArgs.getInt("TOTAL_PLAYERS");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
