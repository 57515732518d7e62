/*
 * Shows a team's players for a match challenge, lets the user pick which ones to invite, and posts
 * the chosen ids to the server. onCreate reads the team, match and count limits from the
 * arguments. onCreateView binds the views, takes the parent fragment as listener and starts
 * loadTeamPlayers, whose reply goes to a ChallengePlayersCallback. The selection methods all read
 * and change the shared players list and the selectedCount tally. invitePlayers gathers the
 * selected ids for sendInviteRequest, and setLoading reports busy state to the parent while a
 * request runs.
 */
package com.brinerio.gsem.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NearPlayerAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

public class ChallengePlayersFragment extends Fragment {
    public int playerValue;
    /**
     * Set from the parent fragment in attachListener and cleared in onDetach, so setLoading does
     * nothing once the fragment is detached.
     */
    ChallengePlayersListener listener;
    TextView txtSelectedCount;
    TextView txtClearAll;
    RecyclerView recyclerView;
    TextView btnInvitePlayers;
    TextView txtMsg;
    /**
     * Null until setupPlayerList builds it, so onCreateView may hand the RecyclerView a null
     * adapter before the list arrives.
     */
    NearPlayerAdapter adapter;
    /**
     * teamId and match_id default to 0 when no arguments are given; both go into each request body
     * as quoted strings.
     */
    private int teamId = 0;
    private int match_id = 0;
    String team_name = "";
    /**
     * Starts at 1 and changes in onPlayerClicked, when a joinable player is toggled, and in
     * clearAll, when a selected joinable player is cleared.
     */
    public int selectedCount = 1;
    private String screenName = "challengePlayers";
    /**
     * Cleared at the start of loadTeamPlayers; the selection methods index into it by adapter
     * position.
     */
    ArrayList<Player> players = new ArrayList<>();
    /**
     * Read from the "TOTALCOUNT" argument, default 0; onPlayerClicked allows a new pick only while
     * selectedCount is below TOTALCOUNT + 5 and at most 16.
     */
    int TOTALCOUNT = 0;

    public ChallengePlayersFragment() {

    }


