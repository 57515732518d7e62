/*
 * Relays player-row events from the team player adapter. A selection closes the team details
 * fragment and passes the chosen player's user id to the fragment's listener, and admin changes
 * toggle the remove-player loader.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.adapters.TeamPlayerAdapter;

class TeamDetailsPlayerListener implements TeamPlayerAdapter.PlayerActionListener {
    final TeamDetailsFragment fragment;

    TeamDetailsPlayerListener(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int pos) {
        // Without a listener the tap does nothing at all. pos indexes fragment.players.
        if (fragment.listener != null) {
            // The fragment is dismissed before the listener receives the id.
            fragment.dismiss();
            fragment.listener.onPlayerSelected(fragment.players.get(pos).getUserId());
        }
    }

    @Override
    public void onAdminChanged(boolean show) {
        // true shows the loader and false sets it to GONE, so it takes no layout space.
        fragment.removePlayerLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
