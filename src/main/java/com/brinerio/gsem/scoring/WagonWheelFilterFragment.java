/*
 * Shows a wagon wheel filter panel where the user picks both teams, a single team, or a set of
 * players, and reports that choice to the host activity. onAttach requires the host to implement
 * OnFilterInteractionListener. onCreate reads the match id from the arguments. onCreateView binds
 * the views, sets up the player list and the button handlers, then requests the match players
 * through AppHelper.callApi with a MatchDetailsCallback. The flags isTeamSelected,
 * isBothTeamsSelected and isPlayersFiltered record which filter kind is active, and clickApply
 * reads them to choose what to send. togglePlayer keeps each Player's selected flag and the
 * selectedPlayers list in step.
 */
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for filtering the wagon wheel by match, team or players.
 * Activities that contain this fragment must implement the
 * {@link WagonWheelFilterFragment.OnFilterInteractionListener} interface
 * to handle interaction events.
 */
public class WagonWheelFilterFragment extends Fragment {
    /**
     * Fragment initialization parameters
     */
    private static final String ARG_PARAM1 = "match_id";
    /**
     * newInstance stores its second argument under this key, but onCreate reads only the match_id
     * entry.
     */
    private static final String ARG_PARAM2 = "param2";

    private OnFilterInteractionListener listener;

    FrameLayout backButton;
    FrameLayout resetButton;
    FrameLayout applyButton;
    FrameLayout bothTeam;
    FrameLayout teamA;
    FrameLayout teamB;
    FrameLayout showHidePlayerList;
    LinearLayout filterTeamLayout;
    LinearLayout mainLayout;
    ProgressBar progressBar;
    ImageView bothTeamSelect;
    ImageView teamASelect;
    ImageView teamBSelect;
    ImageView teamListArrow;
    TextView teamAName;
    TextView teamBName;
    RecyclerView recyclerViewPlayersList;

    /**
     * Stays empty when the fragment has no arguments. It is sent as MATCH_ID when loading players
     * and is the filter value for the "match" filter.
     */
    private String matchId="";

    ArrayList<Player> players = new ArrayList<>();
    /**
     * Holds Player objects in the order they were selected. clickApply builds the player filter
     * from this list in that order.
     */
    ArrayList<Player> selectedPlayers = new ArrayList<>();//to store selected players
    SelectedPlayersAdapter playerAdapter;//adapter for display/hide players list
    /**
     * Passed to AppHelper.callApi together with the player list request.
     */
    private String cacheKey = "matchTeamDetail";

    /**
     * True while the player list is hidden (the starting state), so the next tap on
     * showHidePlayerList reveals it.
     */
    private Boolean isPlayerListExpanded = true;
    boolean isTeamSelected = false;
    boolean isPlayersFiltered = false;
    boolean isBothTeamsSelected = false;

    /**
     * Copied from teamAFilterValue or teamBFilterValue when a team row is tapped. clickApply sends
     * it with type "team".
     */
    private String selectedTeamFilter="";

    /**
     * Both start empty. A team tap made before these are filled gives clickApply an empty team
     * filter value.
     */
    String teamAFilterValue="";
    String teamBFilterValue="";


    Animation slideUpAnimation;
    Animation slideDownAnimation;

