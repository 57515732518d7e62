/*
 * Drives the tournament management home screen. onCreate reads the tournament id, role and request
 * source from the arguments. onCreateView binds views, shows or hides sections from feature and
 * permission switches, registers local broadcast receivers, requests the tournament details and
 * attaches horizontal adapters to the shared lists. Live score events from the app socket are
 * posted to the UI thread and become a single-match reload through refreshMatchById and
 * loadLiveMatch. Returns from child screens and the rules and awards dialogs call back here and
 * request the details again.
 */
package com.brinerio.gsem.manageTournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.config.AppSettings;
import com.brinerio.gsem.config.TournamentSettings;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournament.BoardMemberAdapter;
import com.brinerio.gsem.tournament.CommentatorListAdapter;
import com.brinerio.gsem.tournament.ScorerListAdapter;
import com.brinerio.gsem.tournament.BoardMembersAdapter;
import com.brinerio.gsem.tournament.BoardMember;
import com.brinerio.gsem.tournament.FragmentTournamentEditSetRules;
import com.brinerio.gsem.tournament.MatchPlanAdapter;
import com.brinerio.gsem.tournament.TeamDetails;
import com.brinerio.gsem.tournament.TournamentMatch;
import com.brinerio.gsem.tournament.TournamentMember;
import com.brinerio.gsem.tournament.TournamentModel;
import com.brinerio.gsem.tournament.TournamentTeamsAdapter;
import com.brinerio.gsem.tournament.TournamentUser;
import com.brinerio.gsem.tournament.UserDetails;
import com.brinerio.gsem.tournament.TournamentAwardsPrizesEditDialog;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;
import com.brinerio.gsem.tournamentMatch.FixtureGraphFragment;
import com.brinerio.gsem.tournamentMatch.TournamentMatchFixturesFragment;
import com.brinerio.gsem.tournamentMatch.TournamentScheduleFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tournament home screen. It lists teams, board members, matches, umpires, commentators and
 * coaches in horizontal lists, and refreshes match rows when live scores arrive. Every view field
 * is null until ButterKnife.bind runs in onCreateView.
 */
public class TournamentHomeFrag extends android.support.v4.app.Fragment implements TournamentScheduleFragment.ScheduleListener, TournamentMatchFixturesFragment.TournamentFixturesListener, FixtureGraphFragment.OnFragmentInteractionListener {
    TextView showFixtures;
    ImageView umpiresArrowImage;
    ImageView commentatorsArrowImage;
    ImageView coachArrowImage;
    RecyclerView teamsJoinedList;
    RecyclerView boardMemberList;
    RecyclerView matchPlanList;
    RecyclerView umpiresList;
    RecyclerView commentatorsList;
    RecyclerView coachList;
    LinearLayout layoutPrizeAward;
    LinearLayout openGround;
    LinearLayout umpiresLayout;
    LinearLayout commentatorsLayout;
    LinearLayout coachLayout;
    LinearLayout tournamentRules;
    FrameLayout progressBar;
    LinearLayout tournamentTeams;
    LinearLayout tournamentMatches;
    LinearLayout tournamentScorers;
    MatchPlanAdapter matchPlanAdapter;
    BoardMembersAdapter boardMemberAdapter;
    BoardMemberAdapter umpiresAdapter;
    CommentatorListAdapter commentatorsAdapter;
    ScorerListAdapter coachAdapter;
    /**
     * Shared socket obtained from MyApp; this fragment only adds and removes its own live_score
     * handler on it and does not disconnect it.
     */
    Socket liveScoreSocket;
    /**
     * Kept so onDestroyView can pass the exact same handler to off; each subscribeToLiveScores
     * call replaces it, and onDestroyView resets it to null.
     */
    private Emitter.Listener liveScoreListener;
    TournamentTeamsAdapter teamsJoinedAdapter;
    /**
     * Toggle flags for the three collapsible sections: 0 while the list is shown and 1 while it is
     * hidden, flipped by umpires, coach and commentators.
     */
    private int umpiresExpanded = 0;
    private int coachExpanded = 0;
    private int commentatorsExpanded = 0;
    String userId;
    /**
     * Written by ChatInfoReceiver when a chatItems broadcast arrives; null until the first one.
     */
    public String chatName;
    public String chatPicture;
    public String chatNumber;
    public String chatOpenFireName;
    /**
     * Assigned only from the param1 argument in onCreate; the reload paths and the rules dialog
     * skip their work while it is null.
     */
    String tournamentId;
    TournamentSettings permissions;
    private SharedPreferences prefs;
    TournamentModel tournamentSettings = new TournamentModel();
    ArrayList<TeamDetails> teams = new ArrayList<>();
    ArrayList<BoardMember> boardMembers = new ArrayList<>();
    /**
     * refreshMatchById reads matchIds and matches at the same index, so entry i of one must
     * describe the same match as entry i of the other.
     */
    ArrayList<TournamentMatch> matches = new ArrayList<>();
    ArrayList<String> matchIds = new ArrayList<>();
    ArrayList<String> scoreIds = new ArrayList<>();
    /**
     * Ids of the joined teams already listed; TournamentLoadListener skips repeats with it.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    ArrayList<UserDetails> umpires = new ArrayList<>();
    ArrayList<TournamentMember> commentators = new ArrayList<>();
    ArrayList<TournamentUser> coaches = new ArrayList<>();
    /**
     * Loaded from the sp_is_admin preference in onCreateView; the rules and awards dialogs derive
     * role from it.
     */
    boolean isAdmin = false;
    /**
     * Starts from the param2 argument, but opening the rules or awards dialog overwrites it with
     * admin or player based on isAdmin.
     */
    String role = "player";
    String rules = "";
    String prizeAwards = "";
    String requestSource = "CricSpaceHome";
    /**
     * Handed unchanged to every team detail dialog.
     */
    String teamStatus = "";
    String[] MONTHS = {
            "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
    };
    int counter = 0;
    /**
     * While true, TeamsJoinedClickListener ignores invite taps.
     */
    boolean fixturesLocked = false;

