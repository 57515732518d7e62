/*
 * Confirms the chosen players. It briefly disables the button, adds every marked available player
 * to selectedList and removes duplicates through a HashSet. It then passes that list,
 * pendingPlayers and selectedPlayers to the screen's listener, or shows a toast when nothing is
 * selected.
 */
package com.brinerio.gsem.match;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

import java.util.HashSet;
import java.util.Set;

class ConfirmPlayersClickListener implements View.OnClickListener {
    final ChooseMatchPlayers players;

    ConfirmPlayersClickListener(ChooseMatchPlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View v) {
        players.nextBtn.setClickable(false);
        // Clicks are blocked for 4000 ms, then re-enabled by a Handler bound to the current
        // thread's looper.
        new Handler().postDelayed(() -> players.nextBtn.setClickable(true), 4000);

        for (int i = 0; i < players.availablePlayers.size(); i++) {
            if (players.availablePlayers.get(i).isSelected()) {
                players.selectedList.add(players.availablePlayers.get(i));
            }
        }

        if (players.selectedList.size() > 0) {
            players.pendingPlayers.addAll(players.availablePlayers);
            Set<Player> set = new HashSet<>();
            set.addAll(players.selectedList);
            players.selectedList.clear();
            players.selectedList.addAll(set);
            players.listener.onPlayersSelected(players.selectedList, players.pendingPlayers, players.selectedPlayers);
        } else {
            Toast.makeText(players.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
        }
    }
}
