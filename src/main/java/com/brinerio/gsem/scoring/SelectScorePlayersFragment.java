package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user choose the striker, non-striker, bowler or scorer of a match.
 */
public class SelectScorePlayersFragment extends Fragment implements MatchScorePlayerAdapter.PlayerSelectionListener {
    /**
     * These view fields are filled by SelectScorePlayersFragment_ViewBinding and are null again
     * after its unbind().
     */
    RecyclerView batsmanRecyclerView;
    TextView pageTitle;
    TextView btnNext;
    TextView btnDeclare;
    LinearLayout scorePlayersProgress;
    LinearLayout topLay;
    int matchId;
    List<PlayerScoreCard> batsmen;
    SelectScorePlayersFragment.LiveScoreDialogInterface dialogListener;
    /**
     * Starts empty so the title switch and the adapter get a non-null state when getArguments() is null.
     */
    private String currentMatchState = "";
    PlayersSelectedListener playersListener;
    int scorerId = 0;
    /**
     * Starts at -1 and is handed to the adapter as is.
     */
    int selectedPlayerId = -1;

    int strikerId = 0;
    int nonStrikerId = 0;

    boolean matchFlow=false;

    /**
     * Kept as text: only the exact, case-sensitive value "true" shows the declare button.
     */
    String canDeclare="false";

    public SelectScorePlayersFragment() {
        // Required empty public constructor
    }

    /**
     * This tag is passed to every AppHelper.callApi call from this fragment.
     */
    String dialogTag="SelectPlayerDialog";

