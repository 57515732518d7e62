/*
 * Shows a dialog with a horizontal list of teams fetched from the server, and sends the requests
 * that change teams. A factory puts the settings into the arguments bundle, onCreate copies them
 * into fields, and onCreateDialog inflates the layout, wires the choose and close buttons, and
 * starts one load request. The other members are package-private or final, so listener and
 * callback classes in the package read and write this state directly. changeKnockoutTeams and
 * changeMatchTeams build their requests from that state: team ids, replacingId,
 * selectedTeamOne/Two, replacingTeamId and the matchId given through setMatchId.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Team picker with two modes, league and knockout. The mode is stored under "fixtureType" in the
 * arguments and is read both in onCreate and when the dialog is built.
 */
public class ChooseTeamDialogFragment extends DialogFragment {
    RecyclerView teamRecycler;
    TextView headingText;
    TextView noTeamText;
    TextView chooseButton;

    /**
     * Set only when the attaching context implements TeamChooseHost; otherwise it stays null.
     */
    private TeamChooseHost host;
    List<TeamEntry> teams;
    TeamChooseCallback teamCallback;
    String fixtureType;
    RecyclerView.Adapter teamAdapter;
    /**
     * Ids and indexes shared with the package's listener and callback classes; 0 means unset. In
     * the requests below, 0 also decides which optional keys are left out.
     */
    int selectedTeamIndex = 0, selectedTeamOne = 0, selectedTeamTwo = 0, loadedTeamId = 0, groupIndex = 0, rowIndex = 0,
            knockoutLevel = 0, leagueTeamOne = 0, leagueTeamTwo = 0, replacingId = 0, matchId = 0, replacingTeamId = 0;
    /**
     * The team ids the dialog was opened with; only the league branch of onCreate fills them.
     */
    private int originalTeamOne = 0, originalTeamTwo = 0;
    String teamName = "", teamNameSelected = "", level = "", tournamentId = "", matchScheduled = "";
    String loadedTeamName = "", loadedTeamImageUrl;
    int loadedTeamGroupId = 0, groupReplacing = 0, groupId = 0;
    /**
     * Passed as the title argument of every AppHelper.callApi call made here.
     */
    private String chooseTitle = "Choose Team";

    public ChooseTeamDialogFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 are team ids, and normally one of them is 0. LeagueFixtureRowListener
     * passes (teamA, 0) for team A and (0, teamB) for team B, and the change requests send
     * whichever is nonzero, param1 first.
     */
    public static ChooseTeamDialogFragment newLeagueInstance(int param1, int param2, String tournamentId, int knockoutLevel, int groupId) {
        ChooseTeamDialogFragment fragment = new ChooseTeamDialogFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putInt("param2", param2);
        args.putInt("knockoutLevel", knockoutLevel);
        args.putString("tournamentID", tournamentId);
        args.putInt("groupid", groupId);
        args.putString("fixtureType", "League");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The knockoutLevel and groupid keys are not stored here, so a knockout dialog keeps both
     * fields at 0.
     */
    public static ChooseTeamDialogFragment newKnockoutInstance(int param1, int param2, String level, String tournamentId, String scheduledStatus) {
        ChooseTeamDialogFragment fragment = new ChooseTeamDialogFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putInt("param2", param2);
        args.putString("level", level);
        args.putString("tournamentID", tournamentId);
        args.putString("matchscheduled", scheduledStatus);
        args.putString("fixtureType", "Knockout");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host captured in onAttach(Context), so no reference to the attached context is kept.
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.trackScreen(getActivity(), "Tournament ");
        // The dialog content comes from onCreateDialog; this override only adds screen tracking.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TeamChooseHost) {
            host = (TeamChooseHost) context;
        }
    }

