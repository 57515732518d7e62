package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Forwards the tap to onBackPressed on what getActivity() returns.
 */
class BackClickListener implements View.OnClickListener {

    final FragmentLeaderBoardSix fragment;

    BackClickListener(final FragmentLeaderBoardSix fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.getActivity().onBackPressed();
    }
}
