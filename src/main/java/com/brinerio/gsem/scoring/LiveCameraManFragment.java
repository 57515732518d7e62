/*
 * Lets the user pick a player for a match, either as scorer (when actionType equals
 * AppHelper.requestCodeLive) or as cameraman, where a radio group also offers a second layout.
 * onCreateView reads matchId and actionType from the arguments, sets up the screen, and binds a
 * horizontal list to the shared players list. It then requests the match's players straight away.
 * Helper listener objects built around this fragment are attached to the search field, list,
 * submit button and radio button. The package-private request methods each build a body holding
 * the device key and matchId, and send it through AppHelper.callApi under searchTag.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCameraManFragment extends Fragment implements MatchScorePlayerAdapter.PlayerSelectionListener {

    /**
     * Set by bindListener from the parent fragment; onCreateView fails with ClassCastException if
     * the parent does not implement OnTeamSelectListener.
     */
    OnTeamSelectListener teamSelectListener;
    PlayerSelectAdapter playerAdapter;

    /**
     * Shared by reference with playerAdapter, so the load and search methods clear this same list
     * instead of replacing it, which keeps the adapter looking at it.
     */
    ArrayList<Player> players = new ArrayList<>();
    ArrayList<String> playerNames = new ArrayList<>();

    TextView pageTitle;
    LinearLayout scorePlayersProgress;
    LinearLayout topLay;
    EditText cPlayerEdTxt;
    TextView txt_selected;
    TextView btnNextCameraMan;
    TextView txt_clear_all;
    TextView edtYoutubeUrl;
    RecyclerView choosePlayerRecycler;
    RadioGroup radioLayout;
    RadioButton radioCd;
    RadioButton radioProfessional;
    LinearLayout layoutCD;
    LinearLayout layoutProfessional;

    int matchId;

    String filterText = "";

    /**
     * -1 means nothing is selected; both loadMatchPlayers and searchPlayers reset it whenever they
     * empty the list.
     */
    int selectedIndex = -1;
    int actionType = 0;
    /**
     * Sent as USER_ID by addStreamingPlayers and parsed as an int by changeScorer.
     */
    String selectedPlayerId = "";
    /**
     * Passed as the tag to every callApi request in this class.
     */
    String searchTag = "SearchPlayerMatch";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.brinerio.dya.R.layout.fragment_score_players_live_camera,
                container, false);
        // Fills the view fields through LiveCameraManFragment_ViewBinding; it must run before any
        // of those fields is used below.
        ButterKnife.bind(this, view);

        // The parent fragment, not the activity, is the one that must implement
        // OnTeamSelectListener.
        bindListener(getParentFragment());

        // Replaced before the adapter is built, so the adapter holds this new instance.
        players = new ArrayList<>();
        // Without arguments matchId and actionType stay 0, so the scorer branch runs only if
        // AppHelper.requestCodeLive is also 0.
        if (getArguments() != null) {
            matchId = getArguments().getInt("matchId");
            actionType = getArguments().getInt("actionType");
        }

        // Scorer mode hides the radio group and shows only layoutCD; cameraman mode shows the
        // radio group with radioCd checked, which matches the visible layoutCD.
        if (actionType == AppHelper.requestCodeLive) {
            pageTitle.setText("Choose Scorer");
            radioLayout.setVisibility(View.GONE);
            layoutProfessional.setVisibility(View.GONE);
            layoutCD.setVisibility(View.VISIBLE);
        } else {
            pageTitle.setText("Choose Cameraman");
            radioLayout.setVisibility(View.VISIBLE);
            layoutCD.setVisibility(View.VISIBLE);
            radioCd.setChecked(true);
            layoutProfessional.setVisibility(View.GONE);
        }

        cPlayerEdTxt.addTextChangedListener(new LiveCameraManSearchWatcher(LiveCameraManFragment.this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        choosePlayerRecycler.setLayoutManager(layoutManager);
        choosePlayerRecycler.setHorizontalScrollBarEnabled(true);
        playerAdapter = new PlayerSelectAdapter(getActivity(), players, new CameramanSelectListener(this));
        choosePlayerRecycler.setAdapter(playerAdapter);
        playerAdapter.notifyDataSetChanged();
        playerAdapter.notifyDataSetChanged();

        btnNextCameraMan.setOnClickListener(new CameramanSubmitClickListener(this));
        // Must come after the adapter is created, because loadMatchPlayers notifies playerAdapter.
        loadMatchPlayers();
        // Attached after setChecked(true), so the initial check does not trigger this listener.
        radioCd.setOnCheckedChangeListener(new CameramanCheckedListener(this));
        AppHelper.trackScreen(getActivity(), "Live Cameraman");
        return view;
    }

    /**
     * Implemented by the parent fragment; bindListener casts the parent to it.
     */
    public interface OnTeamSelectListener {
        void onTeamSelect();
    }

    /**
     * A null host casts without error and leaves teamSelectListener null; a wrong type is rethrown
     * with a message that names the host.
     */
    private void bindListener(Fragment host) {
        try {
            teamSelectListener = (OnTeamSelectListener) host;
        } catch (ClassCastException e) {
            throw new ClassCastException(host.toString() + " must implement onTeamSelectListener");
        }
    }

    /**
     * Empties the list and refreshes the adapter before sending the request, so old results are
     * gone while the search runs; a JSONException is only printed, and the body is sent with
     * whatever keys were already added.
     */
    final void searchPlayers(String searchedPlayerName) {
        players.clear();
        playerAdapter.notifyDataSetChanged();
        selectedIndex = -1;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", com.brinerio.gsem.helpers.AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("PLAYER_NAME", searchedPlayerName);
            jsonObject.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchLiveStream", "get-other-players", jsonObject.toString(), searchTag, getActivity(), new CameramanListLoadListener(LiveCameraManFragment.this));
    }


    /**
     * Builds the body by string concatenation and sends MATCH_ID as a quoted string, for example
     * matchId 42 gives "MATCH_ID":"42", while the other requests send it as a number.
     */
    final void loadMatchPlayers() {
        players.clear();
        playerAdapter.notifyDataSetChanged();
        selectedIndex = -1;

        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",";
        requestBody = requestBody + "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        requestBody =  requestBody + "}";
        AppHelper.callApi("Match", "get-match-players", requestBody, searchTag, getContext(), new PlayerListListener(this));
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard playerCard, String selectedPlayerId) {

    }

    final void addStreamingPlayers() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", com.brinerio.gsem.helpers.AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
            // For example, selectedPlayerId "[5,9]" is serialized as "USER_ID":"[5,9]" and is sent
            // as "USER_ID":[5,9].
            jsonObject.put("USER_ID", selectedPlayerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the user id may hold an array as text; strip its quotes so it is sent as a JSON array
        AppHelper.callApi("MatchLiveStream", "add-streaming-players", jsonObject.toString().replace("\"[", "[").replace("]\"", "]"), searchTag, getActivity(), new CameramanChangeListener(LiveCameraManFragment.this));
    }

    final void addExternalStream() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", com.brinerio.gsem.helpers.AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
            // The trimmed text of the URL field is sent as is, with no check here.
            jsonObject.put("URL", edtYoutubeUrl.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchLiveStream", "add-external-streaming", jsonObject.toString(), searchTag, getActivity(), new ExternalStreamListener(LiveCameraManFragment.this));
    }

    final void changeScorer() {
        // selectedPlayerId must hold a decimal integer, or parseInt throws NumberFormatException
        // before any request is built; any error from put is swallowed silently.
        int userId = Integer.parseInt(selectedPlayerId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", com.brinerio.gsem.helpers.AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
            jsonObject.put("SCORER", userId);
        } catch (Exception e) {
        }

        AppHelper.callApi("MatchScore", "change-scorer", jsonObject.toString(), searchTag, getContext(), new ScorerChangeListener(LiveCameraManFragment.this));
    }

    @Override
    public void onSelectionReset() {

    }
}
