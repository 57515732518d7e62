/*
 * Click handler that makes a CustomFixturesFragment view act like the system back key by calling
 * the hosting activity's onBackPressed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class CustomFixturesBackListener implements View.OnClickListener {
    final CustomFixturesFragment fragment;

    CustomFixturesBackListener(CustomFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
