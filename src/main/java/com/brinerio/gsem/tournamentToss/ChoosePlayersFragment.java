/*
 * Lets the user pick a striker, a non-striker or a bowler from a team's players. newInstance packs
 * the match id, the match team id, the role and the current striker and non-striker ids into
 * arguments, and onCreate unpacks them. onCreateView binds the layout, derives roleType and the
 * title from role, and attaches a ChoosePlayerAdapter over displayedPlayers. It then requests
 * match-score-details with ChoosePlayersLoadCallback. parseBatsmen and parseBowlers rebuild the
 * batsmen and bowlers lists from JSON arrays. handlePlayerClick refuses a batter who holds the
 * other batting slot and otherwise passes the card's values to the PlayerChosenListener.
 */
package com.brinerio.gsem.tournamentToss;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChoosePlayersFragment extends DialogFragment {

    RecyclerView batsmanRecyclerView;
    TextView btnNext;
    LinearLayout topLay;
    ProgressBar progressBar;

    TextView playerRole;

    int maxPlayers = 3;
    /**
     * The host sets this through setListener, and onDetach clears it; while it is null,
     * handlePlayerClick reports nothing.
     */
    ChoosePlayersFragment.PlayerChosenListener listener;

    /**
     * Keys shared by newInstance() and onCreate(); both sides must use the same ones.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private int matchId;
    private String matchTeamId;
    ChoosePlayerAdapter adapter;
    List<PlayerScoreCard> allPlayers;
    String role = "";
    /**
     * These id strings come from the arguments and are compared with ""+getRuns() of a card, both
     * here and in the adapter.
     */
    private String strikerId = "", nonStrikerId = "";
    /**
     * parseBatsmen sets strikerRuns; the value it holds when the adapter is built goes into the
     * adapter's requiredPlayers parameter.
     */
    int strikerRuns = 0, wicketCount = 0, overCount = 0, pendingCount = 0;
    boolean showAll = false;
    String requestTag = "SelectPlayerDialog";
    String roleType = "";
    String userId = "0";
    /**
     * Starts at 0; parseBatsmen compares each batsman's getRuns() with it to choose strikerRuns.
     */
    int selectedPlayerId = 0;
    /**
     * The adapter renders this same list object, so the rows shown are whatever this list holds.
     */
    ArrayList<PlayerScoreCard> displayedPlayers = new ArrayList<>();
    /**
     * Both lists are cleared at the start of each parse, so a parse replaces their contents rather
     * than adding to them.
     */
    ArrayList<PlayerScoreCard> batsmen = new ArrayList<>();
    ArrayList<PlayerScoreCard> bowlers = new ArrayList<>();

    public ChoosePlayersFragment() {
        // Required empty public constructor
    }

    public static ChoosePlayersFragment newInstance(int matchId, String matchTeamId, String role, String strikerId, String nonStrikerId) {
        ChoosePlayersFragment fragment = new ChoosePlayersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, matchId);
        args.putString(ARG_PARAM2, matchTeamId);
        args.putString(ARG_PARAM3, role);
        args.putString(ARG_PARAM4, strikerId);
        args.putString(ARG_PARAM5, nonStrikerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_players, container, false);
        ButterKnife.bind(this, view);

        // Reads USER_ID from shared preferences, or "0" when absent; it must be an integer because
        // Integer.parseInt below throws NumberFormatException otherwise.
        userId = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("USER_ID", "0");
        allPlayers = new ArrayList<>();
        // role must be non-null here; "striker" and "non-striker" map to batsman, and anything
        // else, including "", maps to bowler.
        if (role.equals("striker") || role.equals("non-striker")) {
            roleType = "batsman";
        } else {
            roleType = "bowler";
        }
        // A role other than the three known values leaves the title text from the layout.
        if (role.equals("striker")) {
            playerRole.setText("Choose Striker");
        }
        if (role.equals("non-striker")) {
            playerRole.setText("Choose Non-Striker");
        }
        if (role.equals("bowler")) {
            playerRole.setText("Choose Bowler");
        }
        // The arguments are positional: the parsed userId fills the adapter's int strikerId
        // parameter and strikerRuns fills its requiredPlayers parameter.
        adapter = new ChoosePlayerAdapter(getContext(), roleType, displayedPlayers, role, Integer.parseInt(userId), strikerRuns, showAll, strikerId, nonStrikerId, new ChoosePlayersPlayerClickListener(this));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        batsmanRecyclerView.setLayoutManager(linearLayoutManager2);
        batsmanRecyclerView.setItemAnimator(new DefaultItemAnimator());
        batsmanRecyclerView.setAdapter(adapter);
        // The request starts after the RecyclerView has its adapter, so the list exists when the
        // reply arrives.
        loadMatchDetails();
        AppHelper.trackScreen(getActivity(), "Choose Striker");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    void handlePlayerClick(PlayerScoreCard playerDetail) {
        // A null role throws here, and a role outside the three cases does nothing.
        switch (role) {
            case "striker":
                // Example: with role "striker", nonStrikerId "7" and a tapped card whose getRuns()
                // is 7, the user sees the toast and no callback runs; any other value reaches the
                // listener.
                if (!nonStrikerId.equals("" + playerDetail.getRuns())) {
                    if (listener != null) {
                        // Notify the active listener with the selected item
                        listener.onPlayerChosen(role, "" + playerDetail.getFours(),
                                playerDetail.getPlayerId(), playerDetail.getTeamName(), playerDetail.getRuns());
                        return;
                    }
                } else {
                    Toast.makeText(getContext(), "Can't select NonStriker as Striker", Toast.LENGTH_LONG).show();
                }
                // Reached after the toast or when the listener is null; in both cases the click
                // has no further effect.
                break;
            case "non-striker":
                if (!strikerId.equals("" + playerDetail.getRuns())) {
                    if (listener != null) {
                        // Notify the active listener with the selected item
                        listener.onPlayerChosen(role, "" + playerDetail.getFours(),
                                playerDetail.getPlayerId(), playerDetail.getTeamName(), playerDetail.getRuns());
                        return;
                    }
                } else {
                    Toast.makeText(getContext(), "Can't select Striker as NonStriker", Toast.LENGTH_LONG).show();
                }
                break;
            // Choosing a bowler has no slot check, so any tapped card is passed on when a listener
            // is set.
            case "bowler":
                if (listener != null) {
                    // Notify the active listener with the selected item
                    listener.onPlayerChosen(role, "" + playerDetail.getFours(),
                            playerDetail.getPlayerId(), playerDetail.getTeamName(), playerDetail.getRuns());
                    return;
                }
                break;
        }
    }

    public void setListener(ChoosePlayersFragment.PlayerChosenListener listener) {
        this.listener = listener;
    }

    void showProgress(boolean show) {
        // Exceptions, such as progressBar being null before binding, are swallowed.
        try {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing string keys give null, and the id strings and role are later used with equals,
        // so newInstance must be given non-null values.
        if (getArguments() != null) {
            matchId = getArguments().getInt(ARG_PARAM1);
            matchTeamId = getArguments().getString(ARG_PARAM2);
            role = getArguments().getString(ARG_PARAM3);
            strikerId = getArguments().getString(ARG_PARAM4);
            nonStrikerId = getArguments().getString(ARG_PARAM5);
        }
    }

    void onBackPressed() {
        dismiss();
    }

    private void loadMatchDetails() {
        // The progress bar is shown before the request goes out; the request sends the same three
        // keys as ChooseMatchPlayersFragment's request.
        showProgress(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
            jsonObject.put("MATCH_TEAM_ID", matchTeamId);
        } catch (Exception ex) {
        }
        // ChoosePlayersLoadCallback receives this fragment and handles the reply.
        AppHelper.callApi("MatchScore", "match-score-details", jsonObject.toString(),
                requestTag, getContext(), new ChoosePlayersLoadCallback(this));
    }

    void parseBatsmen(JSONArray jsonArray) throws Exception {
        try {
            batsmen.clear();

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                PlayerScoreCard batsman = new PlayerScoreCard();
                // These five keys are required: a missing one makes getInt or getString throw
                // JSONException, and the catch rethrows it as a plain Exception; batsmen keeps the
                // entries parsed before the failure.
                batsman.setPlayerId(jsonObject1.getInt("PLAYER_ID"));
                batsman.setUserId(jsonObject1.getInt("USER_ID"));
                batsman.setMatchTeamPlayerId(jsonObject1.getInt("MATCH_TEAM_PLAYER_ID"));
                batsman.setFullName(jsonObject1.getString("FULL_NAME"));
                batsman.setImageUrl(jsonObject1.getString("IMAGE_URL"));
                // STRIKER is optional; a value of 1 means true and any other integer means false.
                if (jsonObject1.has("STRIKER"))
                    batsman.setStriker(jsonObject1.getInt("STRIKER") == 1);
                // RUNS is required here and read as a string, so "12" becomes 12; a non-numeric
                // value throws NumberFormatException, which is rethrown the same way.
                batsman.setFours(Integer.valueOf(jsonObject1.getString("RUNS")));
                if (jsonObject1.has("OUT_TEXT"))
                    batsman.setOutText(jsonObject1.getString("OUT_TEXT"));
                if (jsonObject1.has("BALLS"))
                    batsman.setSixes(Integer.valueOf(jsonObject1.getString("BALLS")));
                if (jsonObject1.has("STRIKE_RATE"))
                    batsman.setAverage(Float.valueOf(jsonObject1.getString("STRIKE_RATE")));

                batsman.setBatsman(true);
                batsmen.add(batsman);
                // strikerRuns takes the getFours() of the batsman whose getRuns() equals
                // selectedPlayerId; when several match, the last one wins.
                if (batsman.getRuns() == selectedPlayerId) {
                    strikerRuns = batsman.getFours();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The rethrown Exception keeps only the message, not the original type or cause.
            throw new Exception(ex.getMessage());
        }
    }

    void parseBowlers(JSONArray jsonArray) throws Exception {
        try {
            bowlers.clear();
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                PlayerScoreCard bowler = new PlayerScoreCard();
                bowler.setPlayerId(jsonObject1.getInt("PLAYER_ID"));
                bowler.setUserId(jsonObject1.getInt("USER_ID"));
                bowler.setMatchTeamPlayerId(jsonObject1.getInt("MATCH_TEAM_PLAYER_ID"));
                bowler.setFullName(jsonObject1.getString("FULL_NAME"));
                bowler.setImageUrl(jsonObject1.getString("IMAGE_URL"));
                // Unlike in parseBatsmen, RUNS is optional for bowlers; only the first five keys
                // are required.
                if (jsonObject1.has("ECONOMY"))
                    bowler.setEconomy(Float.valueOf(jsonObject1.getString("ECONOMY")));
                if (jsonObject1.has("OVERS"))
                    bowler.setOvers(jsonObject1.getString("OVERS"));

                if (jsonObject1.has("RUNS"))
                    bowler.setFours(Integer.valueOf(jsonObject1.getString("RUNS")));

                if (jsonObject1.has("WICKETS"))
                    bowler.setMaidens(Integer.valueOf(jsonObject1.getString("WICKETS")));
                if (jsonObject1.has("BALLS"))
                    bowler.setSixes(Integer.valueOf(jsonObject1.getString("BALLS")));
                bowler.setBatsman(false);
                bowlers.add(bowler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * handlePlayerClick fills fours with getFours() as text, name with getPlayerId(), teamName
     * with getTeamName() and playerId with getRuns().
     */
    public interface PlayerChosenListener {
        void onPlayerChosen(String role, String fours, String name, String teamName, int playerId);
    }
}
