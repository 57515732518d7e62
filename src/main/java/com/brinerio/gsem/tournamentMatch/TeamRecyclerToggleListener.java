/*
 * Click handler that toggles the team list panel. VISIBLE becomes GONE, and any other state,
 * INVISIBLE included, becomes VISIBLE.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TeamRecyclerToggleListener implements View.OnClickListener {
    final FragmentMostValuablePlayer fragment;

    TeamRecyclerToggleListener(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE)
            fragment.teamRecyclerLayout.setVisibility(View.GONE);
        else
            fragment.teamRecyclerLayout.setVisibility(View.VISIBLE);

    }
}
