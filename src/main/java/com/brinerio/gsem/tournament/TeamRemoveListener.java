/*
 * Removes a chosen location from the where fragment's selection and refreshes its list.
 */
package com.brinerio.gsem.tournament;

import android.widget.LinearLayout;

class TeamRemoveListener implements LocationAdapter.LocationRemoveListener {
    final TournamentWhereFragment fragment;

    TeamRemoveListener(TournamentWhereFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void remove(int index) {
        // Indices at or beyond the list size are ignored. Names and ids live in two parallel
        // lists, so both drop the same index to stay aligned.
        if(index < this.fragment.selectedLocations.size()) {
            this.fragment.selectedLocations.remove(index);
            this.fragment.selectedLocationIds.remove(index);
            // With fewer than four entries left, the container is reset to wrap its content.
            if(this.fragment.selectedLocations.size() < 4) {
                android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                this.fragment.changeHeightLayout.setLayoutParams(layoutParams);
            }

            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
