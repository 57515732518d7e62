/*
 * Handles the server reply to a player fetch for TournamentSelectPlayersFragment. Every outcome
 * stops the refresh spinner, calls setControlsEnabled(false) and resets the adapter's load-more
 * flag; a message or an error also shows a toast. On success, the PLAYERS array under XSCData
 * becomes Player objects. A plain load fills the displayed list and appends it to allPlayers. A
 * search rebuilds only the displayed list and copies selections over from allPlayers.
 */
package com.brinerio.gsem.tournamentJoin;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayersResponseHandler implements ResponseListener {
    final TournamentSelectPlayersFragment fragment;
    final String searchType;
    final String searchText;

    /**
     * A searchType of "search", in any case, marks a filtered fetch. searchText must not be null
     * for such a fetch, because isEmpty is called on it.
     */
    PlayersResponseHandler(TournamentSelectPlayersFragment fragment, String searchType, String searchText) {
        this.fragment = fragment;
        this.searchType = searchType;
        this.searchText = searchText;
    }

    @Override
    public void onMessage(String msg) {
        fragment.swipeContainer.setRefreshing(false);
        fragment.setControlsEnabled(false);
        fragment.playerAdapter.setLoadMoreFinished(false);
        Toast.makeText(fragment.getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject jResponse) {
        try {
            // The displayed list is emptied before parsing. If PLAYERS is empty or parsing fails
            // early, it stays empty.
            fragment.selectedPlayers.clear();
            fragment.swipeContainer.setRefreshing(false);
            fragment.setControlsEnabled(false);
            fragment.playerAdapter.setLoadMoreFinished(false);
            JSONObject jsonObject = jResponse.getJSONObject("XSCData");
            JSONArray jsonArray = jsonObject.getJSONArray("PLAYERS");
            Player mPlayer;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jPlayer = jsonArray.getJSONObject(i);
                mPlayer = new Player(jPlayer);
                // Ball count is set to the index in the reply, so the first player gets 0.
                mPlayer.setBallCount(i);
                if (!searchType.equalsIgnoreCase("search")) {
                    fragment.selectedPlayers.add(mPlayer);
                } else {
                    // With no text and no role flag, the search reply is discarded and the full
                    // list is shown again, selections included. This runs once per element, and
                    // not at all when PLAYERS is empty.
                    if (searchText.isEmpty() && (fragment.batsmanCount == 0) && (fragment.bowlerCount == 0) && (fragment.keeperCount == 0) && (fragment.allRounderCount == 0)) {

                        fragment.selectedPlayers.clear();
                        fragment.selectedPlayers.addAll(fragment.allPlayers);
                    } else {
                        for (int x = 0; x < fragment.allPlayers.size(); x++) {
                            // Selection lives on the allPlayers entries, so a new result is marked
                            // when its PLAYER_ID matches an entry that is selected there.
                            if (fragment.allPlayers.get(x).getPlayerId() == jPlayer.getInt("PLAYER_ID") && fragment.allPlayers.get(x).isSelected()) {
                                mPlayer.setSelected(true);
                            }
                        }
                        fragment.selectedPlayers.add(mPlayer);
                    }
                }
            }
            // Only a plain load grows allPlayers. Search results never enter it, so it keeps the
            // objects that PlayerToggleListener finds by id.
            if (!searchType.equalsIgnoreCase("search")) {
                fragment.allPlayers.addAll(fragment.selectedPlayers);
            }
            fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, such as a missing XSCData, is only printed. The displayed list keeps
            // whatever was added before the failure, and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        fragment.swipeContainer.setRefreshing(false);
        fragment.setControlsEnabled(false);
        fragment.playerAdapter.setLoadMoreFinished(false);
        Toast.makeText(fragment.getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }
}
