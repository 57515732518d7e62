/*
 * Back-button handler for the player chooser: a click reports cancellation to the chooser's
 * listener, and does nothing when no listener is set.
 */
package com.brinerio.gsem.match;

import android.view.View;

class ChooseMatchPlayersBackClickListener implements View.OnClickListener {
    final ChooseMatchPlayers players;

    ChooseMatchPlayersBackClickListener(ChooseMatchPlayers players) {
        this.players=players;

    }

    @Override
    public void onClick(View view) {
        if (players.listener != null) {
            players.listener.onCancelled();
        }
    }
}
