package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.adapters.TeamPlayerAdapter;
import com.brinerio.gsem.model.Player;

class TeamDetailsPlayerListener implements TeamPlayerAdapter.PlayerActionListener {
    final TeamDetailsFragment fragment;

    TeamDetailsPlayerListener(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int pos) {
        // Without a listener the tap does nothing at all. pos indexes fragment.players, whose
        // entries are cast to Player.
        if (fragment.listener != null) {
            fragment.dismiss();
            fragment.listener.onPlayerSelected(((Player) fragment.players.get(pos)).getUserId());
        }
    }

    @Override
    public void onAdminChanged(boolean show) {
        fragment.removePlayerLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