    /**
     * Counts the selected players, stopping the count at 17, and shows the limit toast once for
     * each selected player past that; 20 selected shows "17 Selected" and three toasts.
     */
    final void updateSelectedCount() {
        int count = 0;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).isSelected()) {
                if (count < 17) {
                    count++;
                } else {
                    showToast("Max limit can select 16 players only");
                }

            }
        }

        txtSelectedCount.setText(count + " Selected");

    }

    /**
     * Builds the JSON body by string concatenation; a list of "12" and "34" prints as [12, 34], so
     * PLAYERS becomes a JSON array of numbers.
     */
    private void sendInviteRequest(ArrayList<String> selectedIds) {
        // Loading is raised before the call; the callback is the only place that can lower it
        // again.
        setLoading(true);
        String subAction = "{" + "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\","
                + "\"PLAYERS\":" + selectedIds + "," + "\"MATCH_ID\":\"" + match_id + "\"," + "\"TEAM_ID\":\"" + teamId + "\"" + "}";
        // The request carries the device key, so only the player ids are logged
        Log.e("TAG", "SUBACTION PLAYERS " + selectedIds);
        AppHelper.callApi("Match", "interest-match", subAction, screenName, getContext(), new InviteRequestCallback(this));
    }

    final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Empties the list first, so stale players are gone before the reply arrives; the body carries
     * no player ids.
     */
    void loadTeamPlayers() {
        players.clear();
        String subAction = "{" + "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"," + "\"MATCH_ID\":\"" + match_id + "\"," + "\"TEAM_ID\":\"" + teamId + "\"" + "}";
        setLoading(true);
        AppHelper.callApi("Team", "challenge-match-team-players", subAction, screenName, getContext(), new ChallengePlayersCallback(this));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_challenge_players, container, false);
        ButterKnife.bind(ChallengePlayersFragment.this, view);
        // The listener must be attached before loadTeamPlayers, or its setLoading(true) would not
        // reach the parent.
        attachListener(getParentFragment());
        // A vertical manager is set here, but setupPlayerList replaces it with a horizontal one
        // once players load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadTeamPlayers();

        AppHelper.trackScreen(getActivity(),"Challenge Player");
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }


    /**
     * Builds a new adapter on each call, with click handling wrapped in PlayerSelectListener. An
     * empty list hides the RecyclerView and shows "No Players Available" in txtMsg.
     */
    void setupPlayerList(ArrayList<Player> players) {
        adapter = new NearPlayerAdapter(getContext(), players, new PlayerSelectListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (players.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtMsg.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtMsg.setVisibility(View.VISIBLE);
            txtMsg.setText("No Players Available");
        }
        adapter.notifyDataSetChanged();
    }

    void setLoading(boolean status) {
        if (listener != null) {
            listener.onLoadingChanged(status);
        }
    }

    public interface ChallengePlayersListener {
        void onLoadingChanged(boolean status);

        void onError(String error);

    }

    /**
     * Casting a null parent succeeds and leaves listener null; a parent of the wrong type raises
     * ClassCastException with the parent's name.
     */
    public void attachListener(Fragment parent) {
        try {
            this.listener = (ChallengePlayersFragment.ChallengePlayersListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playerValue = getArguments().getInt("playerValue1");
            teamId = getArguments().getInt("team_id");
            match_id = getArguments().getInt("match_id");
            team_name = getArguments().getString("team_name"
                    , "");
            TOTALCOUNT=getArguments().getInt("TOTALCOUNT" ,0);
        }

    }

    /**
     * Unselects everyone except the team owner. selectedCount drops only for players who were
     * selected and can join, matching what onPlayerClicked counted. An empty list does nothing and
     * never touches the adapter.
     */
    void clearAll() {
        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                if (!players.get(i).isTeamOwner()) {
                    if (players.get(i).isSelected() && players.get(i).canJoin()) {
                        selectedCount--;
                    }
                    players.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            updateSelectedCount();
        }
    }

    /**
     * Sends every selected player, including the owner and any who cannot join; with none selected
     * it only shows a toast.
     */
    void invitePlayers() {
        ArrayList<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).isSelected()) {

                selectedIds.add("" + players.get(i).getPlayerId());
            }
        }
        if (selectedIds.size() > 0) {
            sendInviteRequest(selectedIds);

        } else {
            showToast("Please select players to challenge");
        }
    }

    /**
     * A selected team owner cannot be toggled off. A player who cannot join shows the join reason
     * when the description is "Challenge"; otherwise that player toggles without changing
     * selectedCount. A joinable player changes selectedCount with each toggle.
     */
    void onPlayerClicked(int position) {
        Player player = players.get(position);
        boolean isSelected = players.get(position).isSelected();
        if (player.isTeamOwner() && isSelected) {
            Toast.makeText(getContext(), "Team admin cannot be unselected", Toast.LENGTH_SHORT).show();
        } else if (!player.canJoin()) {
            if (player.getDescription().equalsIgnoreCase("Challenge")) {
                showToast(player.getJoinReason());

            } else {
                players.get(position).setSelected(!isSelected);

            }

        } else {

            if (isSelected) {
                selectedCount--;
                players.get(position).setSelected(false);
            } else {
                // With TOTALCOUNT 11 a pick is allowed while selectedCount is 15 or less, so the
                // tally tops out at 16; with TOTALCOUNT 0 it tops out at 5.
                if (selectedCount < (TOTALCOUNT + 5) && selectedCount <=16) {
                    selectedCount++;
                    players.get(position).setSelected(true);
                } else {
                    Toast.makeText(getActivity(), "You have reached Total player count", Toast.LENGTH_SHORT).show();
                }

            }

        }
        // Refreshes the whole list; the "Selected" label is not updated on this path.
        adapter.notifyDataSetChanged();
    }

}
