/*
 * Applies row taps from AwardsAdapter to the lists of TournamentAwardsPrizesEditDialog. Clearing a
 * row moves the award's name back into the spinner's name list and drops the award; tapping the
 * image flips the trophy flag. Both actions then refresh the affected adapters.
 */
package com.brinerio.gsem.tournament;

class EditDialogAwardActionListener implements AwardsAdapter.AwardActionListener {
    final TournamentAwardsPrizesEditDialog dialog;

    EditDialogAwardActionListener(TournamentAwardsPrizesEditDialog dialog) {
        this.dialog = dialog;
    }

    public void onClearClicked(int position) {
        // The name is read before remove, because remove shifts later items down and position
        // would then point at the next award.
        dialog.awardNames.add(dialog.awards.get(position).getName());
        dialog.awards.remove(position);
        dialog.awardsAdapter.notifyDataSetChanged();
        dialog.spinnerAdapter.notifyDataSetChanged();
    }

    public void onImageClicked(int position) {
        AwardItem awardModel = dialog.awards.get(position);

        if (dialog.awards.get(position).isTrophy()) {
            dialog.awards.get(position).setTrophy(false);
        } else {
            dialog.awards.get(position).setTrophy(true);
        }
        dialog.awardsAdapter.notifyDataSetChanged();
    }
}
