/*
 * Sends a debounced click to TeamDetailsFragment.inviteTeamPlayers; the ButterKnife base class
 * suppresses rapid repeat clicks before doClick is called here.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitePlayersClickListener extends DebouncingOnClickListener {

    final TeamDetailsFragment_ViewBinding binding;

    final TeamDetailsFragment fragment;

    InvitePlayersClickListener(TeamDetailsFragment_ViewBinding binding, TeamDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.inviteTeamPlayers();
    }
}
