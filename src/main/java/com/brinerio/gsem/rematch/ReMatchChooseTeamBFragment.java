/*
 * Lets the user pick players for team B of a rematch: the arguments from newInstance are read in
 * onCreate and onCreateView, a horizontal RecyclerView shows the candidates, and the server
 * supplies them. Each server call builds a JSON body with the device key, posts it through
 * AppHelper.callApi under trackingTag, and hands the reply to a callback object that receives this
 * fragment. loadOtherPlayers and searchPlayers both empty playerList and refresh playerAdapter
 * before the request, so the callback rebuilds the list. onCreateView must finish creating
 * playerAdapter before its first loadOtherPlayers call, because that call refreshes the adapter.
 */
package com.brinerio.gsem.rematch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.PlayerSpinnerAdapter;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReMatchChooseTeamBFragment extends RematchFragmentBase {
    int teamSize;
    String searchText = "";
    int selectedCount = 1;
    /**
     * Backs teamSpinnerAdapter; onCreateView fills it with two entries.
     */
    ArrayList<String> spinnerItems = new ArrayList<>();
    SharedPreferences sharedPreferences;

    ArrayList<Player> selectedPlayers = new ArrayList<>();
    private ArrayList<Player> ownPlayers = new ArrayList<>();
    /**
     * Raw JSON array text from the PlayerIdFromTeamA argument; onCreate parses it into
     * teamAPlayerIds.
     */
    String playerIdFromTeamA;
    /**
     * String ids of the players passed under PLAYER_LIST, rebuilt in onCreateView.
     */
    ArrayList<String> playerIds = new ArrayList<>();
    /**
     * String ids of the players passed under OWNPLAYERLIST, filled in onCreateView.
     */
    ArrayList<String> ownPlayerIds = new ArrayList<>();
    String playerName = "";
    String userId = "";
    String playerCountValue = "";
    /**
     * Sent as the tracking tag with every callApi request made here.
     */
    String trackingTag = "SearchPlayerMatch";
    boolean isSearching = false;
    String teamName = "";
    String teamId = "";
    /**
     * After onCreateView this is the same list instance that playerAdapter displays; the request
     * methods clear it in place so the adapter keeps its reference.
     */
    ArrayList<Player> playerList = new ArrayList<>();
    ArrayList<Player> selectedTeamBPlayers = new ArrayList<>();
    ArrayList<Player> playerListFromArgs = new ArrayList<>();
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    RematchInteractionListener listener;
    ArrayList<Player> teamBPlayers = new ArrayList<>();
    private String playerCount;
    private String matchId;
    /**
     * Team A player ids as strings, parsed in onCreate.
     */
    ArrayList<String> teamAPlayerIds = new ArrayList<>();
    ArrayList<String> filteredIds = new ArrayList<>();
    String selectedText = "";
    Player selectedPlayer = null;
    Player currentPlayer;
    ImageView playerImage;
    PlayerSelectAdapter playerAdapter;
    TextView teamBName;
    TextView txt_selected;
    TextView txt_clear_all;
    TextView nextBtn;
    ImageView btnGoBack;
    private Player teamBSelectedPlayer = null;
    TextView no_value;
    ProgressBar progress_bar;
    EditText cPlayerEdTxt;

    int step;

    LinearLayout destination_container;
    LinearLayout destination_container1;
    RecyclerView choosePlayerRecycler;
    HorizontalScrollView scrollView;
    Spinner choosePlayerSinner;
    boolean isTeamB = false;
    boolean isLoading = false;


    PlayerSpinnerAdapter teamSpinnerAdapter;

    /**
     * Asks the server for the team B already in match matchId; TeamBLoadCallback receives the
     * reply together with this fragment, view and ivFullDp.
     */
    void fetchTeamBPlayers(CircleImageView ivFullDp, View view) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "list-team-b-in-match", jsonObject.toString(), trackingTag, getActivity(), new TeamBLoadCallback(this, view, ivFullDp));
    }

    /**
     * Searches by name for the current userId; it clears the shown results and shows the progress
     * bar before the request, and SearchPlayersCallback gets loadingType to handle the reply.
     */
    void searchPlayers(String playerName, int pageIndex, int pageSize, String loadingType) {
        // Clearing and then notifying empties the visible list while the request runs.
        playerList.clear();


        playerAdapter.notifyDataSetChanged();
        setLoading(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("PLAYER_NAME", playerName);
            jsonObject.put("USER_ID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "create-match-team-list-new",
                jsonObject.toString(), trackingTag, getActivity(), new SearchPlayersCallback(this, loadingType));

    }

    /**
     * Static entry point to the private setLoading that takes the fragment explicitly; it needs
     * progress_bar bound, so it must not run before onCreateView.
     */
    static void showProgress(ReMatchChooseTeamBFragment fragment, boolean loading) { fragment.setLoading(loading); }

    /**
     * VISIBLE while loading and GONE otherwise, so the bar takes no space when idle.
     */
    private void setLoading(boolean loading) {
        progress_bar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the three strings under the keys onCreate reads back; param3 should be a JSON array
     * of integers such as "[12,7]", which onCreate turns into the teamAPlayerIds "12" and "7".
     */
    public static ReMatchChooseTeamBFragment newInstance(String playerCount, String matchId, String param3) {
        ReMatchChooseTeamBFragment fragment = new ReMatchChooseTeamBFragment();
        Bundle args = new Bundle();
        args.putString("PlayerCount", playerCount);
        args.putString("MatchId", matchId);
        args.putString("PlayerIdFromTeamA", param3);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Same flow as searchPlayers, but it posts to get-other-players with an empty USER_ID, and
     * TeamBPlayersCallback handles the reply with loadingType.
     */
    final void loadOtherPlayers(String getName, String loadingType) {


        setLoading(true);
        playerList.clear();
        playerAdapter.notifyDataSetChanged();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("PLAYER_NAME", getName);
            jsonObject.put("USER_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "get-other-players", jsonObject.toString(), trackingTag, getActivity(), new TeamBPlayersCallback(this, loadingType));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_match_choose_tean_b, container, false);

        // ButterKnife.bind creates ReMatchChooseTeamBFragment_ViewBinding, which fills every view
        // field used below, so nothing above this line may touch them.
        ButterKnife.bind(this, view);
        // The team spinner and the search box start disabled; nothing in this method enables them.
        choosePlayerSinner.setEnabled(false);
        choosePlayerSinner.setClickable(false);
        cPlayerEdTxt.setEnabled(false);
        cPlayerEdTxt.setClickable(false);
        sharedPreferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        scrollView.fullScroll(View.FOCUS_RIGHT);
        // Fresh lists are made here, before the adapter below captures playerList, so the adapter
        // and the request methods share one instance.
        playerIds = new ArrayList<>();
        playerList = new ArrayList<>();
        if (getArguments() != null) {
            // playerCount comes from onCreate, which runs before onCreateView; the player lists
            // are read only when it is non-null.
            if (playerCount != null) {
                playerCountValue = playerCount;
                // Unchecked casts: the arguments must hold an ArrayList<Player> under PLAYER_LIST
                // and under OWNPLAYERLIST, or nothing at all.
                playerListFromArgs = ((ArrayList<Player>) getArguments().getSerializable("PLAYER_LIST"));
                ownPlayers = ((ArrayList<Player>) getArguments().getSerializable("OWNPLAYERLIST"));


                // A missing list becomes empty; otherwise each player id is stored as a string,
                // e.g. id 42 becomes "42".
                if (Objects.equals(ownPlayers, null)) {
                    ownPlayers = new ArrayList<>();
                } else {
                    for (int i = 0; i < ownPlayers.size(); i++)
                        ownPlayerIds.add(String.valueOf(ownPlayers.get(i).getPlayerId()));
                }

                if (Objects.equals(playerListFromArgs, null)) {
                    playerListFromArgs = new ArrayList<>();
                } else {
                    for (int i = 0; i < playerListFromArgs.size(); i++) {
                        playerIds.add(String.valueOf(playerListFromArgs.get(i).getPlayerId()));
                    }
                }

            }


            // Clear-all is offered only when players were passed in.
            if (playerListFromArgs.size() > 0) {
                txt_clear_all.setVisibility(View.VISIBLE);
            }
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        choosePlayerRecycler.setLayoutManager(mLayoutManager);
        choosePlayerRecycler.setHorizontalScrollBarEnabled(true);

        // TeamPlayerClickListener receives the fragment and the root view for taps on a player
        // row.
        playerAdapter = new PlayerSelectAdapter(getActivity(), playerList, new TeamPlayerClickListener(this, view));
        choosePlayerRecycler.setItemAnimator(new DefaultItemAnimator());
        choosePlayerRecycler.setAdapter(playerAdapter);
        String yourTeamSpinner = AppHelper.getAppName(getContext());
        String opponentTeamSpinner = "Own team";

        // The order is fixed: position 0 holds the AppHelper.getAppName value and position 1 holds
        // "Own team". TeamBSpinnerListener receives positions in this order.
        spinnerItems.addAll(Arrays.asList(yourTeamSpinner, opponentTeamSpinner));

        teamSpinnerAdapter = new PlayerSpinnerAdapter(getActivity(), R.layout.row_spinner_choose_player, spinnerItems);
        teamSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // Tints the spinner background black with SRC_ATOP.
        choosePlayerSinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        choosePlayerSinner.setAdapter(teamSpinnerAdapter);

        choosePlayerSinner.setOnItemSelectedListener(new TeamBSpinnerListener(this));

        cPlayerEdTxt.addTextChangedListener(new ReMatchSearchWatcher(this));
        txt_clear_all.setOnClickListener(new ResetSelectionListener(this));

        nextBtn.setOnClickListener(new SubmitPlayersClickListener(this));

        btnGoBack.setOnClickListener(new BackClickListener(this));
        // Step starts at 1, and the first load runs with the empty playerName; this has to come
        // after playerAdapter is created because loadOtherPlayers calls notifyDataSetChanged on
        // it.
        step = 1;
        loadOtherPlayers(playerName, "");
        AppHelper.trackScreen(getActivity(), "ReMatch Choose TeamB Player");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RematchInteractionListener; any other context fails at attach
        // with a RuntimeException.
        if (context instanceof RematchInteractionListener) {
            listener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments written by newInstance; without arguments, playerCount and matchId
        // stay null and teamAPlayerIds stays empty.
        if (getArguments() != null) {
            playerCount = getArguments().getString("PlayerCount");
            matchId = getArguments().getString("MatchId");
            playerIdFromTeamA = getArguments().getString("PlayerIdFromTeamA");

            // team A player ids arrive as a JSON array of numbers
            if (playerIdFromTeamA != null) {
                JSONArray array;
                try {
                    array = new JSONArray(playerIdFromTeamA);
                    for (int i = 0; i < array.length(); i++) {
                        // getInt needs each entry to read as a number; otherwise a JSONException
                        // ends the loop and keeps the ids added before it.
                        teamAPlayerIds.add(String.valueOf(array.getInt(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
