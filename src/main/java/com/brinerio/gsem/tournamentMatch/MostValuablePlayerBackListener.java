/*
 * Click handler for the back control. It forwards to the hosting activity's onBackPressed, so it
 * acts like the system back button.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class MostValuablePlayerBackListener implements View.OnClickListener {
    final FragmentMostValuablePlayer fragment;

    MostValuablePlayerBackListener(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
