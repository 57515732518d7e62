/*
 * Shares the team through AppHelper.share on each click, passing the fragment's tag and team name,
 * empty strings for the next two arguments, and "team".
 */
package com.brinerio.gsem.team;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class TeamShareClickListener implements View.OnClickListener {
    final TeamDetailFrag fragment;

    TeamShareClickListener(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        AppHelper.share(fragment.getContext(), fragment.tag, fragment.teamName, "", "", "team");
    }
}
