/*
 * Handles the two callbacks from the player selection adapter on the ChooseMatchPlayers screen,
 * reading and writing that screen's fields directly. onPlayerSelected toggles one search result.
 * Selecting it raises requiredCount within a cap, marks or appends the matching entry in
 * availablePlayers, adds a row through PlayerRowAdder and removes it from searchResults.
 * Deselecting clears the flags and lowers the count. onFirstImageBound rebuilds selectedList with
 * one player per non-zero user id, resets the counters and adds a row for each kept player.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Player selection callbacks for {@link ChooseMatchPlayers}
 *
 * @see PlayerSelectAdapter.PlayerSelectListener
 */
class ChooseMatchPlayersClickListener implements PlayerSelectAdapter.PlayerSelectListener {
    /**
     * The screen whose lists, counters and views every callback reads and writes; this class keeps
     * no state of its own.
     */
    final ChooseMatchPlayers players;
    /**
     * Root view passed to each PlayerRowAdder.
     */
    final View view;

    ChooseMatchPlayersClickListener(ChooseMatchPlayers players, View view) {
        this.players = players;
        this.view = view;
    }

    /**
     * Player Select item click in search results
     *
     * @param position  player position
     * @param imgSearch image view of the clicked item
     */
    @Override
    public void onPlayerSelected(int position, ImageView imgSearch) {
        // Positions outside searchResults are ignored, so get(position) and remove(position) below
        // stay in range and no counter or view changes.
        if (position < players.searchResults.size() && position >= 0) {
            players.btnSearch = imgSearch;
            boolean selected = players.searchResults.get(position).isSelected();
            // In the select branches, searchPending is used as a per-call flag that ends true only
            // when the clicked player's id already exists in availablePlayers.
            players.searchPending = false;

            // An empty search key takes the first branch, which uses PlayerChoiceListener. A
            // non-empty key uses SearchedPlayerChoiceListener and adds the row before the selection
            // flags are updated.
            if (players.searchKey.isEmpty()) {
                if (!selected) {
                    // Both bounds reduce to requiredCount <= min(playerCount + 4, 15). With
                    // playerCount "11", 15 passes and becomes 16, while 16 shows the toast. With
                    // "5", 9 is the last value let through. playerCount must parse as an int, or
                    // parseInt throws NumberFormatException.
                    if (players.requiredCount < Integer.parseInt(players.playerCount) + 5 && players.requiredCount <= 15) {
                        players.requiredCount += 1;
                        // Players are matched by id, not by object, so a search result that stands
                        // for a player already listed updates that entry instead of adding a
                        // second one.
                        for (int s = 0; s < players.availablePlayers.size(); s++) {
                            if (players.availablePlayers.get(s).getPlayerId() == players.searchResults.get(position).getPlayerId()) {
                                players.availablePlayers.get(s).setSelected(true);
                                players.searchPending = true;
                            }
                        }
                        // Only a player not found above is marked and appended, so each id enters
                        // availablePlayers once per selection.
                        if (!players.searchPending) {
                            players.searchResults.get(position).setSelected(true);
                            players.availablePlayers.add(players.searchResults.get(position));
                        }

                        // The row is added before remove(position) because it still reads the
                        // player from searchResults at that index.
                        new PlayerRowAdder(players.getActivity(), players.userId, players.playerCount, view, players.searchResults.get(position),
                                players.btnSearch, new PlayerChoiceListener(ChooseMatchPlayersClickListener.this)).onClick(players.btnSearch);
                        // Removal shifts later results down by one; the adapter is notified at the
                        // end.
                        players.searchResults.remove(position);

                    } else {
                        Toast.makeText(players.getActivity(), "Maximum player count reached", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Deselection clears the flag on the result and on every availablePlayers
                    // entry with the same id, then lowers requiredCount by one.
                    players.searchResults.get(position).setSelected(false);
                    for (int s = 0; s < players.availablePlayers.size(); s++) {
                        if (players.availablePlayers.get(s).getPlayerId() == players.searchResults.get(position).getPlayerId()) {
                            players.availablePlayers.get(s).setSelected(false);
                        }
                    }
                    players.requiredCount -= 1;
                }
            } else {
                if (!selected) {
                    if (players.requiredCount < Integer.parseInt(players.playerCount) + 5 && players.requiredCount <= 15) {
                        players.requiredCount += 1;

                        // With a search key the order differs: the row is added first, then
                        // availablePlayers is checked, then the result is removed.
                        new PlayerRowAdder(players.getActivity(), players.userId, players.playerCount, view, players.searchResults.get(position),
                                players.btnSearch, new SearchedPlayerChoiceListener(ChooseMatchPlayersClickListener.this)).onClick(players.btnSearch);

                        for (int s = 0; s < players.availablePlayers.size(); s++) {
                            if (players.availablePlayers.get(s).getPlayerId() == players.searchResults.get(position).getPlayerId()) {
                                players.availablePlayers.get(s).setSelected(true);
                                players.searchPending = true;
                            }
                        }
                        if (!players.searchPending) {
                            players.searchResults.get(position).setSelected(true);
                            players.availablePlayers.add(players.searchResults.get(position));
                        }
                        players.searchResults.remove(position);

                    } else {
                        Toast.makeText(players.getActivity(), "Maximum player count reached", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    players.searchResults.get(position).setSelected(false);
                    for (int s = 0; s < players.availablePlayers.size(); s++) {
                        if (players.availablePlayers.get(s).getPlayerId() == players.searchResults.get(position).getPlayerId()) {
                            players.availablePlayers.get(s).setSelected(false);
                            players.searchPending = true;
                        }
                    }
                    players.requiredCount -= 1;
                }
            }

            // no_value is shown once the list is empty, for example after its last result has just
            // been removed.
            if (players.searchResults.size() > 0) {
                players.no_value.setVisibility(View.GONE);
            } else {
                players.no_value.setVisibility(View.VISIBLE);
            }

            players.playersAdapter.notifyDataSetChanged();
            players.updateSelectionText();
        }
    }

    /**
     * for Choose Match players
     *
     * @param imgSearch image view passed on to the added player rows
     */
    @Override
    public void onFirstImageBound(CircleImageView imgSearch) {
        // The old contents are copied first so that selectedList can be rebuilt in place.
        ArrayList<Player> prev = new ArrayList<>();
        prev.addAll(players.selectedList);
        players.selectedList.clear();

        try {
            List<Integer> teamIdList = new ArrayList<>();
            // Seeding the id list with 0 drops players whose user id is 0, and the first player
            // per user id wins. For example, ids 4, 0, 4, 7 keep 4 and 7.
            teamIdList.add(0);
            for (int i = 0; i < prev.size(); i++) {
                if (!teamIdList.contains(prev.get(i).getUserId())) {
                    teamIdList.add(prev.get(i).getUserId());
                    players.selectedList.add(prev.get(i));
                }
            }
        } catch (Exception e) {
        }

        //checking for the selected and required players
        int itemsLength = players.selectedList.size();

        int playerCountInt = Integer.parseInt(players.playerCount);
        // With playerCount "11" and 3 kept players this shows "8 Remaining"; it goes negative when
        // more players are kept than playerCount.
        players.txt_selected.setText((playerCountInt - (itemsLength)) + " Remaining");
        // A single kept player leaves requiredCount unchanged; any other size, zero included,
        // becomes the new count.
        if (itemsLength != 1) {
            players.requiredCount = itemsLength;
        }

        players.updateSelectionText();

        if (players.selectedList.size() > 0) {
            for (int i = 0; i < players.selectedList.size(); i++) {
                // Each kept player gets a row wired to PlayerDeselectListener, and every row
                // receives the same imgSearch view.
                new PlayerRowAdder(players.getActivity(), players.userId, players.playerCount, view, players.selectedList.get(i),
                        imgSearch, new PlayerDeselectListener(ChooseMatchPlayersClickListener.this)).onClick(imgSearch);
            }
        }

        // Clear-all and the choosePlayerSinner spinner are enabled once the rows have been added.
        players.txt_clear_all.setVisibility(View.VISIBLE);
        players.choosePlayerSinner.setEnabled(true);
        players.choosePlayerSinner.setClickable(true);

    }
}
