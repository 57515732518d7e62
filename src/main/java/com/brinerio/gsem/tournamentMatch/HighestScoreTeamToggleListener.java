/*
 * Toggles the fragment's teamRecyclerLayout on each click. A VISIBLE layout becomes GONE, and any
 * other state, INVISIBLE included, becomes VISIBLE.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class HighestScoreTeamToggleListener implements View.OnClickListener{
    final FragmentHighestScore fragment;

    HighestScoreTeamToggleListener(FragmentHighestScore fragmentHighestScore) {
        this.fragment = fragmentHighestScore;
    }

    @Override
    public void onClick(View view) {
        if(fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE) {
            fragment.teamRecyclerLayout.setVisibility(View.GONE);
        } else {
            fragment.teamRecyclerLayout.setVisibility(View.VISIBLE);
        } }
}
