/*
 * Passes a click to the hosting activity's onBackPressed through FragmentHighestScore, so it needs
 * the fragment to be attached to an activity.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class HighestScoreBackListener implements View.OnClickListener{
    final FragmentHighestScore fragment;

    HighestScoreBackListener(FragmentHighestScore fragmentHighestScore) {
        this.fragment = fragmentHighestScore;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
