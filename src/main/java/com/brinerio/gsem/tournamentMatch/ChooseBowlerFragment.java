/*
 * Lets the user pick the bowler for a tournament match from a horizontal list and registers that
 * choice with the server. onCreate takes the match id and match team id from the arguments.
 * onCreateView reads the current striker, non-striker and bowler ids from the listener's
 * MatchModel, builds the adapter over the bowlers list and requests match score details.
 * parseBowlers refills that same list from JSON rows, and onPlayerSelected updates bowlerId.
 * nextClicked sends create-bowler with a BowlerRequestCallback, and back asks the listener to
 * remove stage 5.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchModel;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseBowlerFragment extends InteractionFragment implements TournamentPlayerAdapter.PlayerSelectionListener {
    /**
     * Stage number passed to onItemRemoved when the user goes back.
     */
    int previousStageId = 5;
    RecyclerView bowlerRecycler;
    LinearLayout scorePlayersProgress;
    LinearLayout topLay;
    List<PlayerScoreCard> bowlerList;
    TournamentPlayerAdapter playerAdapter;
    /**
     * The ids start at 0, which nextClicked treats as no bowler chosen. onCreateView overwrites
     * them from the match model.
     */
    int strikerId = 0;
    int batsmanId = 0;
    int bowlerId = 0;
    boolean multiSelect = false;
    String dialogTag = "SelectPlayerDialog";
    int selectedPlayerId;
    /**
     * Read from shared preferences as a string, and parsed to int only when the adapter is built.
     */
    String userId = "0";
    ArrayList<PlayerScoreCard> batsmen = new ArrayList<PlayerScoreCard>();
    ArrayList<PlayerScoreCard> bowlers = new ArrayList<PlayerScoreCard>();

    private int matchId;
    private String matchTeamId;

    public ChooseBowlerFragment() {
        // Required empty public constructor
    }

    public static ChooseBowlerFragment newInstance(int param1, String param2) {
        ChooseBowlerFragment fragment = new ChooseBowlerFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * PLAYER_ID, USER_ID, MATCH_TEAM_PLAYER_ID and ECONOMY are optional. FULL_NAME, IMAGE_URL,
     * OVERS, RUNS, WICKETS and BALLS are required, and a missing key or a non-numeric number
     * string aborts the whole parse. Any failure is rethrown as a plain Exception carrying only
     * the message, and the list may already be partly filled.
     */
    void parseBowlers(JSONArray rows) throws Exception {
        try{
            // Clearing the same list object, rather than assigning a new one, keeps the reference
            // handed to the adapter pointing at the current rows.
            bowlers.clear();
            for(int i = 0; i < rows.length(); i++) {
                JSONObject obj = rows.getJSONObject(i);
                PlayerScoreCard b = new PlayerScoreCard();

                if(obj.has("PLAYER_ID")){
                    b.setPlayerId(obj.getInt("PLAYER_ID"));
                }
                if(obj.has("USER_ID")){
                    b.setUserId(obj.getInt("USER_ID"));
                }
                if(obj.has("MATCH_TEAM_PLAYER_ID")){
                    b.setMatchTeamPlayerId(obj.getInt("MATCH_TEAM_PLAYER_ID"));
                }
                b.setFullName(obj.getString("FULL_NAME"));
                b.setImageUrl(obj.getString("IMAGE_URL"));
                if(obj.has("ECONOMY")){
                    b.setEconomy(Float.valueOf(obj.getString("ECONOMY")));
                }
                b.setOvers(obj.getString("OVERS"));
                // For bowler rows, the fours, maidens and sixes setters hold runs, wickets and
                // balls. For example, RUNS "24", WICKETS "2" and BALLS "18" give fours 24, maidens
                // 2 and sixes 18.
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
     * The body is built by string concatenation, so every value is sent as a quoted string. For
     * example, matchId 7 and bowlerId 12 give "MATCH_ID":"7" and "BOWLER":"12".
     */
    void createBowler(){
        String cc = "MatchScore";
        String op = "create-bowler";
        String params = "{";
        params += "\"DEVICE_KEY\":\""+ (AppHelper.getDeviceKey(getContext().getApplicationContext())) +"\",";
        params += "\"MATCH_ID\":\""+matchId+"\",";
        params += "\"BOWLER\":\""+bowlerId+"\"";
        params += "}";

        BowlerRequestCallback callback = new BowlerRequestCallback(this);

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
        // The response goes to ChooseBowlerTeamCallback, which is given this fragment.
        ChooseBowlerTeamCallback callback = new ChooseBowlerTeamCallback(this);
        AppHelper.callApi(cc, op, params, dialogTag, getContext(), callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tourn_match_bowler, container, false);
        ButterKnife.bind(this, view);

        // The logged-in user id defaults to "0" when it is absent from preferences.
        SharedPreferences sp = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = sp.getString("USER_ID", "0");

        bowlerList = new ArrayList<PlayerScoreCard>();

        // Needs the listener to be set and the model's ids to be numeric strings, otherwise
        // Integer.parseInt throws NumberFormatException.
        MatchModel model = listener.getMatch();
        strikerId =  Integer.parseInt(model.getStrikerId());
        batsmanId = Integer.parseInt(model.getNonStrikerId());
        bowlerId =  Integer.parseInt(model.getBowlerId());

        // The adapter is built over the bowlers list that parseBowlers fills. It also gets the
        // current striker and non-striker ids and the "bowler" type.
        playerAdapter = new TournamentPlayerAdapter(getContext(), bowlers, "bowler", Integer.parseInt(userId),
                selectedPlayerId, multiSelect, strikerId, batsmanId);
        playerAdapter.setListener(this);

        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bowlerRecycler.setLayoutManager(horizontalLayoutManagaer);
        bowlerRecycler.setItemAnimator(new DefaultItemAnimator());
        bowlerRecycler.setAdapter(playerAdapter);

        loadMatchDetails();


        AppHelper.trackScreen(getActivity(), "Choose Bowler");
        return view;
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard player, String playerType) {
        // bowlerId becomes the selected player's getFours value, which createBowler later sends as
        // BOWLER.
        bowlerId = player.getFours();
    }

    /**
     * Resetting a selection leaves bowlerId unchanged.
     */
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
        // If bowlerId is still 0, meaning neither the match model nor a selection supplied one, a
        // toast is shown and no request is sent.
        if(bowlerId == 0){
            Toast.makeText(getContext(), "Choose Bowler ", Toast.LENGTH_SHORT).show();
            return;
        }
        if(listener != null){
            // The progress view is shown before the request starts, and nothing in this class
            // hides it again.
            scorePlayersProgress.setVisibility(View.VISIBLE);
            createBowler();
        }
    }

    void onBackPressed(){
        if(listener != null){
            listener.onItemRemoved(previousStageId);
        }
    }
}
