/*
 * Lets the user pick the non-striking batsman from a horizontal list and registers that batsman
 * with the server. onCreate takes the match id and match team id from the arguments. onCreateView
 * reads the current player ids from the listener's MatchModel, builds the adapter over the batsmen
 * list and requests match score details, sending the response to NonStrikerTeamsCallback.
 * parseBatsmen and parseBowlers refill their lists from JSON rows, and onPlayerSelected updates
 * batsmanId. nextClicked sends create-batsman with STRIKER "0", and back asks the listener to
 * remove stage 4.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchModel;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseNonStrikerFragment extends InteractionFragment implements TournamentPlayerAdapter.PlayerSelectionListener {
    /**
     * Stage number passed to onItemRemoved when the user goes back.
     */
    int previousStageId = 4;
    RecyclerView batsmanRecyclerView;
    LinearLayout scorePlayersProgress;
    LinearLayout topLay;
    List<PlayerScoreCard> bowlerList;
    TournamentPlayerAdapter playerAdapter;
    int strikerId = 0;
    /**
     * Holds the non-striker id. It is loaded from the match model in onCreateView, replaced on
     * selection, and sent as BATSMAN.
     */
    int batsmanId = 0;
    int bowlerId = 0;
    boolean multiSelect = false;
    String dialogTag = "SelectPlayerDialog";
    int selectedPlayerId;
    String userId = "0";
    ArrayList<PlayerScoreCard> batsmen = new ArrayList<PlayerScoreCard>();
    ArrayList<PlayerScoreCard> bowlers = new ArrayList<PlayerScoreCard>();

    private int matchId;
    private String matchTeamId;

    public ChooseNonStrikerFragment() {
        // Required empty public constructor
    }

    public static ChooseNonStrikerFragment newInstance(int param1, String param2) {
        ChooseNonStrikerFragment fragment = new ChooseNonStrikerFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onBackPressed does nothing. nextClicked does not consult the listener.
        listener = null;
    }

    /**
     * PLAYER_ID, USER_ID, MATCH_TEAM_PLAYER_ID, FULL_NAME and IMAGE_URL are required. The score
     * fields are read only when present. Any failure is rethrown as a plain Exception with the
     * original message, possibly after some rows were already added.
     */
    void parseBatsmen(JSONArray rows) throws Exception {
        try{
            // Clearing the same list object keeps the reference handed to the adapter pointing at
            // the refreshed rows.
            batsmen.clear();
            for(int i = 0; i < rows.length(); i++) {
                JSONObject obj = rows.getJSONObject(i);
                PlayerScoreCard b = new PlayerScoreCard();

                b.setPlayerId(obj.getInt("PLAYER_ID"));
                b.setUserId(obj.getInt("USER_ID"));
                b.setMatchTeamPlayerId(obj.getInt("MATCH_TEAM_PLAYER_ID"));
                b.setFullName(obj.getString("FULL_NAME"));
                b.setImageUrl(obj.getString("IMAGE_URL"));
                if(obj.has("STRIKER")){
                    // STRIKER is an int flag. Only 1 marks the striker, and any other value means
                    // not striking.
                    b.setStriker(obj.getInt("STRIKER") == 1);
                }
                if(obj.has("RUNS")){
                    // For batsman rows, fours holds runs, sixes holds balls and average holds
                    // strike rate. For example, RUNS "30", BALLS "20" and STRIKE_RATE "150.0" give
                    // fours 30, sixes 20 and average 150.0.
                    b.setFours(Integer.valueOf(obj.getString("RUNS")));
                }
                if(obj.has("OUT_TEXT")){
                    b.setOutText(obj.getString("OUT_TEXT"));
                }
                if(obj.has("BALLS")){
                    b.setSixes(Integer.valueOf(obj.getString("BALLS")));
                }
                if(obj.has("STRIKE_RATE")){
                    b.setAverage(Float.valueOf(obj.getString("STRIKE_RATE")));
                }
                b.setBatsman(true);
                batsmen.add(b);
            }
        } catch (Exception e){
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Every key is required here, including ECONOMY, so a row missing any of them fails the whole
     * parse. Runs, wickets and balls go into fours, maidens and sixes.
     */
    void parseBowlers(JSONArray rows) throws Exception {
        try{
            bowlers.clear();
            for(int i = 0; i < rows.length(); i++) {
                JSONObject obj = rows.getJSONObject(i);
                PlayerScoreCard b = new PlayerScoreCard();

                b.setPlayerId(obj.getInt("PLAYER_ID"));
                b.setUserId(obj.getInt("USER_ID"));
                b.setMatchTeamPlayerId(obj.getInt("MATCH_TEAM_PLAYER_ID"));
                b.setFullName(obj.getString("FULL_NAME"));
                b.setImageUrl(obj.getString("IMAGE_URL"));
                b.setEconomy(Float.valueOf(obj.getString("ECONOMY")));
                b.setOvers(obj.getString("OVERS"));
                b.setFours(Integer.valueOf(obj.getString("RUNS")));
                b.setMaidens(Integer.valueOf(obj.getString("WICKETS")));
                b.setSixes(Integer.valueOf(obj.getString("BALLS")));
                b.setBatsman(false);
                bowlers.add(b);
            }
        } catch (Exception e){
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * STRIKER is always sent as "0", marking this batsman as the non-striker. Every value goes out
     * as a quoted string built by concatenation, and NonStrikerSubmitCallback receives the
     * response.
     */
    void createBatsman(){
        String url = AppHelper.baseUrl;
        String cc = "MatchScore";
        String op = "create-batsman";
        String params = "{";
        params += "\"DEVICE_KEY\":\""+ (AppHelper.getDeviceKey(getContext().getApplicationContext())) +"\",";
        params += "\"MATCH_ID\":\""+matchId+"\",";
        params += "\"STRIKER\":\"0\",";
        params += "\"BATSMAN\":\""+batsmanId+"\"";
        params += "}";

        NonStrikerSubmitCallback callback = new NonStrikerSubmitCallback(this);

        AppHelper.callApi(cc, op, params, dialogTag, getContext(), callback);

    }

    /**
     * If a put throws, the exception is ignored, and that key and any later ones are left out of
     * the request body.
     */
    private void loadMatchDetails(){
        JSONObject credobj = new JSONObject();
        try{
            credobj.put("DEVICE_KEY", (AppHelper.getDeviceKey(getContext())));
            credobj.put("MATCH_ID", matchId);
            credobj.put("MATCH_TEAM_ID", matchTeamId);
        } catch (Exception e){}
        String cc = "MatchScore";
        String op = "match-score-details";
        String params = credobj.toString();
        NonStrikerTeamsCallback callback = new NonStrikerTeamsCallback(this);
        AppHelper.callApi(cc, op, params, dialogTag, getContext(), callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tourn_match_nonstriker, container, false);
        ButterKnife.bind(this, view);

        SharedPreferences sp = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = sp.getString("USER_ID", "0");

        bowlerList = new ArrayList<PlayerScoreCard>();

        // Needs the listener to be set and the model's ids to be numeric strings, otherwise
        // Integer.parseInt throws NumberFormatException.
        MatchModel model = listener.getMatch();
        strikerId =  Integer.parseInt(model.getStrikerId());
        // Because this starts from the model's existing non-striker, Next can proceed without a
        // new selection when one is already set.
        batsmanId = Integer.parseInt(model.getNonStrikerId());
        bowlerId =  Integer.parseInt(model.getBowlerId());

        // The adapter gets the batsmen list, the "non-striker" type, and the current striker and
        // non-striker ids.
        playerAdapter = new TournamentPlayerAdapter(getContext(), batsmen, "non-striker", Integer.parseInt(userId),
                selectedPlayerId, multiSelect, strikerId, batsmanId);
        playerAdapter.setListener(this);

        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        batsmanRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        batsmanRecyclerView.setItemAnimator(new DefaultItemAnimator());
        batsmanRecyclerView.setAdapter(playerAdapter);

        loadMatchDetails();


        AppHelper.trackScreen(getActivity(), "Choose Non Striker");
        return view;
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard player, String playerType) {
        // batsmanId becomes the selected player's getFours value, which createBatsman sends as
        // BATSMAN.
        batsmanId = player.getFours();
    }

    @Override public void onSelectionReset() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getInt("param1");
            matchTeamId = getArguments().getString("param2");
        }
    }

    void nextClicked() {
        // An id of 0 returns silently, with no toast and no request.
        if(batsmanId == 0){
            return;
        }
        // The progress view is shown before the request starts, and nothing in this class hides it
        // again.
        scorePlayersProgress.setVisibility(View.VISIBLE);
        createBatsman();
    }

    void onBackPressed(){
        if(listener != null){
            listener.onItemRemoved(previousStageId);
        }
    }
}
