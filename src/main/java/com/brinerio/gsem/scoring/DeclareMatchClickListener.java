/*
 * Forwards a click on its view to SelectScorePlayersFragment.declareMatch, with no checks of its
 * own.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class DeclareMatchClickListener implements View.OnClickListener {
    final SelectScorePlayersFragment fragment;

    DeclareMatchClickListener(SelectScorePlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.declareMatch();
    }
}
