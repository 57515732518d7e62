package com.brinerio.gsem.team;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.match.TournamentGroup;

/**
 * Shows the save button only when an editor picks a group other than the current one.
 */
class TeamGroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TeamDetailFrag fragment;

    TeamGroupSpinnerListener(TeamDetailFrag target) {
        this.fragment = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        TournamentGroup category = fragment.groups.get(pos);
        category.getGroupName();
        String groupId = category.getGroupId();

        fragment.saveGroupButton.setVisibility(View.GONE);
        // currentGroupId is an int, so it is turned into text before comparing it with the
        // spinner's string id.
        if (groupId.equals(fragment.currentGroupId + "") || !fragment.canEdit)
            fragment.saveGroupButton.setVisibility(View.GONE);
        else
            fragment.saveGroupButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
