/*
 * Handles the server reply to a join, challenge or exit action on one match row. Every outcome
 * turns off the row's loading state. Only success shows a toast and passes the reply to the row,
 * which parses it into the match.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONObject;

class MatchActionListener implements ResponseListener {
    final BottomMatchAdapter.MatchViewHolder owner;
    final String action;
    final MatchDetails match;

    MatchActionListener(BottomMatchAdapter.MatchViewHolder owner, String action, MatchDetails match) {
        this.owner = owner;
        this.action = action;
        this.match = match;
    }

    @Override
    public void onMessage(String message) {
        owner.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        owner.setLoading(false);
        // The action is compared without regard to case. Any value other than Join or Challenge is
        // reported as an exit.
        if(action.equalsIgnoreCase("Join")){
            Toast.makeText(owner.itemView.getContext(), "Match joined successfully", Toast.LENGTH_SHORT).show();
        }else if(action.equalsIgnoreCase("Challenge")) {
            Toast.makeText(owner.itemView.getContext(), "Match Challenge successfully", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(owner.itemView.getContext(), "Match Exit successfully", Toast.LENGTH_SHORT).show();
        }
        owner.parseMatchDetails(jsonObject, match);
    }

    @Override
    public void onError(String message) {
        owner.setLoading(false);
    }
}
