/*
 * Each tap calls onBackPressed on the QuickMatchFrag's activity, running the same back handling
 * the system Back key triggers.
 */
package com.brinerio.gsem.match;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    private final QuickMatchFrag frag;

    BackClickListener(QuickMatchFrag quickMatchFrag) {
        this.frag = quickMatchFrag;
    }

    @Override
    public void onClick(View v) {
        frag.getActivity().onBackPressed();
    }
}
