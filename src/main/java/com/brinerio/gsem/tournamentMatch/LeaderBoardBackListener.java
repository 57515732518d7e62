/*
 * Click handler for FragmentLeaderBoardFour that behaves like the system back key by calling the
 * hosting activity's onBackPressed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class LeaderBoardBackListener implements View.OnClickListener {
    final FragmentLeaderBoardFour fragment;

    LeaderBoardBackListener(FragmentLeaderBoardFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