    /**
     * Each receiver is registered in onCreateView and unregistered in onDestroy; keep every pair together when
     * adding or removing one.
     */
    private BroadcastReceiver refreshReceiver = new TournamentRefreshReceiver(this);
    private BroadcastReceiver teamGroupReceiver = new GroupUpdateReceiver(this);

    /**
     * Writes showFixtures, so it must run after ButterKnife.bind in onCreateView.
     */
    final void updateFixturesVisibility() {
        if (isAdmin) {
            showFixtures.setVisibility(View.VISIBLE);
        } else {
            showFixtures.setVisibility(View.GONE);
        }
        // fixtures end up visible for every role
        showFixtures.setVisibility(View.VISIBLE);
        if (role != null && !role.isEmpty()) {
            role.equals("player");
        }
    }

    /**
     * Finds the live id's position in matchIds and reloads the match at that same position in
     * matches; ids not in the list are ignored. For example, with matchIds ["m4", "m8"], an event
     * for "m8" gives index 1 and reloads matches.get(1).
     */
    void refreshMatchById(String liveMatchId, String runO, String runT, String reqRun) {
        if (matchIds.contains(liveMatchId)) {
            int adapterIndex = matchIds.indexOf(liveMatchId);
            loadLiveMatch(matches.get(adapterIndex).getMatchId(), adapterIndex);
        }
    }

    /**
     * Sends a removal request for one member, wrapped in a one-element BOARD_MEMBER_ID array, with
     * type passed through as TYPE; TournamentRefreshListener receives the response. If building
     * the JSON fails, the request still goes out with the keys added before the failure.
     */
    void removeBoardMember(int id, String type) {
        JSONArray memberIds = new JSONArray();
        memberIds.put(id);
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            json.put("BOARD_MEMBER_ID", memberIds);
            json.put("TOURNAMENT_ID", tournamentId);
            json.put("TYPE", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "remove-tournament-board-member", json.toString(), requestSource, getActivity(), new TournamentRefreshListener(this));
    }

