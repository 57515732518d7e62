/*
 * Handles the per-row actions in the awards list of a TournamentAwardsPrizesFragment. Each action
 * edits the fragment's awards and spinnerItems lists and refreshes both adapters.
 */
package com.brinerio.gsem.tournament;

class AwardListListener implements AwardsAdapter.AwardActionListener {
        final TournamentAwardsPrizesFragment fragment;

        AwardListListener(TournamentAwardsPrizesFragment fragment)
        {
            this.fragment = fragment;
        }
        @Override
        public void onClearClicked(int position) {
            // The name goes back to the spinner before the award is removed, because after remove
            // the same position would point at the next award.
            fragment.spinnerItems.add(fragment.awards.get(position).getName());
            fragment.awards.remove(position);
            fragment.awardsAdapter.notifyDataSetChanged();
            fragment.spinnerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onImageClicked(int position) {

            (fragment.awards.get(position)).setTrophy(!fragment.awards.get(position).isTrophy());
            fragment.awardsAdapter.notifyDataSetChanged();
        }
    }
