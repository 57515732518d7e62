/*
 * Copies the scorer picked in the assign-scorer dialog into the schedule fragment, storing the
 * player id as the scorer id and showing the scorer name.
 */
package com.brinerio.gsem.tournamentMatch;

class TransferPlayerListener implements AssignScorerDialog.AssignScorerListener {

    final ScorerPickerClickListener owner;

    TransferPlayerListener(final ScorerPickerClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onScorerAssigned(final int playerId, final String playerName, final String scorerName) {

        owner.fragment.scorerId = playerId;
        owner.fragment.scorer.setText(scorerName);
    }

}