    /**
     * The keys param1 and param2 are read back in onCreate(Bundle) into tournamentId and role. Renaming a
     * key on only one side loses that value.
     */
    public static TournamentHomeFrag newInstance(String tournamentId, String userRole, String requestSource) {
        TournamentHomeFrag fragment = new TournamentHomeFrag();
        Bundle args = new Bundle();

        args.putString("param1", tournamentId);
        args.putString("param2", userRole);
        // param3 is read back into requestSource in onCreate; when it is absent the default stays.
        args.putString("param3", requestSource);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one match's live state and passes adapterIndex to MatchRefreshListener, so the row
     * position travels with the request. If building the JSON fails, requestBody stays empty and
     * the call is still made.
     */
    private void loadLiveMatch(String matchId, int adapterIndex) {
        String requestBody = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "get-live-tournament-match", requestBody, requestSource, getContext(), new MatchRefreshListener(this, adapterIndex));

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes only this fragment's handler, so other live_score listeners on the shared socket
        // stay attached; clearing the field makes a later onDestroyView skip this step.
        if (liveScoreSocket != null && liveScoreListener != null) {
            liveScoreSocket.off("live_score", liveScoreListener);
            liveScoreListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView has already requested the details, so this sends a second
        // request for the same id; on later resumes it refreshes the screen.
        if (tournamentId != null) {
            loadTournamentDetails(tournamentId);
        }
    }

    /**
     * Each setup method wraps one shared list in an adapter and shows it as a horizontal row. They
     * need the list views bound and an attached activity, so onCreateView calls them after
     * binding.
     */
    void setupBoardMemberList() {
        boardMemberAdapter = new BoardMembersAdapter(boardMembers, getActivity(), new BoardMemberChooserHost(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        boardMemberList.setLayoutManager(teamsJoinedLayoutManager);
        boardMemberList.setAdapter(boardMemberAdapter);
    }

    void setupCoachList() {
        coachAdapter = new ScorerListAdapter(coaches, getActivity(), new ScorerChooserHost(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        coachList.setLayoutManager(teamsJoinedLayoutManager);
        coachList.setAdapter(coachAdapter);
    }

    void setupCommentatorsList() {
        commentatorsAdapter = new CommentatorListAdapter(commentators, getActivity(), new CommentatorChooserHost(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        commentatorsList.setLayoutManager(teamsJoinedLayoutManager);
        commentatorsList.setAdapter(commentatorsAdapter);
    }

    void subscribeToLiveScores() {
        // Inside the lambda, this is the fragment, which RefreshRunnable receives; the handler
        // posts the update with runOnUiThread instead of touching views on the socket's thread.
        liveScoreListener = (Object... args) -> {
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                String gotMatchId = jsonObject.getString("MATCH_ID");

                String requiredRuns = "";

                // REQUIRED_RUN is optional and defaults to an empty string, whereas MATCH_ID and
                // the RUN_STR of both TEAM_A and TEAM_B are required; a missing one throws
                // JSONException, which is logged, and the event is dropped.
                if (jsonObject.has("REQUIRED_RUN")) {
                    requiredRuns = jsonObject.getString("REQUIRED_RUN");
                }

                JSONObject runO = jsonObject.getJSONObject("TEAM_A");
                JSONObject runT = jsonObject.getJSONObject("TEAM_B");
                String runsFirst = runO.getString("RUN_STR");
                String runsSecond = runT.getString("RUN_STR");
                final String finalRequiredRuns = requiredRuns;

                getActivity().runOnUiThread(new RefreshRunnable(this, gotMatchId, runsFirst, runsSecond, finalRequiredRuns));
            } catch (Exception e) {
                Log.e("error baseact2", e.getMessage());
            }
        };
        liveScoreSocket.on("live_score", liveScoreListener);
    }

    void setupMatchPlanList() {
        matchPlanAdapter = new MatchPlanAdapter(matches, getActivity(), new MatchClickHandler(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        matchPlanList.setLayoutManager(teamsJoinedLayoutManager);
        matchPlanList.setAdapter(matchPlanAdapter);
    }

    void setupTeamsJoinedList() {
        // Integer.parseInt throws NumberFormatException when getPlayersPerTeam() is null, empty or
        // not a whole number. Because onCreateView calls this method, view creation then fails.
        teamsJoinedAdapter = new TournamentTeamsAdapter(teams, getActivity(), tournamentId, Integer.parseInt(tournamentSettings.getPlayersPerTeam()), new TeamsJoinedClickListener(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        teamsJoinedList.setLayoutManager(teamsJoinedLayoutManager);
        teamsJoinedList.setAdapter(teamsJoinedAdapter);
    }

    void setupUmpiresList() {
        umpiresAdapter = new BoardMemberAdapter(umpires, getActivity(), new UmpireChooserHost(this));
        LinearLayoutManager teamsJoinedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        umpiresList.setLayoutManager(teamsJoinedLayoutManager);
        umpiresList.setAdapter(umpiresAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_home, container, false);
        ButterKnife.bind(this, view);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatReceiver, new IntentFilter("chatItems"));
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // An absent USER_ID becomes an empty string and an absent sp_is_admin flag becomes false,
        // so a non-admin user is the default.
        this.userId = prefs.getString("USER_ID", "");
        this.permissions = (new AppSettings(getContext())).getTournamentSettings();
        this.isAdmin = prefs.getBoolean("sp_is_admin", false);

        progressBar.setVisibility(View.VISIBLE);

        // The teams, matches, scorers and awards sections follow AppHelper feature switches, while
        // umpires, commentators and rules follow the tournament settings from AppSettings; the
        // coach and ground sections keep the visibility the layout gives them.
        if (AppHelper.isTournamentTeams(getContext())) {
            tournamentTeams.setVisibility(View.VISIBLE);
        } else {
            tournamentTeams.setVisibility(View.GONE);
        }

        if (AppHelper.isTournamentMatches(getContext())) {
            tournamentMatches.setVisibility(View.VISIBLE);
        } else {
            tournamentMatches.setVisibility(View.GONE);
        }

        if (AppHelper.isTournamentScorers(getContext())) {
            tournamentScorers.setVisibility(View.VISIBLE);
        } else {
            tournamentScorers.setVisibility(View.GONE);
        }

        if (permissions.getUmpires()) {
            umpiresLayout.setVisibility(View.VISIBLE);
        } else {
            umpiresLayout.setVisibility(View.GONE);
        }

        if (permissions.getCommentators()) {
            commentatorsLayout.setVisibility(View.VISIBLE);
        } else {
            commentatorsLayout.setVisibility(View.GONE);
        }

        if (permissions.getRules()) {
            tournamentRules.setVisibility(View.VISIBLE);
        } else {
            tournamentRules.setVisibility(View.GONE);
        }

        if (AppHelper.isTournamentAwards(getContext())) {
            layoutPrizeAward.setVisibility(View.VISIBLE);
        } else {
            layoutPrizeAward.setVisibility(View.GONE);
        }

        MyApp myApp = MyApp.getInstance();
        liveScoreSocket = myApp.getSocket();

        // bind broadcast receiver
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("RefreshTournament"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(teamGroupReceiver, new IntentFilter("TeamGroupChanged"));

        updateFixturesVisibility();

        // The details request goes out before the adapters exist; setupTeamsJoinedList then parses
        // players-per-team from tournamentSettings as it stands at that moment.
        if (tournamentId != null) {
            loadTournamentDetails(tournamentId);
        }

        setupTeamsJoinedList();
        setupBoardMemberList();
        setupMatchPlanList();
        setupUmpiresList();
        setupCommentatorsList();
        setupCoachList();

        showFixtures.setOnClickListener(new ReportClickListener(this));
        // subscribeToLiveScores runs when liveScoreSocket is non-null. After myApp.connectSocket()
        // the field is read again, and the listener may be added before the connection completes.
        if (liveScoreSocket == null || !liveScoreSocket.connected()) {
            myApp.connectSocket();
            liveScoreSocket = myApp.getSocket();
            if (liveScoreSocket != null) {
                subscribeToLiveScores();
            }
        } else {
            subscribeToLiveScores();
        }

        AppHelper.trackScreen(getActivity(), "Tournament Manage");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, tournamentId stays null and role keeps its default. A missing param1
        // or param2 yields null; a missing param3 keeps the default request source.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            role = getArguments().getString("param2");
            requestSource = getArguments().getString("param3", requestSource);
        }
    }

    @Override
    public void onScheduleUpdated(boolean scheduleUpdated) {

    }

    /**
     * Flips the coach list between shown and hidden. Starting from 0, the first tap hides the list
     * and turns the arrow to 90 degrees, and the second shows it again at 270; umpires and
     * commentators follow the same pattern.
     */
    void coach() {
        if (coachExpanded == 0) {
            coachList.setVisibility(View.GONE);
            coachArrowImage.setRotation(90);
            coachExpanded = 1;
        } else {
            coachList.setVisibility(View.VISIBLE);
            coachArrowImage.setRotation(270);
            coachExpanded = 0;
        }
    }

    void commentators() {
        if (commentatorsExpanded == 0) {
            commentatorsList.setVisibility(View.GONE);
            commentatorsArrowImage.setRotation(90);
            commentatorsExpanded = 1;
        } else {
            commentatorsList.setVisibility(View.VISIBLE);
            commentatorsArrowImage.setRotation(270);
            commentatorsExpanded = 0;
        }
    }

    @Override
    public void onMatchSelected(String matchId) {

    }

    @Override
    public void onTeamSelected(String groupId) {

    }

    @Override
    public void goBack() {
        if (tournamentId != null) {
            loadTournamentDetails(tournamentId);
        }
    }

    @Override
    public void onScheduleClosed() {
        if (tournamentId != null) {
            loadTournamentDetails(tournamentId);
        }
    }

    void openGround(){
        // Starts ActivityTournMatchFlow with the tournament id under tournId and TournamentAward
        // under flag; a null tournamentId is sent as is.
        Intent last = new Intent(getContext(), ActivityTournMatchFlow.class);
        last.putExtra("tournId", tournamentId);
        last.putExtra("flag", "TournamentAward");
        startActivity(last);
    }

    void openPriceAndAward() {
        // role is rebuilt from isAdmin on every call, which replaces the value that came from the
        // arguments.
        role = "player";
        if (isAdmin) {
            role = "admin";
        }

        // Both checks must pass, so while prizeAwards still holds its initial empty string a tap
        // opens nothing.
        if (prizeAwards != null) {
            if (!prizeAwards.isEmpty()) {
                TournamentAwardsPrizesEditDialog dialog = TournamentAwardsPrizesEditDialog.newInstance(role, tournamentId, prizeAwards, new AwardsChangeListener(this));
                dialog.show(getActivity().getSupportFragmentManager(), "hai");
            }
        }
    }

    void openTournamentRulesDialog() {
        // Does nothing until tournamentId is set; an empty rules string is still passed to the
        // dialog.
        if (tournamentId != null) {
            role = "player";
            if (isAdmin) {
                role = "admin";
            }

            FragmentTournamentEditSetRules dialog = FragmentTournamentEditSetRules.newInstance(role, tournamentId, rules, new RulesChangeListener(this));
            dialog.show(getActivity().getSupportFragmentManager(), "hai");
        }
    }

    @Override
    public void onFixtureReset() {
        if (tournamentId != null) {
            loadTournamentDetails(tournamentId);
        }
    }

    void umpires() {
        if (umpiresExpanded == 0) {
            umpiresList.setVisibility(View.GONE);
            umpiresArrowImage.setRotation(90);
            umpiresExpanded = 1;
        } else {
            umpiresArrowImage.setRotation(270);
            umpiresList.setVisibility(View.VISIBLE);
            umpiresExpanded = 0;
        }
    }

    void loadTournamentDetails(String tournamentId) {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            // TOURNAMENT_ID comes from the parameter, which shadows the field of the same name; a
            // JSON failure still sends whatever keys were already added.
            json.put("TOURNAMENT_ID", tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // TournamentLoadListener receives the details response.
        AppHelper.callApi("Tournament", "get-tournament-details", json.toString(), requestSource, getActivity(), new TournamentLoadListener(this));
    }

    /**
     * This is declared after onCreateView, but field initializers run at construction, so it is already set
     * when onCreateView registers it.
     */
    private final BroadcastReceiver chatReceiver = new ChatInfoReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Don't forget to unregister receiver
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(teamGroupReceiver);
    }
}
