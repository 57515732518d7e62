/*
 * Shows the group-change submit button only when an admin picks a group other than the team's
 * current one; otherwise it stays hidden.
 */
package com.brinerio.gsem.team;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.match.TournamentGroup;

class TeamGroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TeamDetailFrag fragment;

    TeamGroupSpinnerListener(TeamDetailFrag target) {
        this.fragment = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        TournamentGroup category = fragment.groups.get(pos);
        category.getName();
        String groupId = category.getGroupId();

        fragment.submitButton.setVisibility(View.GONE);
        // The group id string is compared to currentGroupId as text. For example, with a current
        // group of 3, the button stays hidden for "3" but shows for "4" if the user is an admin.
        if (groupId.equals(fragment.currentGroupId + "") || !fragment.isAdmin)
            fragment.submitButton.setVisibility(View.GONE);
        else
            fragment.submitButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
