/*
 * Shows a tournament team as an expanded bottom sheet. Name, address and logo come from the
 * fragment arguments, and the group list, award check and joined players are fetched from the
 * Tournament API when the dialog is built. Arguments are read in onCreate and views are wired in
 * onCreateDialog. Each API reply goes to a callback class that receives this fragment and its
 * shared fields, such as players, groups, progressBar and groupSpinner. Admins get a spinner to
 * move the team to another group, while others see the group name as text.
 */
package com.brinerio.gsem.team;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.TournamentGroup;
import com.brinerio.gsem.match.TwoLayoutSpinnerAdapter;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailFrag extends android.support.design.widget.BottomSheetDialogFragment {
    private SharedPreferences prefs;
    String emptyText = "", tournamentId, teamLogo = "", teamName, teamRegion = "", teamIdText, groupName = "",
            groupType, extraField = "";
    String teamDescription = "", tag = "myTeamView", userId = "", teamAddress = "";
    private BottomSheetBehavior bottomSheet;
    public TeamDetailListener listener;
    RecyclerView.Adapter playerAdapter;
    TwoLayoutSpinnerAdapter groupAdapter;
    ProgressBar progressBar;
    Spinner groupSpinner;
    ImageView teamImage, submitButton;
    LinearLayout layoutGroup;
    private TextView teamNameView, addressView;
    TextView chatButton, txtGroupName;
    private RecyclerView playerList;
    /**
     * Passed by reference to PlayerListAdapter in onCreateDialog, so it must be changed in place,
     * as loadJoinedPlayers does with clear(), for the list to follow.
     */
    ArrayList<PlayerScoreCard> players = new ArrayList<>();
    /**
     * Backs the group spinner adapter. swapGroupTeam indexes it by the spinner's selected
     * position, so the two must stay in the same order.
     */
    ArrayList<TournamentGroup> groups = new ArrayList<>();
    int teamId, rank, state, teamIndex = 0, selectedGroupIndex = 0;
    String stateName, extraText;
    boolean isAdmin = false;
    int currentGroupId, selectedBalls, playerUserId;
    String matchTeamId, selectedPlayerId, selectedTeamName, address, fullName, imageUrl;

    /**
     * Asks the Tournament API whether awards have been issued for this tournament, and sends the
     * reply to a TeamMatchFixedCallback for this fragment. If building the JSON fails, the request
     * still goes out with whatever keys were added.
     */
    private void checkTournamentAward() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("TOURNAMENT_ID", this.tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament",
                        "check-tournament-award-issued",
                        params.toString(),
                        tag,
                        getActivity(),
                        new TeamMatchFixedCallback(this));
    }

    /**
     * Uses progressBar, so it may only run after onCreateDialog(Bundle) has built the views.
     */
    final void removeTournamentTeam() {
        progressBar.setVisibility(View.VISIBLE);
        // Sends the tournament and team ids. An exception while building the JSON is ignored, and
        // the request still goes out, with its reply handled by TeamRefreshCallback.
        JSONObject params = new JSONObject();
        try {

            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", this.tournamentId);
            params.put("TEAM_ID", this.teamId);

        } catch (Exception e) {
        }
        AppHelper.callApi("Tournament",
                        "remove-tournament-team-details",
                        params.toString(),
                        tag,
                        getContext(),
                        new TeamRefreshCallback(this));
    }

    /**
     * Clears the shared players list before requesting the joined players for TeamPlayersCallback.
     * It uses progressBar, so it must run after onCreateDialog has found that view.
     */
    final void loadJoinedPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        this.players.clear();
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", this.tournamentId);
            params.put("TEAM_ID", this.teamId);
        } catch (Exception e) {
        }
        AppHelper.callApi("Tournament",
                        "tournament-joined-team-players",
                        params.toString(),
                        tag,
                        getContext(),
                        new TeamPlayersCallback(this));
    }

    /**
     * The argument keys do not follow the parameter names: param1 is stored under "param2" and
     * param2 under "param1". onCreate(Bundle) reads the same keys, so any change must be made in both
     * places. groupType must not be null, because onCreateDialog(Bundle) calls equalsIgnoreCase on it.
     */
    public static TeamDetailFrag newInstance(String param1, int param2, String teamName, String logo,
                                             String address, String teamRegion, String description, int index, String groupName, String groupType) {
        TeamDetailFrag fragment = new TeamDetailFrag();
        Bundle args = new Bundle();
        args.putString("param2", param1);
        args.putInt("param1", param2);
        args.putString("param6", teamName);
        args.putString("param4", address);
        args.putString("param3", logo);
        args.putString("param7", teamRegion);
        args.putString("param8", description);
        args.putInt("param9", index);
        args.putString("param10", groupName);
        args.putString("param11", groupType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the tournament's group list; TeamMatchesCallback handles the reply.
     */
    public void loadGroupList() {
        String valParam = "";
        try {
            JSONObject params = new JSONObject();
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", this.tournamentId);
            valParam = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi(
                "Tournament",
                "tournament-group-list",
                valParam,
                tag,
                getContext(),
                new TeamMatchesCallback(this));
    }

    /**
     * Needs a spinner selection that exists in groups: with no selection or an empty list, get()
     * throws. The local groupName shadows the field, and the new id and name are handed to
     * TeamGroupChangeCallback instead of being stored here.
     */
    public void swapGroupTeam() {
        String valParam = "";

        String groupId = this.groups.get(groupSpinner.getSelectedItemPosition()).getGroupId(),
                groupName = this.groups.get(groupSpinner.getSelectedItemPosition()).getName();

        try {

            JSONObject params = new JSONObject();
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", this.tournamentId);
            params.put("TEAM_ID", this.teamId);
            params.put("TOURNAMENT_GROUP_ID", groupId);
            valParam = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi(
                "Tournament",
                "swap-group-team",
                valParam,
                tag,
                getContext(),
                new TeamGroupChangeCallback(this, groupId, groupName));
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);
        // The host context must implement TeamDetailListener, or attaching throws. setListener can
        // later replace the listener taken here.
        if (_context instanceof TeamDetailFrag.TeamDetailListener) {
            this.listener = (TeamDetailFrag.TeamDetailListener) _context;
        } else {
            throw new RuntimeException(_context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void setListener(TeamDetailFrag.TeamDetailListener _listener) {
        this.listener = _listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its initial value and groupType stays null, so
        // onCreateDialog needs arguments from newInstance.
        if (getArguments() != null) {
            this.tournamentId = getArguments().getString("param2");
            this.teamId = getArguments().getInt("param1");
            this.teamLogo = getArguments().getString("param3");
            this.teamAddress = getArguments().getString("param4");
            this.teamName = getArguments().getString("param6");
            this.teamRegion = getArguments().getString("param7");
            this.teamDescription = getArguments().getString("param8");
            this.teamIndex = getArguments().getInt("param9");
            this.groupName = getArguments().getString("param10");
            this.groupType = getArguments().getString("param11");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.design.widget.BottomSheetDialog bs = new android.support.design.widget.BottomSheetDialog(getContext());
        View contentView = View.inflate(getContext(), R.layout.fragment_team_detail, null);
        // Binding fills layoutGroup and txtGroupName from contentView, so it must come before the
        // group visibility code below.
        ButterKnife.bind(this, contentView);
        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "");
        isAdmin = prefs.getBoolean("sp_is_admin", false);

        submitButton = contentView.findViewById(R.id.groupEditSubmit);
        groupSpinner = contentView.findViewById(R.id.groupList);
        // The group section appears only for the group types "custom" or "custom_new", in any
        // case. Admins then get the spinner and others the read-only name.
        if (groupType.equalsIgnoreCase("custom") || groupType.equalsIgnoreCase("custom_new")) {
            layoutGroup.setVisibility(View.VISIBLE);
        } else {
            layoutGroup.setVisibility(View.GONE);
        }
        if (isAdmin) {
            txtGroupName.setVisibility(View.GONE);
            groupSpinner.setVisibility(View.VISIBLE);
        } else {
            txtGroupName.setVisibility(View.VISIBLE);
            groupSpinner.setVisibility(View.GONE);
        }
        txtGroupName.setText(groupName);
        submitButton.setVisibility(View.GONE);
        bs.setContentView(contentView);


        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The content view has a parent only after setContentView, so the background and the sheet
        // behavior are taken from that parent after the call.
        bottomSheet = BottomSheetBehavior.from((View) contentView.getParent());
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        // Peek height is the full display height in pixels; on a 1920-pixel-tall display, for
        // example, the sheet peeks at 1920 px. It is also set expanded before show.
        bottomSheet.setPeekHeight(height);
        // Runs before the spinner adapter below is created, and that adapter is built over the
        // same groups list.
        loadGroupList();
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bs.show();


        teamNameView = contentView.findViewById(R.id.team_name);
        addressView = contentView.findViewById(R.id.addr_txt);
        teamImage = contentView.findViewById(R.id.show_team_image);
        chatButton = contentView.findViewById(R.id.chat);
        progressBar = contentView.findViewById(R.id.progressBar);

        groupAdapter = new TwoLayoutSpinnerAdapter(this.getActivity(),
                R.layout.custom_spinner_for_group,
                groups);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new TeamGroupSpinnerListener(this));
        submitButton.setOnClickListener(new TeamDetailButtonListener(this));

        checkTournamentAward();

        // Header text and logo are applied only when all three argument values are non-null;
        // otherwise the layout's defaults stay.
        if (teamName != null && teamAddress != null && teamLogo != null) {
            teamNameView.setText(teamName);
            addressView.setText(teamAddress);
            teamNameView.setText(teamName);
            AppHelper.loadImageWithPlaceholder(this.getActivity(), teamImage, this.teamLogo, R.drawable.team_icon_big);
        }

        chatButton.setOnClickListener(new RemoveTeamClickListener(this));

        // Called before the adapter is attached. Both share the players list, so the adapter shows
        // whatever the list holds when it binds.
        loadJoinedPlayers();
        playerList = contentView.findViewById(R.id.team_list);
        playerList.setNestedScrollingEnabled(false);
        LinearLayoutManager lm =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        playerList.setLayoutManager(lm);
        playerList.setVerticalScrollBarEnabled(true);
        // PlayerListAdapter reads the admin flag itself, and ReplacePlayerListener receives its
        // row taps.
        this.playerAdapter = new PlayerListAdapter(getActivity(), players,
                new ReplacePlayerListener(this));
        playerList.setAdapter(playerAdapter);
        AppHelper.trackScreen(this.getActivity(),"Team Detail");

        teamImage.setOnClickListener(new TeamShareClickListener(this));

        return bs;
    }

    /**
     * Callbacks to the host: onPlayerSelected has an empty default, while name and group id
     * changes must be implemented.
     */
    public interface TeamDetailListener {
        default void onPlayerSelected(int userId) {}

        void onTeamNameChanged(String name);

        void onGroupIdChanged(int id);
    }

}