    public WagonWheelFilterFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WagonWheelFilterFragment.
     */
    public static WagonWheelFilterFragment newInstance(String param1, String param2) {
        // param1 is stored under "match_id", which is the only argument onCreate reads back.
        WagonWheelFilterFragment fragment = new WagonWheelFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wagon_wheel_filter, container, false);
        ButterKnife.bind(this, view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Vertical, non-reversed list of players.
        recyclerViewPlayersList.setLayoutManager(mLayoutManager);
        recyclerViewPlayersList.setItemAnimator(new DefaultItemAnimator());
        // The main content is hidden and the progress bar shown while the player request made at
        // the end of this method is pending.
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerViewPlayersList.setVisibility(View.GONE);

        slideUpAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.slide_up);
        slideDownAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.slide_down);

        // The adapter receives the same players list instance, so changes made by clickSelections
        // and togglePlayer appear after notifyDataSetChanged.
        playerAdapter = new SelectedPlayersAdapter(getContext(), players,new WagonWheelFilterHandler(this));
        recyclerViewPlayersList.setAdapter(playerAdapter);

        showHidePlayerList.setOnClickListener(view1 -> {
            // When the list is hidden: show it, flip the arrow up and slide the team layout down.
            // The else branch reverses each of these steps.
            if (isPlayerListExpanded){
                teamListArrow.setImageResource(R.drawable.up_arrow_for_spinner);
                isPlayerListExpanded=false;
                recyclerViewPlayersList.setVisibility(View.VISIBLE);
                filterTeamLayout.setAnimation(slideDownAnimation);
            }else{
                teamListArrow.setImageResource(R.drawable.down_arrow_for_spinner);
                isPlayerListExpanded=true;
                filterTeamLayout.setAnimation(slideUpAnimation);
                recyclerViewPlayersList.setVisibility(View.GONE);
            }
        });

        // Reset returns to the no-filter state: no player selected, all three flags false, and
        // every tick icon grey.
        resetButton.setOnClickListener(view1 -> {
            clearSelections();
            isTeamSelected=false;
            isBothTeamsSelected=false;
            isPlayersFiltered=false;
            resetTeamIcons();
            resetBothTeamIcon();
        });

        // Choosing both teams clears any player selection and team tick. It then sets
        // isBothTeamsSelected as the only active flag.
        bothTeam.setOnClickListener(view1 -> {
            resetTeamIcons();
            if (isPlayersFiltered){
                clearSelections();
            }
            if (isTeamSelected){
                resetTeamIcons();
            }
            isBothTeamsSelected=true;
            isPlayersFiltered=false;
            isTeamSelected=false;
            bothTeamSelect.setImageResource(R.drawable.check_red);

        });

        // Choosing team A greys both team ticks, drops player selections and the both-teams tick,
        // and records team A's filter value. isTeamSelected becomes the only active flag. The team
        // B handler below mirrors this.
        teamA.setOnClickListener(view1 -> {
            resetTeamIcons();
            if (isPlayersFiltered){
                clearSelections();
            }
            if (isBothTeamsSelected){
                resetBothTeamIcon();
            }
            selectedTeamFilter=teamAFilterValue;
            isTeamSelected=true;
            isPlayersFiltered=false;
            isBothTeamsSelected=false;
            teamASelect.setImageResource(R.drawable.check_red);
        });

        teamB.setOnClickListener(view1 -> {
            resetTeamIcons();
            if (isPlayersFiltered){
                clearSelections();
            }
            if (isBothTeamsSelected){
                resetBothTeamIcon();
            }
            selectedTeamFilter=teamBFilterValue;
            isTeamSelected=true;
            isPlayersFiltered=false;
            isBothTeamsSelected=false;
            teamBSelect.setImageResource(R.drawable.check_red);
        });

        // Called only after the adapter and all click handlers exist.
        loadPlayers();

        return view;
    }

    /**
     * Builds {"DEVICE_KEY": ..., "MATCH_ID": matchId}. If building the JSON fails, requestParam
     * stays empty and the API call is still made.
     */
    private void loadPlayers() {
        JSONObject jsonObject;
        String requestParam="";
        try
        {
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
            requestParam=jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Player", "list-wagon-wheel-details"
                , requestParam, cacheKey, getActivity()
                , new MatchDetailsCallback(this));
    }

    private void resetBothTeamIcon() {
        bothTeamSelect.setImageResource(R.drawable.check_light_grey);
    }

    /**
     * Marks every player unselected and empties selectedPlayers. The loop around clear runs it
     * once when the list is non-empty and not at all when it is empty.
     */
    private void clearSelections(){
        for (int j = 0; j < players.size(); j++) {
            players.get(j).setSelected(false);
        }
        for (int k = 0; k < selectedPlayers.size(); k++){
            selectedPlayers.clear();
        }
        playerAdapter.notifyDataSetChanged();
    }

    final void resetTeamIcons(){
        teamASelect.setImageResource(R.drawable.check_light_grey);
        teamBSelect.setImageResource(R.drawable.check_light_grey);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener interface causes a RuntimeException at
        // attach time.
        if (context instanceof OnFilterInteractionListener) {
            listener = (OnFilterInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to an empty match id when the "match_id" argument is absent.
            matchId = getArguments().getString(ARG_PARAM1,"");
        }
    }

    /**
     * Reached from the back button listener set up by the view binding. listener is null after
     * onDetach.
     */
    void clickBack(){
       listener.goBack();
    }

    /**
     * Precedence is team, then both teams, otherwise players. For players, the value is a JSON
     * array string of each selected player's getMatchTeamPlayerId in selection order. With no flag
     * set and nothing selected, it sends type "player" with "[]".
     */
    void clickApply(){
        String filterType;
        String filterValue;

        if (isTeamSelected){
            filterType="team";
            filterValue=selectedTeamFilter;
            listener.onFilterApply(filterType,filterValue);
        }else if (isBothTeamsSelected){
            filterType="match";
           filterValue=matchId;
           listener.onFilterApply(filterType,filterValue);
        }else {
            JSONArray filterParam=new JSONArray();
            for (int i = 0; i < selectedPlayers.size(); i++) {
                filterParam.put(selectedPlayers.get(i).getMatchTeamPlayerId());
            }
            filterType="player";
            filterValue=filterParam.toString();
            listener.onFilterApply(filterType,filterParam.toString());
        }
    }

    /**
     * player is an index into players, not an id. An index out of range throws.
     */
    void togglePlayer(int player){
        Player currentPlayer=players.get(player);
        boolean playerSelectionStatus = players.get(player).isSelected();
        if (players.get(player).isSelected()) {
            players.get(player).setSelected(false);
            if (selectedPlayers.contains(players.get(player).getPlayerId())) {
                selectedPlayers.remove(players.get(player).getPlayerId());
            }
            // When deselecting, removes the first entry in selectedPlayers whose getPlayerId
            // matches this player, compared with ==.
            for (int l = 0; l < selectedPlayers.size(); l++) {
                if (selectedPlayers.get(l).getPlayerId() == players.get(player).getPlayerId()) {
                    selectedPlayers.remove(l);
                    break;
                }
            }
        } else {
            players.get(player).setSelected(true);
            if (!selectedPlayers.contains(players.get(player).getPlayerId())) {
                // When selecting, the Player object itself is appended, so the order of
                // selectedPlayers follows the order of taps.
                selectedPlayers.add(players.get(player));
            }
        }
        // Redraws the whole list rather than just the toggled row.
        playerAdapter.notifyDataSetChanged();

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFilterInteractionListener {
        void goBack();
        /**
         * The first argument is "team", "match" or "player", and the second is the matching value
         * built in clickApply.
         */
        void onFilterApply(String value,String value2);
    }
}
