/*
 * Starts a new player lookup on QuickMatchFrag each time the player search text changes.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class QuickMatchPlayerWatcher implements TextWatcher {
    final QuickMatchFrag frag;

    QuickMatchPlayerWatcher(QuickMatchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Pending requests tagged analyticsTag are cancelled before fetching, so earlier lookups
        // do not deliver. The key is stored untrimmed, and loadPlayersPending is set before
        // fetchTeamPlayers runs.
        RequestManager.getInstance(frag.getActivity()).getRequestQueue().cancelAll(frag.analyticsTag);

        frag.playerSearchKey = String.valueOf(s);
        frag.playerListLayout.setVisibility(View.VISIBLE);
        frag.loadPlayersPending = true;
        frag.fetchTeamPlayers();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
