/*
 * Loads the award list for a tournament match into the activity and then moves the match flow on.
 * Each XSCData entry is added to the activity's awards as a StatusMessage. Messages and errors are
 * only logged.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.model.StatusMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class TournMatchAwardCallback implements ResponseListener {
    final ActivityTournMatchFlow activity;

    TournMatchAwardCallback(ActivityTournMatchFlow activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String errMessage) {
        Log.e("onError", "result" + errMessage);

    }


    @Override
    public void onSuccess(JSONObject jsonResult) {

        Log.e("success", "json" + jsonResult);
        try {
            JSONArray xscData = jsonResult.getJSONArray("XSCData");

            for (int i = 0; i < xscData.length(); i++) {
                JSONObject objects = xscData.getJSONObject(i);
                // awardId and awardName are overwritten for each entry, so after three awards they
                // hold the third one's values. An empty array leaves them unchanged but still
                // reaches onMatchUpdated.
                activity.awardId = objects.getInt("AWARD_ID");
                activity.awardName = objects.getString("AWARD_NAME");

                activity.awards.add(new StatusMessage(activity.awardId ,activity.awardName));
            }

           // Reached only if every award parsed. Any exception skips it and is logged.
           activity.onMatchUpdated(6, activity.scorecard);
        }catch(Exception e){
            Log.e("onError", "award response could not be parsed", e);
        }

    }

    @Override
    public void onError(String errFlag) {
        Log.e("onFail", "result" + errFlag);


    }
}
