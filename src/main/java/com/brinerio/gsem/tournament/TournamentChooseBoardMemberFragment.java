/*
 * Dialog that lists players in a horizontal RecyclerView for choosing tournament board members,
 * then posts the chosen ids to the server. newInstance stores the tournament id and the
 * MemberSelectCallback in static fields that every instance shares. onCreateView reads optional
 * arguments, builds the list and a two-option spinner, and attaches listener objects that each
 * receive this fragment. It then calls loadOtherPlayers, which empties the players list, disables
 * the controls and requests players, passing the filter and name on to PlayerListResponseListener.
 * addBoardMembers sends the final id array, and PlayerSelectionResponseListener handles the reply.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentChooseBoardMemberFragment extends DialogFragment {
    Spinner modeSpinner;
    TextView roleText;
    private RecyclerView playerRecycler;
    /**
     * Wraps the players list, so changes to that list show after notifyDataSetChanged.
     */
    PlayerSelectAdapter playerAdapter;
    boolean loading = false;
    ArrayList<Player> players = new ArrayList<>();
    /**
     * Copy of the players passed in the "tm_players" argument, filled once in onCreateView.
     */
    ArrayList<Player> allPlayers = new ArrayList<>();
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    ArrayList<String> modeOptions;
    SpinnerRoleAdapter modeAdapter;
    /**
     * Static, like tournamentId below: newInstance sets it and onDetach clears it for the whole
     * class.
     */
    static TournamentChooseBoardMemberFragment.MemberSelectCallback listener;
    String requestTag = "chooseBoardMember";
    int modeIndex;
    int pendingCount;
    private String teamsId = "";
    private int playerCount;
    /**
     * Read from the "TOURNAMENT_ID" argument; player loading and addBoardMembers use the static
     * tournamentId instead.
     */
    private int tournamentIdArg = 0;
    static String tournamentId;
    /**
     * Holds the number of players already marked selected in the "tm_players" argument; the label
     * shows playerCount minus this value.
     */
    int remainingCount = 0;
    TextView txt_selected;
    TextView txt_clear_all;
    TextView nextBtn;
    ImageView backBtn;
    ProgressBar progress_bar;
    EditText cPlayerEdTxt;
    /**
     * Name sent with the first player request, which therefore carries an empty PLAYER_NAME.
     */
    String searchText = "";

    public TournamentChooseBoardMemberFragment() {
    }

    public static TournamentChooseBoardMemberFragment newInstance(String idTournament, TournamentChooseBoardMemberFragment.MemberSelectCallback callback) {
        TournamentChooseBoardMemberFragment fragment = new TournamentChooseBoardMemberFragment();
        listener = callback;
        tournamentId = idTournament;
        return fragment;
    }

    void setProgressVisible(boolean visible) {
        this.progress_bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void loadOtherPlayers(String idTournament, String playerName, String filter) {
        // Passing true to setControlsEnabled disables the controls, and this method never enables
        // them again.
        this.setProgressVisible(true);
        this.setControlsEnabled(true);
        // The list is emptied and redrawn before the request, so the old rows disappear while the
        // request runs.
        this.players.clear();
        this.playerAdapter.notifyDataSetChanged();
        JSONObject object = new JSONObject();

        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(this.getActivity()));
            object.put("TOURNAMENT_ID", idTournament);
            object.put("PLAYER_NAME", playerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // filter goes only to the response listener, while playerName goes both into PLAYER_NAME
        // and to the listener.
        AppHelper.callApi("Match", "get-other-players-tournament", object.toString(), requestTag, this.getContext(), new PlayerListResponseListener(this, filter, playerName));
    }

    // Controls are disabled while a request is running.
    void setControlsEnabled(boolean busy) {
        // The argument means busy, so true disables all five controls and false enables them.
        boolean enabled = !busy;
        this.backBtn.setEnabled(enabled);
        this.nextBtn.setEnabled(enabled);
        this.txt_clear_all.setEnabled(enabled);
        this.playerRecycler.setEnabled(enabled);
        this.modeSpinner.setEnabled(enabled);
    }

    /**
     * memberIds must be JSON array text. If it doesn't parse, the request is still sent with only
     * DEVICE_KEY, because BOARD_MEMBER_ID, TOURNAMENT_ID and TYPE are all skipped once the parse
     * throws.
     */
    final void addBoardMembers(String memberIds) {
        JSONObject object = new JSONObject();

        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(this.getActivity()));
            object.put("BOARD_MEMBER_ID", new JSONArray(memberIds));
            object.put("TOURNAMENT_ID", tournamentId);
            object.put("TYPE", "BOARDMEMBER");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "add-tournament-board-members", object.toString(), requestTag, this.getActivity(), new PlayerSelectionResponseListener(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static callback, so a dialog created later gets one only if it is built
        // through newInstance.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            // The width is 85% of the display width, e.g. 720 pixels gives 612; a height of -2
            // means WRAP_CONTENT.
            int width = (int)((double)point.x * 0.85D);
            window.setLayout(width, -2);
            window.setGravity(Gravity.CENTER);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_board_members, container, false);
        // Binding has to come before the argument handling, which writes to txt_selected.
        ButterKnife.bind(this, view);
        // 1 = Window.FEATURE_NO_TITLE
        this.getDialog().getWindow().requestFeature(1);
        // A new list each time the view is built; the second branch below may replace it with the
        // "tm_players" list.
        this.players = new ArrayList<>();
        if (this.getArguments() != null) {
            // Two argument sets are accepted: with "TEAMS_ID", the upper-case keys give the team
            // ids and counts; otherwise the lower-case keys are read, plus a serialized player
            // list. Bundle.getInt returns 0 for a missing count.
            if (this.getArguments().getString("TEAMS_ID") != null) {
                this.teamsId = this.getArguments().getString("TEAMS_ID");
                this.tournamentIdArg = this.getArguments().getInt("TOURNAMENT_ID");
                this.playerCount = this.getArguments().getInt("PLAYER_COUNT");
            } else {
                this.playerCount = this.getArguments().getInt("player_count");
                this.teamsId = this.getArguments().getString("selected_teams");
                // If "tm_players" is absent this gives null, and addAll on the next line then
                // throws NullPointerException.
                this.players = (ArrayList)this.getArguments().getSerializable("tm_players");
                this.allPlayers.addAll(this.players);
                // Counts players already marked selected. For example, 3 selected out of 10 shows
                // "7 Remaining".
                this.remainingCount = 0;

                for(int i = 0; i < this.players.size(); ++i) {
                    if (this.players.get(i).isSelected()) {
                        ++this.remainingCount;
                    }
                }

                // The count goes negative when more players are marked selected than playerCount,
                // e.g. 12 selected with a count of 10 shows "-2 Remaining".
                txt_selected.setText(String.valueOf(this.playerCount - this.remainingCount) + " Remaining");
            }
        }

        // These three views are looked up here rather than by the binding class.
        this.modeSpinner = view.findViewById(R.id.cPlayerSpinner);
        this.roleText = view.findViewById(R.id.spinnerRole);
        this.playerRecycler = view.findViewById(R.id.choosePlayerRecycler);
        this.playerRecycler.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.playerRecycler.setLayoutManager(layoutManager);
        this.playerRecycler.setHorizontalScrollBarEnabled(true);

        // The adapter holds the list chosen above, and loadOtherPlayers clears this same list.
        this.playerAdapter = new PlayerSelectAdapter(this.getContext(), this.players, new BoardMemberSelectListener(this));
        this.playerRecycler.setItemAnimator(new DefaultItemAnimator());
        this.playerRecycler.setAdapter(this.playerAdapter);
        this.modeOptions = new ArrayList<>();
        // Two options; the second label ends with the name that AppHelper.getAppName returns.
        String[] modeLabels = new String[]{"Choose Board Members from MyTeam", "Choose Board Members from " + AppHelper.getAppName(getContext())};
        this.modeOptions.addAll(Arrays.asList(modeLabels));
        this.modeAdapter = new SpinnerRoleAdapter(this.getActivity(), R.layout.row_spinner_choose_player, this.modeOptions);
        this.modeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.modeSpinner.setAdapter(this.modeAdapter);
        this.modeSpinner.setOnItemSelectedListener(new BoardMemberFilterSpinnerListener(this));

        txt_clear_all.setOnClickListener(new ClearSelectionClickListener(this));

        cPlayerEdTxt.addTextChangedListener(new BoardMemberSearchWatcher(this));
        nextBtn.setOnClickListener(new SubmitPlayersClickListener(this));
        // The back button's listener is PlayerSearchClickListener.
        backBtn.setOnClickListener(new PlayerSearchClickListener(this));
        AppHelper.trackScreen(this.getActivity(), "Tournament Choose Board Member");
        this.modeIndex = 1;
        this.pendingCount = 0;
        // No request is made while the static tournamentId is null. The first request uses the
        // empty searchText and an empty filter.
        if (tournamentId != null) {
            this.loadOtherPlayers(tournamentId, this.searchText, "");
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Receives the chosen members as JSON array text.
     */
    public interface MemberSelectCallback {
        void onMemberSelected(String jsonArray);
    }
}
