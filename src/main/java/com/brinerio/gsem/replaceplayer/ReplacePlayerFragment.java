/*
 * Lets the user pick one player to replace an existing player in a match team or a tournament
 * team. Arguments from one of the two factory methods fill the ids in onCreate. onCreateView then
 * binds views, reads the stored location and starts loading a first player list into the players
 * list shared with NearPlayerAdapter. A row tap marks one player through selectPlayer,
 * searchPlayer reloads for a name, and invitePlayers sends the replace request on the match or
 * tournament route. Callbacks passed to AppHelper.callApi handle each reply.
 */
package com.brinerio.gsem.replaceplayer;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplacePlayerFragment extends Fragment
{
    /**
     * Cast from the parent fragment in onCreateView and cleared in onDetach.
     */
    PlayerInviteListener listener;
    RecyclerView recyclerView;

    /**
     * An empty string means not supplied; invitePlayers and loadPlayers test these fields against
     * "" to choose a route.
     */
    private String matchId = "";
    private String matchTeamId = "";
    private String teamId = "";
    private String existingPlayerId = "";
    private String latitude = "";
    private String longitude = "";
    private String tournamentId = "";

    ProgressBar showProgress;
    ArrayList<Player> players = new ArrayList<>();
    SharedPreferences prefs;

    ArrayList<String> playerNames = new ArrayList<>();
    NearPlayerAdapter adapter;

    private String TAG = "replacePlayer";
    /**
     * Set by selectPlayer from the tapped Player's id.
     */
    int selectedPlayerId = 0;

    TextView btnInvitePlayers;
    EditText searchPlayer;
    TextView txtMsg;

    /**
     * Match route factory: TOURNAMENT_ID is left unset, so onCreate reads it as "".
     */
    public static ReplacePlayerFragment newInstanceForMatch(String matchId, String matchTeamId, String teamId, String playerId) {
        ReplacePlayerFragment fragment = new ReplacePlayerFragment();

        Bundle args = new Bundle();
        args.putString("MATCH_ID", matchId);
        args.putString("MATCH_TEAM_ID", matchTeamId);
        args.putString("TEAM_ID", teamId);
        args.putString("EXISTING_PLAYER_ID", playerId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Tournament route factory: MATCH_ID and MATCH_TEAM_ID stay "", which makes invitePlayers skip
     * the match route.
     */
    public static ReplacePlayerFragment newInstanceForTournament(String tournamentId, String teamId, String playerId) {
        ReplacePlayerFragment fragment = new ReplacePlayerFragment();

        Bundle args = new Bundle();
        args.putString("TOURNAMENT_ID", tournamentId);
        args.putString("TEAM_ID", teamId);
        args.putString("EXISTING_PLAYER_ID", playerId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the progress bar and posts the old and new player ids with the match ids to
     * replace-match-team-player; ReplacePlayerRefreshCallback handles the reply.
     */
    private void replaceMatchPlayer(int selectedId) {
        setProgressVisible(true);
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonobject.put("MATCH_ID", matchId);
            jsonobject.put("MATCH_TEAM_ID", matchTeamId);
            jsonobject.put("EXISTING_PLAYER_ID", existingPlayerId);
            jsonobject.put("NEW_PLAYER_ID", selectedId);
        }
        catch (Exception er) { }

        AppHelper.callApi("Match", "replace-match-team-player", jsonobject.toString(), TAG, getContext(), new ReplacePlayerRefreshCallback(ReplacePlayerFragment.this));
    }

    /**
     * Tournament counterpart: sends the existing player as PLAYER_ID with TOURNAMENT_ID and
     * TEAM_ID, and hands the reply to ReplacePlayerReloadCallback.
     */
    private void replaceTournamentPlayer(int selectedId) {
        setProgressVisible(true);
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonobject.put("TOURNAMENT_ID", tournamentId);
            jsonobject.put("TEAM_ID", teamId);
            jsonobject.put("PLAYER_ID", existingPlayerId);
            jsonobject.put("NEW_PLAYER_ID", selectedId);
        }
        catch (Exception er) {
            Log.e(TAG, "err " + er);
        }

        AppHelper.callApi("Tournament", "replace-tournament-team-player", jsonobject.toString(), TAG, getContext(), new ReplacePlayerReloadCallback(ReplacePlayerFragment.this));
    }

    final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void searchPlayer(CharSequence playerName) {
        // The list is emptied and redrawn before the new request, so stale rows vanish while the
        // search runs.
        players.clear();
        adapter.notifyDataSetChanged();

        String name = playerName.toString().trim();

        if (!name.trim().equals(" ")) {
            // Pending requests tagged TAG are cancelled so an older search reply cannot fill the
            // list after this one.
            RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll(TAG);
            loadPlayers(name);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @SuppressWarnings("ConstantConditions") @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.dialog_add_new_invite_players, container, false);
        ButterKnife.bind(this, v);
        setParentListener(getParentFragment());
        // Location comes from shared preferences under sp_mylat and sp_mylong and defaults to "0"
        // when a key is absent.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        latitude = prefs.getString("sp_mylat", "0");
        longitude = prefs.getString("sp_mylong", "0");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this fragment's players list itself, so later changes to players
        // followed by notifyDataSetChanged show up without a new adapter.
        adapter = new NearPlayerAdapter(getContext(), players, new PlayerClickBridge(ReplacePlayerFragment.this));
        recyclerView.setAdapter(adapter);
        // Loads players with an empty name filter as soon as the view exists; the adapter must be
        // set first because loadPlayers notifies it.
        loadPlayers("");

        AppHelper.trackScreen(getActivity(), "Add New Players");

        return v;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    void loadPlayers(CharSequence playerName) {
        setProgressVisible(true);

        players.clear();
        playerNames.clear();
        adapter.notifyDataSetChanged();

        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonobject.put("LATITUDE", latitude);
            jsonobject.put("LONGITUDE", longitude);

            // A missing match id is sent as the number 0 rather than an empty string, as on the
            // tournament route.
            if (!matchId.equals(""))
                jsonobject.put("MATCH_ID", matchId);
            else
                jsonobject.put("MATCH_ID", 0);

            jsonobject.put("TOURNAMENT_ID", tournamentId);
            jsonobject.put("PLAYER_NAME", playerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String message = jsonobject.toString();

        // No request is sent when teamId is empty; both routes call get-replace-match-players on
        // the Match module, and PlayerListCallback handles the reply.
        if (!teamId.equals(""))
            AppHelper.callApi("Match", "get-replace-match-players", message, TAG, getContext(), new PlayerListCallback(ReplacePlayerFragment.this));
    }

    public void setParentListener(Fragment fragment) {
        try {
            // A parent that is not a PlayerInviteListener fails here with a ClassCastException, so
            // this fragment has to be nested in one.
            listener = (PlayerInviteListener) fragment;
        }
        catch (ClassCastException ex) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each id falls back to "" when its key is absent, which is how the two factory routes are
        // told apart.
        if (getArguments() != null) {
            matchId = getArguments().getString("MATCH_ID", "");
            matchTeamId = getArguments().getString("MATCH_TEAM_ID", "");
            teamId = getArguments().getString("TEAM_ID", "");
            existingPlayerId = getArguments().getString("EXISTING_PLAYER_ID", "");
            tournamentId = getArguments().getString("TOURNAMENT_ID", "");
        }
    }

    public interface PlayerInviteListener { void onPlayersInvited(); }

    /**
     * The match ids are checked first, so the match route wins when both sets are present. With no
     * tap, selectedPlayerId is still 0 and nothing is sent: the toast asks for a player.
     */
    void invitePlayers() {
        if (selectedPlayerId != 0 && !matchId.equals("") && !matchTeamId.equals("") && !teamId.equals("") && !existingPlayerId.equals(""))
            replaceMatchPlayer(selectedPlayerId);
        else if (selectedPlayerId != 0 && !tournamentId.equals("") && !teamId.equals("") && !existingPlayerId.equals(""))
            replaceTournamentPlayer(selectedPlayerId);
        else
            Toast.makeText(getActivity(), "Select any one player", Toast.LENGTH_SHORT).show();
    }

    /**
     * Single choice: every selected player is unmarked before the tapped one is marked, so tapping
     * row 2 after row 0 moves the mark from 0 to 2.
     */
    void selectPlayer(int position) {
        Player player = players.get(position);

        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).isSelected())
                players.get(i).setSelected(false);
        }
        player.setSelected(true);
        selectedPlayerId = player.getPlayerId();
        adapter.notifyDataSetChanged();
    }

    public void setProgressVisible(boolean visible) {
        if (visible)
            showProgress.setVisibility(View.VISIBLE);
        else
            showProgress.setVisibility(View.GONE);
    }
}