    /**
     * Executed when the declare button is clicked. Makes the 'match-declare'
     * API call; the response is handled by DeclareMatchResponseHandler.
     */
    final void declareMatch() {
        // MATCH_ID is sent as a string here, while sendPlayerUpdate sends it as an int. Exceptions
        // while filling the object are ignored, so the request still goes out with whatever keys
        // were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", String.valueOf(matchId));
        } catch (Exception e) {
        }
        String apiName = "match-declare";
        String requestJSON = "" + jsonObject;
        String moduleName="MatchScore";
        AppHelper.callApi(moduleName, apiName, requestJSON, dialogTag, getContext(),
                new DeclareMatchResponseHandler(this, apiName));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.brinerio.dya.R.layout.fragment_score_players, container,
                false);
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        // Stays an empty list when getArguments() is null.
        batsmen = new ArrayList<PlayerScoreCard>();
        // Must run before dialogListener.setMatchState below. It throws ClassCastException if getParentFragment()
        // does not implement LiveScoreDialogInterface.
        attachDialogListener(getParentFragment());
        if (getArguments() != null) {
            batsmen = getArguments().getParcelableArrayList(
                    "batsManDetails");
            currentMatchState = getArguments().getString(
                    "currentMatchState");
            matchId = getArguments().getInt("matchId");
            // An absent scorer, striker or non-striker falls back to 0, match_flow to false and
            // canDeclare to "false".
            scorerId = getArguments().getInt("scorerId", 0);
            matchFlow=getArguments().getBoolean("match_flow",false);
            canDeclare=getArguments().getString("canDeclare","false");
            strikerId=getArguments().getInt("Striker",0);
            nonStrikerId=getArguments().getInt("NonStriker",0);
        }
        if(canDeclare.equals("true")) {
            btnDeclare.setVisibility(View.VISIBLE);
        }
        else{
            btnDeclare.setVisibility(View.GONE);
        }

        this.dialogListener.setMatchState(currentMatchState);
        // Any other state, such as the empty default, leaves the page title as laid out.
        switch (currentMatchState) {
            case "striker":
                pageTitle.setText("Choose striker");
                break;
            case "non-striker":
                pageTitle.setText("Choose non striker");
                break;
            case "bowler":
                pageTitle.setText("Choose bowler");
                break;
            case "change-scorer":
                pageTitle.setText("Choose scorer");
                break;
        }
        MatchScorePlayerAdapter playerAdapter = new MatchScorePlayerAdapter(getContext(), batsmen, currentMatchState,
                scorerId, selectedPlayerId,matchFlow,strikerId,nonStrikerId);
        playerAdapter.setSelectionListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        batsmanRecyclerView.setLayoutManager(llm);
        batsmanRecyclerView.setItemAnimator(new DefaultItemAnimator());
        batsmanRecyclerView.setAdapter(playerAdapter);
        playerAdapter.notifyDataSetChanged();

        btnDeclare.setOnClickListener(new DeclareMatchClickListener(this));
        AppHelper.trackScreen(getActivity(), "Select Score Players");
        return view;
    }

    /**
     * Called when the fragment is attached; the context must implement
     * PlayersSelectedListener.
     *
     * @param context reference of context
     */
    @Override
    public void onAttach(Context context) {
        // If the context does not implement PlayersSelectedListener, attaching fails with a
        // RuntimeException instead of leaving playersListener null.
        super.onAttach(context);
        if (context instanceof SelectScorePlayersFragment.PlayersSelectedListener) {
            playersListener = (SelectScorePlayersFragment.PlayersSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPlayersSelected");
        }

    }

    /**
     * Called by the adapter when a player is selected; a click on the next
     * button then sends the selection.
     *
     * @param playerScoreCard details of the player
     * @param matchState      current match state on service call
     */
    @Override
    public void onPlayerSelected(PlayerScoreCard playerScoreCard,
                                 String matchState) {
        // Each selection replaces the next button's listener, so only the latest selection is
        // sent. Until a player is picked, this class sets no handler on the button.
        btnNext.setOnClickListener(v -> {
            // The progress view is shown before the request starts.
            scorePlayersProgress.setVisibility(View.VISIBLE);
            sendPlayerUpdate(playerScoreCard, matchState);
        });
    }


    /**
     * Sends the selected player for the current match state to the server;
     * the response is handled by ScorePlayersResponseHandler.
     *
     * @param playerScoreCard details of the player
     * @param matchState      current match state on service call
     */
    void sendPlayerUpdate(PlayerScoreCard playerScoreCard, String matchState) {
        JSONObject jsonObject = new JSONObject();
        // This default is overwritten by every branch of the switch below.
        String apiName = "create-batsman";
        String requestJSON;
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getContext().getApplicationContext()));
            jsonObject.put("MATCH_ID", matchId);
            String matchFlow=matchState;
            switch (matchFlow){
                case "striker":
                    // The status is compared ignoring case. A "RETIRED HURT" batsman comes back
                    // through update-retired-hurt-batsman, keyed by MATCH_BATTING_ID, instead of
                    // being created again. STRIKER 1 marks the striker and 0 the non-striker.
                    if(playerScoreCard.getBattingStatus().equalsIgnoreCase("RETIRED HURT")){
                        apiName="update-retired-hurt-batsman";
                        jsonObject.put("STRIKER",1);
                        jsonObject.put("MATCH_BATTING_ID",String.valueOf(playerScoreCard.getScore()));
                    }
                    else{
                        jsonObject.put("STRIKER",1);
                        jsonObject.put("BATSMAN",String.valueOf(playerScoreCard.getRuns()));
                        apiName="create-batsman";
                    }
                    break;
                case "non-striker":
                    if(playerScoreCard.getBattingStatus().equalsIgnoreCase("RETIRED HURT")){
                        apiName="update-retired-hurt-batsman";
                        jsonObject.put("STRIKER",0);
                        jsonObject.put("MATCH_BATTING_ID",String.valueOf(playerScoreCard.getScore()));
                    }
                    else {
                        jsonObject.put("STRIKER", 0);
                        jsonObject.put("BATSMAN", String.valueOf(playerScoreCard.getRuns()));
                        apiName="create-batsman";
                    }
                    break;
                case "change-scorer":
                    apiName="change-scorer";
                    jsonObject.put("SCORER",String.valueOf(playerScoreCard.getBalls()));
                    break;
                default:
                    // any other state selects the bowler
                    apiName="create-bowler";
                    jsonObject.put("BOWLER",String.valueOf(playerScoreCard.getRuns()));
                    break;
            }
            requestJSON = jsonObject.toString();
        } catch (JSONException e) {
            // On a JSONException the body becomes an empty string, but the call below is still
            // made with the apiName reached so far.
            e.printStackTrace();
            requestJSON = "";
        }
        String moduleName="MatchScore";

        // matchState and the selected card go to the handler, so it acts on the same selection
        // that was sent.
        AppHelper.callApi(moduleName,apiName, requestJSON,dialogTag, getContext(), new ScorePlayersResponseHandler(this,matchState,playerScoreCard));
    }

    /**
     * Stores the given fragment as the dialog listener; it must implement
     * LiveScoreDialogInterface.
     */
    public void attachDialogListener(Fragment scoringFragmentClone) {
        try {
            dialogListener = (SelectScorePlayersFragment.LiveScoreDialogInterface) scoringFragmentClone;
        } catch (ClassCastException e) {
            // A failed cast is rethrown with a message naming the object that lacks the interface.
            throw new ClassCastException(scoringFragmentClone.toString() + " must implement LiveScoreDialogInterface");
        }
    }

    /**
     * Notifies the dialog listener with the current match state.
     */
    @Override
    public void onSelectionReset() {
        // Nothing happens if no dialog listener is set.
        if (dialogListener != null) {
            dialogListener.onDialogClosed(currentMatchState);
        }
    }

    /**
     * Callbacks to the fragment hosting the player selection.
     */
    public interface LiveScoreDialogInterface {
        void onPlayerChanged(String playerMatchState, int position, int runs);

        /**
         * Invoked when the player selection is reset.
         *
         * @param playerMatchState current match state
         */
        void onDialogClosed(String playerMatchState);

        /**
         * Invoked with the current match state when the view is created.
         *
         * @param playerMatchState current match state
         */
        void setMatchState(String playerMatchState);
    }

    /**
     * Implemented by the context this fragment is attached to.
     */
    public interface PlayersSelectedListener {

        void onPlayersSelected(String value, int position);
    }

}
