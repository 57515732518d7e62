/*
 * Handles taps in the fixtures popup menu. Only the graph-view item acts: it passes the fixtures
 * fragment's tournamentId to that fragment's listener.onTeamSelected, reaching the fragment
 * through the FixturesMenuClickListener that created this object.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;

class GraphViewMenuListener implements PopupMenu.OnMenuItemClickListener {
    final private FixturesMenuClickListener fixturesListener;

    GraphViewMenuListener(FixturesMenuClickListener fixturesListener) {
        this.fixturesListener = fixturesListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.graph_view) {
            fixturesListener.fixturesFragment.listener.onTeamSelected(fixturesListener.fixturesFragment.tournamentId);
        }
        // The method returns false even after handling graph view, so it reports every tap as not
        // consumed.
        return false;
    }
}
