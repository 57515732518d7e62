/*
 * Flips a team's public flag when the adapter reports a tap, then redraws the list.
 * ContinueTeamClickListener later treats the flagged teams as the chosen ones.
 */
package com.brinerio.gsem.tournamentJoin;

class TeamToggleListener implements TeamSelectAdapter.TeamClickListener {
    final TournamentSelectTeamFragment fragment;

    TeamToggleListener(TournamentSelectTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTeamClicked(int position) {
        // There is no bounds check, so position must be a valid index into teams.
        if (!fragment.teams.get(position).isPublic()) {
            fragment.teams.get(position).setPublic(true);
        } else {
            fragment.teams.get(position).setPublic(false);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
