/*
 * Opens the fixture-graph options popup, anchored to the clicked view, using the fragment's
 * context and the fixtures_graph_menu resource. Each click builds a new popup and a new item
 * listener; the item listener keeps this object so it can reach the fragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.MenuInflater;
import android.view.View;

import com.brinerio.dya.R;

class FixtureGraphMenuListener implements View.OnClickListener {
    final FixtureGraphFragment fragment;

    FixtureGraphMenuListener(FixtureGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        android.support.v7.widget.PopupMenu popup;
        popup = new android.support.v7.widget.PopupMenu(fragment.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fixtures_graph_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new FixtureMenuItemListener(this));

        popup.show();
    }
}
