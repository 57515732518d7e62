/*
 * Player-action callback for MatchDetailsPlayersAdapter that, for whatever index it receives,
 * shows a short "remove the player" toast in the dialog fragment's activity.
 */
package com.brinerio.gsem.tournament;

import android.widget.Toast;

import com.brinerio.gsem.adapters.MatchDetailsPlayersAdapter;

class RemovePlayerListener implements MatchDetailsPlayersAdapter.OnPlayerActionListener {
    final PlayerListDialogFragment fragment;

    RemovePlayerListener(PlayerListDialogFragment playerListDialogFragment) {
        this.fragment = playerListDialogFragment;
    }

    @Override
    public void onPlayerAction(int i2) {
        Toast.makeText(fragment.getActivity(), "remove the player", Toast.LENGTH_SHORT).show();
    }
}
