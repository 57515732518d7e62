/*
 * Click handler that calls onFixtureReset on the fixture-graph fragment's listener, reading that
 * listener field at click time.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class FixtureGraphClickListener implements View.OnClickListener {
    final FixtureGraphFragment fragment;

    FixtureGraphClickListener(FixtureGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onFixtureReset();
    }
}
