/*
 * Stores the group chosen in the fragment's spinner on the fragment, where AddTeamClickListener
 * checks selectedGroupPosition.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.AdapterView;

class GroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentAddTeamFrag fragment;

    GroupSpinnerListener(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is the "Select the Group" placeholder
        if (position == 0) {
            // On the placeholder, only the name is cleared and groupId keeps its earlier value.
            this.fragment.selectedGroupName = "";
        } else {
            TournamentGroup group = this.fragment.groups.get(position);
            this.fragment.selectedGroupName = group.getName();
            this.fragment.groupId = group.getGroupId();
        }
        this.fragment.selectedGroupPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
