/*
 * Copies the tapped member's id, image URL and name from the dialog's members list into the
 * dialog's selection fields, which ScorerConfirmListener reads. The dialog is reached through
 * BoardMembersCallback's fragment field.
 */
package com.brinerio.gsem.tournamentMatch;

class ScorerSelectListener implements ScorerAdapter.OnScorerSelectedListener {
  final BoardMembersCallback fragment;

  ScorerSelectListener(BoardMembersCallback fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScorerSelected(final int position) {
    BoardMemberItem member = (BoardMemberItem) this.fragment.fragment.members.get(position);
    this.fragment.fragment.selectedTeamId = member.getId();
    this.fragment.fragment.selectedTeamName = member.getImageUrl();
    this.fragment.fragment.selectedTeamImage = member.getName();
  }
}
