/*
 * Copies the tapped TeamEntry's replacing id, name and selected name onto the
 * ChooseTeamDialogFragment, reached through owner.owner.
 */
package com.brinerio.gsem.tournamentMatch;

class ReplacementTeamSelectListener implements TeamChooserAdapter.TeamClickCallback  {
  final TeamsLoadCallback owner;

  ReplacementTeamSelectListener(TeamsLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onTeamSelected(int position) {
    TeamEntry entry = owner.owner.teams.get(position);
    owner.owner.replacingId = entry.getReplacingId();
    owner.owner.teamName = entry.getTeamName();
    owner.owner.teamNameSelected =entry.getTeamNameSelected();

  }
}
