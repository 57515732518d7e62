/*
 * Opens a popup menu, inflated from the fixtures table menu and anchored to the tapped view. Taps
 * on its items go to a GraphViewMenuListener, which reaches the fixtures fragment through the
 * field kept here.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.brinerio.dya.R;

class FixturesMenuClickListener implements View.OnClickListener {
    final TournamentMatchFixturesFragment fixturesFragment;

    FixturesMenuClickListener(TournamentMatchFixturesFragment fixturesFragment) {
        this.fixturesFragment = fixturesFragment;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(fixturesFragment.getContext(), v);
        popupMenu.getMenuInflater()
                .inflate(R.menu.fixtures_table_menu, popupMenu.getMenu());
        // Passing this listener, not the fragment, lets GraphViewMenuListener read
        // fixturesFragment later, when a menu item is tapped.
        popupMenu.setOnMenuItemClickListener(new GraphViewMenuListener(this));
        popupMenu.show();
    }
}
