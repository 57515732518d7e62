/*
 * Handles the entry-fees reply: every outcome hides the progress indicator, and success opens the
 * mode-of-entry-fees page.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class EntryFeesCallback implements ResponseListener {

    final TournamentParentFragment fragment;

    EntryFeesCallback(TournamentParentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMessage(String message) {
        fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject payload) {
        fragment.setProgressVisible(false);
        // The next page gets the bundle that buildTournamentBundle builds from the fragment's
        // current state.
        fragment.showPage("tournament_mode_of_entry_fees", fragment.buildTournamentBundle());
    }

    @Override
    public void onError(String message) {
        fragment.setProgressVisible(false);
    }
}
