/*
 * Rebuilds the fragment's selectedMatchIds from a matches response and stores the DEFAULT_IMAGE
 * string in playerNote. It then filters the match list, starts match data loading the first time
 * any ids arrive, and redraws the matches row.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MatchesResponseHandler implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    MatchesResponseHandler(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        // The set is cleared before parsing, so a malformed response leaves it empty and skips
        // both filterMatchList and refreshMatchRow.
        this.fragment.selectedMatchIds.clear();
        try {
            JSONObject data = response.getJSONObject("XSCData");
            JSONArray matches = data.getJSONArray("MATCHES");
            this.fragment.playerNote = data.getString("DEFAULT_IMAGE");
            for (int i = 0; i < matches.length(); i++) {
                this.fragment.selectedMatchIds.add(matches.getJSONObject(i).getString("MATCH_ID"));
            }
            // filterMatchList runs only after the set holds every id from this response.
            this.fragment.filterMatchList();
            // hasLoadedOnce keeps this handler from calling loadMatchData again on later responses;
            // those only refresh.
            if (this.fragment.selectedMatchIds.size() > 0 && !this.fragment.hasLoadedOnce) {
                this.fragment.loadMatchData();
                this.fragment.hasLoadedOnce = true;
            }
            // Runs after every successful parse, including one that found no ids.
            this.fragment.refreshMatchRow();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
