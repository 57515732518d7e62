/*
 * Rebuilds the fragment's playerList from a player-search reply and switches between the list and
 * the noPlayersFound message. For each XSCData entry, PLAYER_ID, FULL_NAME and IMAGE_URL are
 * written into the fragment fields playerCapacity, playerLabel and playerCity, so afterwards those
 * fields hold the last entry's values. An entry is wrapped in a ScorePlayer unless its id is
 * already in selectedPlayerIds or belongs to one of the selectedPlayers. Error and message replies
 * only log, and the earlier list stays shown.
 */
package com.brinerio.gsem.match;

import android.util.Log;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentPlayerListCallback implements ResponseListener {
    final TournamentAddTeamFrag fragment;

    TournamentPlayerListCallback(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.playerList.clear();
            // The adapter is told about the cleared list at once. If reading XSCData throws, the
            // list stays empty and the catch skips the visibility changes.
            this.fragment.playerListAdapter.notifyDataSetChanged();
            JSONArray resObj = response.getJSONArray("XSCData");
            if (resObj.length() > 0) {
                for (int j = 0; j < resObj.length(); j++) {
                    JSONObject subResObj = resObj.getJSONObject(j);
                    this.fragment.playerCapacity = subResObj.getInt("PLAYER_ID");
                    this.fragment.playerLabel = subResObj.getString("FULL_NAME");
                    this.fragment.playerCity = subResObj.getString("IMAGE_URL");
                    // Players already chosen are left out of the list
                    boolean isNotInList = false;
                    for (int k = 0; k < this.fragment.selectedPlayerIds.size(); k++) {
                        if (this.fragment.playerCapacity == this.fragment.selectedPlayerIds.get(k).intValue()) {
                            isNotInList = true;
                            break;
                        }
                    }
                    // This second pass compares against the ScorePlayer objects already picked,
                    // using getPlayerId.
                    for (int m = 0; m < this.fragment.selectedPlayers.size(); m++) {
                        if (this.fragment.playerCapacity == this.fragment.selectedPlayers.get(m).getPlayerId()) {
                            isNotInList = true;
                            break;
                        }
                    }
                    if (!isNotInList) {
                        this.fragment.playerList.add(new ScorePlayer(this.fragment.playerCapacity, this.fragment.playerLabel, this.fragment.playerCity));
                    }
                }
                // noPlayersFound also shows when every returned player was filtered out.
                if (this.fragment.playerList.size() != 0) {
                    this.fragment.noPlayersFound.setVisibility(View.GONE);
                    this.fragment.playerListRecycler.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.noPlayersFound.setVisibility(View.VISIBLE);
                    this.fragment.playerListRecycler.setVisibility(View.GONE);
                }
            } else {
                this.fragment.noPlayersFound.setVisibility(View.VISIBLE);
                this.fragment.playerListRecycler.setVisibility(View.GONE);
            }
            // A second notify publishes the rebuilt list.
            this.fragment.playerListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
}
