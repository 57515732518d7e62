/*
 * When a team is chosen in TeamChooserAdapter, looks up host.owner.teams at that index and copies
 * the entry's ids, names and group into the owner's replacement fields.
 */
package com.brinerio.gsem.tournamentMatch;

class TeamSelectionListener implements TeamChooserAdapter.TeamClickCallback {
    final TournamentTeamsLoadCallback host;
    TeamSelectionListener(TournamentTeamsLoadCallback host){this.host = host;}
    @Override
    public void onTeamSelected(int index) {
        // An index outside teams makes get throw IndexOutOfBoundsException before any field
        // changes.
        TeamEntry teamEntry = host.owner.teams.get(index);
        host.owner.replacingId = teamEntry.getId();
        host.owner.replacingTeamId = teamEntry.getTeamId();
        host.owner.teamName = teamEntry.getTeamName();
        host.owner.teamNameSelected = teamEntry.getTeamNameSelected();
        host.owner.groupReplacing = teamEntry.getGroup();
    }
}
