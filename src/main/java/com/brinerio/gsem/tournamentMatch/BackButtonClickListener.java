/*
 * Click listener that, for a click on any view, calls onBackPressed on the activity hosting the
 * given FragmentBestFielder.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener{
    final FragmentBestFielder fragment;
    BackButtonClickListener(FragmentBestFielder fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        // Calls onBackPressed on whatever fragment.getActivity() returns.
        fragment.getActivity().onBackPressed();
    }
}
