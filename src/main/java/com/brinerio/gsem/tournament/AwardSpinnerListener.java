/*
 * Moves the award picked in the fragment's spinner into its awards list, priced from
 * awardNameToPrice. It also takes that name out of the spinner choices.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class AwardSpinnerListener implements AdapterView.OnItemSelectedListener {

        final TournamentAwardsPrizesFragment fragment;

        AwardSpinnerListener(TournamentAwardsPrizesFragment frag)
        {
            fragment = frag;
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 is skipped as a non-award entry, which also makes the reset to 0 below do
            // nothing.
            if(position != 0) {

                fragment.awards.add(new AwardItem(fragment.spinnerItems.get(position),
                        fragment.awardNameToPrice.get(fragment.spinnerItems.get(position)), "",
                        true));
                fragment.awardsAdapter.notifyItemInserted(fragment.awards.size() - 1);
                // The name is removed only after the AwardItem is built, because the name is read
                // from this position.
                fragment.spinnerItems.remove(position);
                fragment.spinnerAdapter.notifyDataSetChanged();
                fragment.awardSpinner.setSelection(0);

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
