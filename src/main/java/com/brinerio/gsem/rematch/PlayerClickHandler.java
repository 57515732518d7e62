/*
 * Handles taps on the player rows of the rematch team-A chooser, and fills the chooser with
 * players that were passed in, by changing ReMatchChooseTeamAFragment's fields directly. A tap on
 * an unselected player records its id in playerNames and raises selectedCount. It marks the player
 * selected in filteredPlayers, appending it there if no entry has its id, and then removes it from
 * playerList. The player also goes to a SelectedEntryManager, whose callback
 * (PlayerSelectionCallbackA or B) undoes the selection later. onFirstImageBound either asks the
 * fragment to fetch the team list, or fills the spinner and builds one SelectedEntryManager per
 * passed player, wired to PlayerSelectionCallbackC. After each change the empty-list view, the
 * adapter and the "N Selected" label are refreshed.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

    /**
     * Listener given to PlayerSelectAdapter. The itemView kept here is handed to every
     * SelectedEntryManager this class creates, and the three selection callbacks reach the
     * fragment through this object's fragment field.
     */
    class PlayerClickHandler implements PlayerSelectAdapter.PlayerSelectListener {

        final ReMatchChooseTeamAFragment fragment;
        final View itemView;

        PlayerClickHandler(ReMatchChooseTeamAFragment fragment, View itemView) {
            this.fragment = fragment;
            this.itemView = itemView;
        }

        @Override
        public void onPlayerSelected(int playerIndex, ImageView circularImage) {

            // Taps with an index at or beyond the size of playerList are ignored.
            if (playerIndex < fragment.playerList.size()) {
                // Selections are capped at 16. Once selectedCount reaches 16, every tap only shows
                // the toast below, and that includes a tap on an entry already flagged selected.
                if (fragment.selectedCount < 16) {

                    fragment.backIcon = circularImage;
                    boolean isSelected = fragment.playerList.get(playerIndex).isSelected();
                    // isSearching is reused here as a "found in filteredPlayers" flag. It is reset
                    // before the id scans below, which set it to true on a match.
                    fragment.isSearching = false;

                    // Both branches do the same work. With an empty search name, filteredPlayers
                    // is updated before the SelectedEntryManager is built and wired to callback A.
                    // While searching, the manager is built first and wired to callback B.
                    if (fragment.searchName.isEmpty()) {

                        // If the player is not selected the below block of code will entered
                        if (!isSelected) {
                            // Ids are stored as strings, and the contains check keeps each id in
                            // playerNames at most once.
                            if (!fragment.playerNames.contains(fragment.playerList.get(playerIndex).getPlayerId() + "")) {
                                fragment.playerNames.add(fragment.playerList.get(playerIndex).getPlayerId() + "");
                            }

                            fragment.selectedCount = fragment.selectedCount + 1;
                            // Every filteredPlayers entry with the tapped player's id is flagged
                            // selected, not only the first one.
                            for(int k = 0; k < fragment.filteredPlayers.size(); k = k + 1) {
                                if (fragment.filteredPlayers.get(k).getPlayerId() == fragment.playerList.get(playerIndex).getPlayerId()) {
                                    fragment.filteredPlayers.get(k).setSelected(true);
                                    fragment.isSearching = true;
                                }
                            }
                            // No entry with this id was found, so the playerList object itself is
                            // flagged and appended. Either way, filteredPlayers holds the player
                            // as selected afterwards.
                            if (!fragment.isSearching) {
                                fragment.playerList.get(playerIndex).setSelected(true);
                                fragment.filteredPlayers.add(fragment.playerList.get(playerIndex));
                            }

                            // The player is read from playerList before the removal below, so the
                            // callback receives the same object that leaves the list.
                            SelectedEntryManager chipManager = new SelectedEntryManager(fragment.getActivity(), fragment.adminId, fragment.matchType, itemView, fragment.playerList.get(playerIndex), circularImage, new PlayerSelectionCallbackA(this));
                            chipManager.onClick(circularImage);
                            // The removal must come last because every earlier step reads
                            // playerList.get(playerIndex). For example, with [P0, P1, P2] and a
                            // tap at index 1, P1 is handled and the list becomes [P0, P2].
                            fragment.playerList.remove(playerIndex);

                        } else {
                            // Selected players are removed when they are picked, so this branch
                            // only runs for an entry still in playerList with its flag set. The
                            // entry is unflagged in place and stays in the list.
                            fragment.playerList.get(playerIndex).setSelected(false);
                            for(int k = 0; k < fragment.filteredPlayers.size(); k = k + 1) {
                                if (fragment.filteredPlayers.get(k).getPlayerId() == fragment.playerList.get(playerIndex).getPlayerId()) {
                                    fragment.filteredPlayers.get(k).setSelected(false);
                                }
                            }

                            fragment.selectedCount = fragment.selectedCount - 1;
                        }
                    } else {
                        if (!isSelected) {
                            if (!fragment.playerNames.contains(fragment.playerList.get(playerIndex).getPlayerId() + "")) {
                                fragment.playerNames.add(fragment.playerList.get(playerIndex).getPlayerId() + "");
                            }

                            fragment.selectedCount = fragment.selectedCount + 1;

                            // While searching, the manager is created before filteredPlayers is
                            // updated, and it reports back to PlayerSelectionCallbackB.
                            SelectedEntryManager chipManager = new SelectedEntryManager(fragment.getActivity(), fragment.adminId, fragment.matchType, itemView, fragment.playerList.get(playerIndex), circularImage, new PlayerSelectionCallbackB(this));
                            chipManager.onClick(circularImage);

                            for(int k = 0; k < fragment.filteredPlayers.size(); k = k + 1) {
                                if (fragment.filteredPlayers.get(k).getPlayerId() == fragment.playerList.get(playerIndex).getPlayerId()) {
                                    fragment.filteredPlayers.get(k).setSelected(true);
                                    fragment.isSearching = true;
                                }
                            }
                            if (!fragment.isSearching) {
                                fragment.playerList.get(playerIndex).setSelected(true);
                                fragment.filteredPlayers.add(fragment.playerList.get(playerIndex));
                            }

                            fragment.playerList.remove(playerIndex);
                        } else {
                            fragment.playerList.get(playerIndex).setSelected(false);
                            for(int k = 0; k < fragment.filteredPlayers.size(); k = k + 1) {
                                if (fragment.filteredPlayers.get(k).getPlayerId() == fragment.playerList.get(playerIndex).getPlayerId()) {
                                    fragment.filteredPlayers.get(k).setSelected(false);
                                    // Unlike the branch with an empty search name, deselecting
                                    // here also sets isSearching on a match.
                                    fragment.isSearching = true;
                                }
                            }

                            fragment.selectedCount = fragment.selectedCount - 1;
                        }
                    }

                    // no_value is shown only when playerList has become empty, for example after
                    // the last candidate was selected.
                    if (fragment.playerList.size() > 0) {
                        fragment.no_value.setVisibility(View.GONE);
                    } else {
                        fragment.no_value.setVisibility(View.VISIBLE);
                    }

                    fragment.playerAdapter.notifyDataSetChanged();

                    if (fragment.selectedCount == 0) {
                        fragment.txt_selected.setText("0 Selected");
                    } else {
                        fragment.txt_selected.setText(fragment.selectedCount + " Selected");
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "Reached Maximum Player", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFirstImageBound(CircleImageView circleImage) {
            // With zero or one passed player, the fragment loads the team list itself. Otherwise
            // the passed players become the starting selection.
            if (fragment.passedPlayers.size() <= 1) {
                fragment.fetchTeamAList(circleImage, itemView);
            } else {
                fragment.spinnerItems.clear();
                fragment.spinnerItems.add(AppHelper.getAppName(fragment.getContext()));
                // The spinner gets two entries: position 0 is the app name and position 1 is the
                // team. TeamSpinnerListener treats position 0 as other players and position 1 as
                // own-team players.
                fragment.spinnerItems.add(fragment.teamName + " Team");
                fragment.choosePlayerSinner.setAdapter(fragment.spinnerAdapter);
                fragment.spinnerAdapter.notifyDataSetChanged();

                List<Player> tempPlayers = new ArrayList<>();
                tempPlayers.addAll(fragment.passedPlayers);

                int i = 0;
                int end = fragment.passedPlayers.size();

                if (end == 1) {
                    fragment.txt_selected.setText("0 Selected");
                } else {
                    // selectedCount starts at the number of passed players, so 5 passed players
                    // give "5 Selected".
                    fragment.txt_selected.setText(end + " Selected");
                    fragment.selectedCount = end;
                }

                if (fragment.passedPlayers.size() > 0) {
                    for (i = 0; i < fragment.passedPlayers.size(); i = i + 1) {
                        if (!fragment.playerNames.contains(fragment.passedPlayers.get(i).getPlayerId() + "")) {
                            fragment.playerNames.add(fragment.passedPlayers.get(i).getPlayerId() + "");
                        }

                        // Each passed player gets its own manager, all sharing the same
                        // circleImage, and each reports back to PlayerSelectionCallbackC.
                        SelectedEntryManager chipManager = new SelectedEntryManager(fragment.getActivity(), fragment.adminId, fragment.matchType, itemView, fragment.passedPlayers.get(i), circleImage, new PlayerSelectionCallbackC(this));
                        chipManager.onClick(circleImage);
                    }
                }
                // The spinner becomes usable only after the passed players have been seeded.
                fragment.choosePlayerSinner.setEnabled(true);
                fragment.choosePlayerSinner.setClickable(true);
            }
        }

    }
