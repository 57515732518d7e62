/*
 * Handles choices in the fixture-graph popup. Only the list_view item acts, by passing the
 * fragment's tournament id to its listener's onMatchSelected. The method returns false in every
 * case, so no click is reported as consumed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.MenuItem;

import com.brinerio.dya.R;

class FixtureMenuItemListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    final FixtureGraphMenuListener owner;

    FixtureMenuItemListener(FixtureGraphMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.list_view:
                owner.fragment.listener.onMatchSelected(owner.fragment.tournamentId);
                break;
        }

        return false;
    }
}
