/*
 * Restarts the player search on each edit of the player search box.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class SearchPlayerTextWatcher implements TextWatcher {

    final FragmentQuickMatchSelectTeam team;

    SearchPlayerTextWatcher(FragmentQuickMatchSelectTeam team) {this.team = team;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancels every request tagged with screenName, team searches included, before calling
        // loadPlayers. loadPlayers sends a request only while playerListShown is true, and showing
        // the layout here does not set that flag.
        RequestManager.getInstance(team.getActivity()).getRequestQueue().cancelAll(team.screenName);
        team.playerQuery = String.valueOf(s);
        team.playerListLayout.setVisibility(View.VISIBLE);
        team.playersPending = true;
        team.loadPlayers();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
