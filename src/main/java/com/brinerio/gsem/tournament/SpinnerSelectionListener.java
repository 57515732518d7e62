/*
 * Moves an award chosen in the dialog's spinner into the dialog's awards list. Index 0 is skipped.
 * Any other index creates a trophy AwardItem with an empty amount and the id looked up by name,
 * then removes that name from the spinner and resets the spinner to index 0.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final TournamentAwardsPrizesEditDialog dialog;


    SpinnerSelectionListener(TournamentAwardsPrizesEditDialog dialog) {
        this.dialog = dialog;

    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position != 0) {
            // The name is read from awardNames here, before it is removed further down, because
            // that removal shifts the indexes.
            dialog.awards.add(new AwardItem(
                    dialog.awardNames.get(position),
                    dialog.awardIdByName.get(dialog
                            .awardNames
                            .get(position)),
                    "",
                    true
            ));
            dialog.awardsAdapter.notifyItemInserted(dialog.awards.size() - 1);
            dialog.awardNames.remove(position);
            dialog.spinnerAdapter.notifyDataSetChanged();
            // When the selection changes back to 0 it arrives here with position 0, which the
            // guard above skips.
            dialog.awardSpinner.setSelection(0);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
