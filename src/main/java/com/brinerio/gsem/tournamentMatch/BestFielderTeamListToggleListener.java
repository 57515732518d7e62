/*
 * Click listener that flips the fragment's team list layout between VISIBLE and GONE; any state
 * other than VISIBLE, INVISIBLE included, becomes VISIBLE.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BestFielderTeamListToggleListener implements View.OnClickListener {
    final FragmentBestFielder fragment;
    BestFielderTeamListToggleListener(FragmentBestFielder fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        fragment.teamRecyclerLayout.setVisibility(fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
