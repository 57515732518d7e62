/*
 * Cancels the dialog held in the fragment's dialog field whenever the view this listener is set on
 * is tapped.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final CustomFixturesFragment fragment;

    CancelClickListener(final CustomFixturesFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.dialog.cancel();
    }
}
