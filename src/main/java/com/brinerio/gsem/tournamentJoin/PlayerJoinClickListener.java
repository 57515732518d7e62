/*
 * When clicked, passes the tag "select_player_join_tournament" to onJoinSelected on the
 * select-players fragment's listener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class PlayerJoinClickListener implements View.OnClickListener {
    final TournamentSelectPlayersFragment fragment;

    PlayerJoinClickListener(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onJoinSelected("select_player_join_tournament");
    }
}
