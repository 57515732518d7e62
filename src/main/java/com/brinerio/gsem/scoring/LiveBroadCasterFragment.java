/*
 * Lets the user pick a broadcaster for a match from a horizontal player list filled by a server
 * search. onCreateView binds the views, reads matchId from the arguments and attaches
 * LiveBroadCasterSearchWatcher to the search box. It then runs an empty-key search whose reply
 * goes to PlayersLoadCallback. The selection lives in selectedUserIds: its size drives the
 * remaining-count label, and addStreamingPlayers sends its first ID and reports back through
 * MatchSubmitCallback. The parent fragment must implement OnTeamSelectListener.
 */
package com.brinerio.gsem.scoring;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveBroadCasterFragment extends Fragment implements MatchScorePlayerAdapter.PlayerSelectionListener {

    EditText cPlayerEdTxt;
    OnTeamSelectListener teamSelectListener;
    TextView txt_selected, pageTitle;
    RecyclerView choosePlayerRecycler;
    PlayerSelectAdapter playerAdapter;
    ArrayList<Player> players = new ArrayList<>();
    LinearLayout scorePlayersProgress,topLay;
    TextView btnNextCameraMan,txt_clear_all;
    private HashSet selectedIds = new HashSet<>();
    /**
     * IDs of the chosen players. Its size is the selected count, and only element 0 is sent as the
     * streaming player.
     */
    ArrayList<String> selectedUserIds = new ArrayList<>();
    private String currentMatchState = "";
    /**
     * matchId comes from the fragment arguments and is sent with both requests; requiredCount is
     * the figure the label counts down from.
     */
    int matchId,requiredCount ;
    String searchText = "";
    /**
     * Tag passed to AppHelper.callApi for both the player search and the streaming-player call.
     */
    ;String apiTag = "SearchPlayerMatch";

    public LiveBroadCasterFragment() {
        // Required empty public constructor
    }

    /**
     * Shows "0 Selected" when nothing is chosen, otherwise requiredCount minus the selected count;
     * for example, requiredCount 3 with one pick gives "2Remaining".
     */
    final void updateSelectedText(){
        String selected = "";
        if(getSelectedCount() == 0){
            selected = "0 Selected";
        }else{
            selected = (requiredCount -getSelectedCount())+"Remaining";
        }
        txt_selected.setText(selected);
    }


    /** @Description sends the first selected player as the streaming player of the match.
     *
     */
    final void addStreamingPlayers() {
        // At least one selection is required: only the first ID is sent, and nothing is sent
        // when none is chosen.
        if (selectedUserIds.isEmpty()) {
            return;
        }
        // A JSONException while filling the request is only printed, so the call below still goes
        // out with whatever keys were added before it.
        JSONObject request = new JSONObject();
        try {
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            request.put("MATCH_ID", matchId);
            request.put("USER_ID", selectedUserIds.get(0));
         } catch (JSONException e) {
            e.printStackTrace();
        }

        String servicePath = "MatchLiveStream";
        String method = "add-streaming-players";
        // The reply is handled by MatchSubmitCallback, which is given this fragment.
        AppHelper.callApi(servicePath, method, request.toString(), apiTag, getActivity(), new MatchSubmitCallback(LiveBroadCasterFragment.this));
    }



    /**
     * Requires the given fragment to implement OnTeamSelectListener and rethrows a failed cast
     * with a message naming it. A null fragment passes the cast and leaves teamSelectListener
     * null.
     */
    private void attachTeamSelectListener(Fragment frag) {
        try {
            teamSelectListener = (OnTeamSelectListener) frag;
        } catch (ClassCastException e) {
            throw new ClassCastException(frag.toString() + " must implement onTeamSelectListener");
        }
    }
    public interface OnTeamSelectListener {
        void onTeamSelect();
    }

    /**
     * Asks the MatchLiveStream service's get-other-players method for players of matchId, sending
     * searchKey as PLAYER_NAME; the reply goes to PlayersLoadCallback.
     */
    final void searchOtherPlayers(String searchKey) {
        JSONObject request = new JSONObject();
        try {
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            request.put("PLAYER_NAME", searchKey);
            request.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String servicePath = "MatchLiveStream";
        String method = "get-other-players";
        AppHelper.callApi(servicePath, method, request.toString(), apiTag, getActivity(), new PlayersLoadCallback(LiveBroadCasterFragment.this));
    }

    int getSelectedCount() {
        return selectedUserIds.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(com.brinerio.dya.R.layout.fragment_score_players_live_camera, container, false);
        // Binding must come first, because the view fields used below stay null until
        // LiveBroadCasterFragment_ViewBinding fills them.
        ButterKnife.bind(this, fragmentView);
        // The listener is taken from the parent fragment, not the activity, so this fragment has
        // to be nested inside one that implements OnTeamSelectListener.
        attachTeamSelectListener(getParentFragment());
        pageTitle.setText("Choose BroadCaster");
        players = new ArrayList<>();
        // Without arguments, matchId stays 0 and currentMatchState stays empty. With arguments,
        // absent keys give null and 0 from the Bundle getters.
        if (getArguments() != null) {
            currentMatchState = getArguments().getString("currentMatchState");
            matchId = getArguments().getInt("matchId");

        }
        // Runs after binding so txt_selected exists; with no picks yet it shows "0 Selected".
        updateSelectedText();
        cPlayerEdTxt.addTextChangedListener(new LiveBroadCasterSearchWatcher(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        choosePlayerRecycler.setLayoutManager(linearLayoutManager);
        choosePlayerRecycler.setHorizontalScrollBarEnabled(true);
        // The adapter receives the players list created above and reports picks to
        // BroadCasterPlayerSelectListener.
        playerAdapter = new PlayerSelectAdapter(getActivity(), players,new BroadCasterPlayerSelectListener(LiveBroadCasterFragment.this));
        choosePlayerRecycler.setAdapter(playerAdapter);
        playerAdapter.notifyDataSetChanged();
        // Loads the initial list with an empty search key.
        searchOtherPlayers("");
        playerAdapter.notifyDataSetChanged();
        // The next button goes to LiveBroadCasterClickListener and the clear-all text goes to
        // PlayerSearchClickListener, and both are given this fragment.
        btnNextCameraMan.setOnClickListener(new LiveBroadCasterClickListener(LiveBroadCasterFragment.this));
        txt_clear_all.setOnClickListener(new PlayerSearchClickListener(LiveBroadCasterFragment.this));
        AppHelper.trackScreen(getActivity(),"Live Broadcaster");
        return fragmentView;
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard player, String role) {

    }

    @Override
    public void onSelectionReset() {

    }
}
