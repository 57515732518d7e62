/*
 * Validates and submits team A when the next button is tapped. Filtered players marked selected
 * are appended to passedPlayers. If the total is between 3 and 16 inclusive, the list is
 * de-duplicated, reordered with the admin first, and turned into a JSON array of player ids. That
 * array and the other team fields go to the fragment's listener. Otherwise only this tap's
 * additions are removed and a toast asks for players.
 */
package com.brinerio.gsem.rematch;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Checks that 3 to 16 players are chosen, puts the admin first and hands the team data to the listener.
 */
class NextButtonClickListener implements View.OnClickListener {
        final ReMatchChooseTeamAFragment fragment;

        NextButtonClickListener(ReMatchChooseTeamAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The button stays disabled for 4000 ms so rapid taps cannot submit twice.
            fragment.nextBtn.setClickable(false);
            new Handler().postDelayed(() -> fragment.nextBtn.setClickable(true), 4000);

            // start marks where this tap's additions begin, so the rejection branch can trim
            // exactly those.
            int start = fragment.passedPlayers.size();
            for (int i = 0; i < fragment.filteredPlayers.size(); i++) {
                if (fragment.filteredPlayers.get(i).isSelected())
                    fragment.passedPlayers.add(fragment.filteredPlayers.get(i));
            }

            // The size is checked before duplicates are removed. For example, the admin plus 2
            // selected gives 3 and passes, while the admin alone gives 1 and is rejected.
            if (fragment.passedPlayers.size() >= 3 && fragment.passedPlayers.size() <= 16) {
                fragment.candidatePlayers.addAll(fragment.filteredPlayers);

                // The HashSet drops equal entries but loses order; the next loop restores only the
                // admin's position.
                Set<Player> set = new HashSet<>();
                set.addAll(fragment.passedPlayers);
                fragment.passedPlayers.clear();
                fragment.passedPlayers.addAll(set);

                JSONArray ids = new JSONArray();
                ArrayList<Player> players = new ArrayList<>();
                players.addAll(fragment.passedPlayers);
                fragment.passedPlayers.clear();

                for (int i = 0; i < players.size(); i++) {
                    // Inserting at index 0 puts the admin first, while the others keep the set's
                    // iteration order.
                    if (fragment.adminId.equals("" + players.get(i).getPlayerId()))
                        fragment.passedPlayers.add(0, players.get(i));
                    else fragment.passedPlayers.add(players.get(i));
                }
                players.clear();

                for (int i = 0; i < fragment.passedPlayers.size(); i++)
                    ids.put(fragment.passedPlayers.get(i).getPlayerId());

                fragment.listener.onPlayersLoadedDetailed(
                        fragment.selectedCount,
                        ids,
                        fragment.searchText,
                        fragment.passedPlayers,
                        fragment.selectedPlayers,
                        fragment.adminId,
                        fragment.currentTeamName,
                        fragment.adminUserId
                );
            } else {
                fragment.passedPlayers.subList(start, fragment.passedPlayers.size()).clear();
                Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
            }
        }
    }
