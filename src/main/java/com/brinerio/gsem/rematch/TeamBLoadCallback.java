/*
 * Loads the existing team B for a rematch and seeds the pick screen with it. On success it sets
 * the team name and searchText from XSCData.TEAM_B, rebuilds playerListFromArgs with any IS_ADMIN
 * player first, fills the spinner items, and sets the count label. It then calls onClick on a new
 * SelectedEntryManager for every roster player, each given a PlayerDeselectCallback that reaches
 * the fragment through this object. Each callback path ends by re-enabling cPlayerEdTxt.
 */
package com.brinerio.gsem.rematch;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamBLoadCallback implements ResponseListener {
    final ReMatchChooseTeamBFragment fragment;
    /**
     * itemView and avatarImage go to every SelectedEntryManager created below, so all roster
     * players share these two views.
     */
    final View itemView;
    final CircleImageView avatarImage;

    TeamBLoadCallback(ReMatchChooseTeamBFragment fragment, View itemView, CircleImageView avatarImage) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.avatarImage = avatarImage;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }

    @Override
    public void onSuccess(JSONObject responseMessage) {
        try {
            JSONObject teamBDetails = responseMessage.getJSONObject("XSCData").getJSONObject("TEAM_B");
            this.fragment.teamBName.setText(teamBDetails.getString("TEAM_NAME"));
            // searchText takes the TEAM_ID, which SubmitPlayersClickListener later passes to
            // onPlayersLoaded.
            this.fragment.searchText = teamBDetails.getString("TEAM_ID");
            JSONArray getArrayList = teamBDetails.getJSONArray("PLAYERS");
            this.fragment.playerListFromArgs.clear();
            for (int i = 0; i < getArrayList.length(); i++) {
                JSONObject player = getArrayList.getJSONObject(i);
                Player playerModel = new Player();
                playerModel.setFullName(player.getString("FULL_NAME"));
                playerModel.setImageUrl(player.getString("USER_IMAGE"));
                playerModel.setPlayerId(player.getInt("PLAYER_ID"));
                // IS_ADMIN is compared as a string, so only the exact text "true" matches. That
                // player is placed at index 0 and sets selectedText, teamId and userId. With
                // several such players, the last one ends up first and its values remain.
                if (player.getString("IS_ADMIN").equals("true")) {
                    this.fragment.selectedText = player.getString("PLAYER_ID");
                    this.fragment.teamId = player.getString("FULL_NAME");
                    this.fragment.userId = player.getString("USER_ID");
                    this.fragment.playerListFromArgs.add(0, playerModel);
                } else {
                    this.fragment.playerListFromArgs.add(playerModel);
                }
            }
            this.fragment.spinnerItems.clear();
            this.fragment.spinnerItems.add(AppHelper.getAppName(this.fragment.getContext()));
            // The second spinner entry is teamId, which the admin branch set from FULL_NAME,
            // followed by " Team"; with no admin entry teamId keeps its earlier value.
            this.fragment.spinnerItems.add(this.fragment.teamId + " Team");
            this.fragment.choosePlayerSinner.setAdapter(this.fragment.teamSpinnerAdapter);
            if (this.fragment.playerListFromArgs.size() > 0) {
                this.fragment.txt_clear_all.setVisibility(View.VISIBLE);
            }
            // An empty roster leaves selectedCount unchanged. Otherwise, 3 players with "5" show "2
            // Remaining".
            if (this.fragment.playerListFromArgs.size() == 0) {
                this.fragment.txt_selected.setText("0 selected");
            } else {
                this.fragment.selectedCount = this.fragment.playerListFromArgs.size();
                if (Integer.parseInt(this.fragment.playerCountValue) >= this.fragment.selectedCount) {
                    this.fragment.txt_selected.setText((Integer.parseInt(this.fragment.playerCountValue) - this.fragment.selectedCount) + " Remaining");
                } else if (Integer.parseInt(this.fragment.playerCountValue) < this.fragment.selectedCount) {
                    this.fragment.txt_selected.setText((this.fragment.selectedCount - Integer.parseInt(this.fragment.playerCountValue)) + " Remove");
                }
            }
            // Each roster id joins filteredIds unless already there, so both player callbacks
            // leave these players out of the pick list.
            if (this.fragment.playerListFromArgs.size() > 0) {
                for (int i2 = 0; i2 < this.fragment.playerListFromArgs.size(); i2++) {
                    if (!this.fragment.filteredIds.contains("" + this.fragment.playerListFromArgs.get(i2).getPlayerId())) {
                        this.fragment.filteredIds.add("" + this.fragment.playerListFromArgs.get(i2).getPlayerId());
                    }
                    // A new SelectedEntryManager is built for each roster player and its onClick
                    // is called directly with avatarImage; a later deselection comes back through
                    // PlayerDeselectCallback.
                    new SelectedEntryManager(this.fragment.getActivity(), this.fragment.selectedText, this.fragment.playerCountValue, this.itemView, this.fragment.playerListFromArgs.get(i2), this.avatarImage, new PlayerDeselectCallback(this)).onClick(this.avatarImage);
                }
            }
            // The spinner is enabled only after a full parse; the catch path leaves it as it was.
            this.fragment.choosePlayerSinner.setEnabled(true);
            this.fragment.choosePlayerSinner.setClickable(true);
        } catch (Exception e) {
            // Any JSON or number error, including a non-numeric playerCountValue, is logged and
            // shown as a fixed toast, and state set before the failure is kept.
            Log.e("error 391a", "excep " + e);
            Toast.makeText(this.fragment.getActivity(), "message", Toast.LENGTH_SHORT).show();
        }
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }

    @Override
    public void onError(String message) {
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }
}
