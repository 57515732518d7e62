package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.adapters.PlayerTeamsAdapter;

class PlayerTeamClickHandler implements PlayerTeamsAdapter.ActionListener {
    final PlayerDetailsFragment fragment;

    PlayerTeamClickHandler(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int position) {
        // With no listener the tap does nothing; otherwise the team id is sent before dismiss() runs.
        if (this.fragment.listener != null) {
            this.fragment.listener.onTeamSelected(this.fragment.teams.get(position).getTeamId());
            this.fragment.dismiss();
        }

    }
}
