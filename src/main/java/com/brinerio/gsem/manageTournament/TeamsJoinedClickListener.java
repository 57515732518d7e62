/*
 * Handles taps in the joined-teams row. A team tap opens a detail dialog for the team at that
 * position in the fragment's teams list. An invite tap starts SecondaryActivity for the
 * tournament.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Intent;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.team.TeamDetailFrag;
import com.brinerio.gsem.tournament.TeamDetails;
import com.brinerio.gsem.tournament.TournamentTeamsAdapter;

class TeamsJoinedClickListener implements TournamentTeamsAdapter.TeamActionListener {
    final TournamentHomeFrag frag;
    TeamsJoinedClickListener(TournamentHomeFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onTeamClicked(int position) {
        // position must be a valid index into frag.teams, so the adapter and this list have to
        // stay the same size.
        TeamDetails team = frag.teams.get(position);

        TeamDetailFrag dialog = TeamDetailFrag.newInstance(frag.tournamentId, team.getTeamId(), team.getTeamName(), team.getImageUrl(),
                team.getAddress(), team.getOpenfireUsername(), team.getAdminId(), team.getGroupId(), team.getGroupName(), frag.teamStatus);
        dialog.setListener(new TeamDetailCallback(this));
        dialog.show(frag.getFragmentManager(), "");
    }

    @Override
    public void onInviteClicked(int position) {
        // While fixtures are locked, an invite tap does nothing.
        if( !frag.fixturesLocked ){
            TeamDetails team = frag.teams.get(position);
            Intent in = new Intent( frag.getContext(), SecondaryActivity.class );
            in.putExtra("page_type", 146);
            in.putExtra("tournamentID", frag.tournamentId );
            // This uses the same parse as setupTeamsJoinedList, so a players-per-team value that
            // is not a whole number throws NumberFormatException here.
            in.putExtra("playerPerTeam", Integer.parseInt(frag.tournamentSettings.getPlayersPerTeam()));
            in.putExtra("fixtureType", team.getFixtureType());
            frag.startActivity(in);
        }
    }
}
