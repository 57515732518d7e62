/*
 * Handles the reply to the join-match request from MatchViewHolder.joinMatch: a message or an
 * error hides the row's loader, and success reloads the match details with the same string id and
 * "Join" as the action, which turns the loader on again.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONObject;

class JoinMatchCallback implements ResponseListener {

    final String matchId;
    final MatchDetails matchDetails;
    final BottomMatchAdapter.MatchViewHolder holder;

    JoinMatchCallback(BottomMatchAdapter.MatchViewHolder holder, String matchId, MatchDetails matchDetails){
        this.holder = holder;
        this.matchId = matchId;
        this.matchDetails = matchDetails;
    }
    @Override
    public void onMessage(String result) {
        holder.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        holder.loadMatchDetails(matchId, matchDetails, "Join");
    }

    @Override
    public void onError(String error_msg) {
        holder.setLoading(false);
    }
}