    void setTeamCallback(TeamChooseCallback teamCallback) {
        this.teamCallback = teamCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // In the league branch the fixtureType field is not assigned and stays null; only the
            // knockout branch copies it.
            if(getArguments().getString("fixtureType").equalsIgnoreCase("League")) {
                leagueTeamOne = getArguments().getInt("param1");
                leagueTeamTwo = getArguments().getInt("param2");
                originalTeamOne = getArguments().getInt("param1");
                originalTeamTwo = getArguments().getInt("param2");
                groupId = getArguments().getInt("groupid");
                knockoutLevel = getArguments().getInt("knockoutLevel");
                tournamentId = getArguments().getString("tournamentID");
            }else {
                leagueTeamOne = getArguments().getInt("param1");
                leagueTeamTwo = getArguments().getInt("param2");
                level = getArguments().getString("level");
                tournamentId = getArguments().getString("tournamentID");
                matchScheduled = getArguments().getString("matchscheduled");
                fixtureType = getArguments().getString("fixtureType");
            }
        }
    }

    /**
     * Read only by changeMatchTeams, where it becomes MATCH_ID.
     */
    void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        View dialogView = inflater.inflate(R.layout.fragment_tournament_choose_team, null);
        teamRecycler = dialogView.findViewById(R.id.chooseTeamRecycler);

        headingText = dialogView.findViewById(R.id.choose_Team_Heading);
        noTeamText = dialogView.findViewById(R.id.no_Team);
        chooseButton = dialogView.findViewById(R.id.choose);
        FrameLayout closeButton = dialogView.findViewById(R.id.close);

        // Both listener objects receive this fragment, so they can reach its fields and methods.
        chooseButton.setOnClickListener(new AssignScorerClickListener(this));
        closeButton.setOnClickListener(new ProceedClickListener(this));
        teamRecycler.setHasFixedSize(true);
        // Starts from an empty list each time the dialog is built, before the load request is
        // issued.
        teams = new ArrayList<>();

        LinearLayoutManager teamManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        teamRecycler.setLayoutManager(teamManager);

        // A missing "fixtureType" argument throws here, as it does in onCreate.
        if(getArguments().getString("fixtureType").equalsIgnoreCase("League")) {
            loadChoosableTeams();
        }else {
            loadLevelTeams();
        }


        ButterKnife.bind(this, dialogView);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        AppHelper.trackScreen(getActivity(), "Tournament Choose Team");
        return dialogBuilder.create();
    }

    /**
     * Resets the replacement and name state, then posts tournament, level and schedule status to
     * get-tournament-level-teams with TeamsLoadCallback. If building the JSON fails, requestData
     * stays "" and the call is still made.
     */
    private void loadLevelTeams() {
        replacingId = 0;
        String requestData = "";
        teamNameSelected = "";
        teamName = "";
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TOURNAMENT_ID", tournamentId);
            jsonBody.put("TOURNAMENT_LEVEL", level);
            jsonBody.put("SCHEDULE_STATUS", matchScheduled);
            requestData = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "get-tournament-level-teams";
        AppHelper.callApi("Tournament", url, requestData, chooseTitle, getContext(), new TeamsLoadCallback(this));
    }

    /**
     * Same reset as loadLevelTeams, and it also clears groupReplacing. It posts to
     * choose-tournament-teams with TournamentTeamsLoadCallback.
     */
    private void loadChoosableTeams() {
        replacingId = 0;
        String requestData = "";
        teamNameSelected = "";
        teamName = "";
        groupReplacing = 0;
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TOURNAMENT_ID", tournamentId);
            // knockoutLevel takes precedence, and only positive values are sent. With
            // knockoutLevel 0 and groupId 3 the body gets TOURNAMENT_GROUP_ID 3; with both at 0 it
            // carries only the device key and the tournament id.
            if(knockoutLevel>0)
                jsonBody.put("KNOCKOUT_LEVEL", knockoutLevel);
            else if (groupId>0)
                jsonBody.put("TOURNAMENT_GROUP_ID", groupId);

            requestData = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "choose-tournament-teams";
        AppHelper.callApi("Tournament", url, requestData, chooseTitle, getContext(), new TournamentTeamsLoadCallback(this));
    }

    final void changeKnockoutTeams() {
        String requestData = "";
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TOURNAMENT_ID", tournamentId);
            // This check uses != 0, so a negative value is sent here, unlike the > 0 check in
            // loadChoosableTeams.
            if(knockoutLevel!=0)
                jsonBody.put("KNOCKOUT_LEVEL", knockoutLevel);
            else if(groupId!=0)
                jsonBody.put("TOURNAMENT_GROUP_ID", groupId);

            // Team one wins when both ids are set; when both are 0 TOURNAMENT_TEAM_ID is left out.
            // Opened from a team B click (0, 12), it sends 12.
            if (leagueTeamOne != 0) {
                jsonBody.put("TOURNAMENT_TEAM_ID", leagueTeamOne);
            } else if (leagueTeamTwo != 0) {
                jsonBody.put("TOURNAMENT_TEAM_ID", leagueTeamTwo);
            }
            jsonBody.put("REPLACING_ID", replacingId);

            requestData = jsonBody.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "change-knockout-level-teams";
        AppHelper.callApi("Tournament", url, requestData, chooseTitle, getContext(), new TournamentUpdateCallback(this));
    }

    final void changeMatchTeams() {
        String requestData = "";
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TOURNAMENT_ID", tournamentId);
            // The league ids only choose which field is sent; the value sent is selectedTeamOne or
            // selectedTeamTwo, not the league id.
            if (leagueTeamOne != 0) {
                jsonBody.put("TEAM_ID", selectedTeamOne);
            } else if (leagueTeamTwo != 0) {
                jsonBody.put("TEAM_ID", selectedTeamTwo);
            }
            jsonBody.put("REPLACING_TEAM_ID", replacingTeamId);
            jsonBody.put("MATCH_ID", matchId);

            requestData = jsonBody.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "change-tournament-match-teams-players";
        AppHelper.callApi("Tournament", url, requestData, chooseTitle, getContext(), new TournamentSaveCallback(this));
    }

    /**
     * Has no methods; onAttach only uses it as a type check on the context.
     */
    public interface TeamChooseHost {
    }

    /**
     * Receives the outcome of a choice; the implementations in this package leave onTeamChosen
     * empty and react in onTeamChosenWithGroup.
     */
    public interface TeamChooseCallback {
        void onTeamChosen(int position, String groupName, String tag);
        void onTeamChosenWithGroup(int position, String teamName, String teamId, int groupId);
    }
}
