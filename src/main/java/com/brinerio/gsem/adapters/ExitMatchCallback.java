/*
 * Handles the reply to the exit-match-team request from MatchViewHolder.exitMatch: a message or an
 * error only hides the row's loader, while success reloads the match details with "Exit" as the
 * action, which turns the loader on again.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONObject;

class ExitMatchCallback implements ResponseListener {


    final BottomMatchAdapter.MatchViewHolder holder;
    final MatchDetails matchDetails;

    ExitMatchCallback(BottomMatchAdapter.MatchViewHolder holder, MatchDetails matchDetails){
        this.holder = holder;
        this.matchDetails = matchDetails;
    }
    @Override
    public void onMessage(String result) {
        holder.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        holder.loadMatchDetails(String.valueOf(matchDetails.getMatchId()), matchDetails, "Exit");
    }

    @Override
    public void onError(String error_msg) {
        holder.setLoading(false);
    }
}
