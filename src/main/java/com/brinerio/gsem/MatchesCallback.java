/*
 * Handles the reply to a local-matches request for LocalMatchesFragment. On success it stores the
 * three next-page numbers from XSCData and appends each LOCAL_MATCHES entry as a MatchInfo along
 * with its id. It joins the live-score room of each live match and switches between the empty text
 * and the list. onError and onMessage only hide progress and log.
 */
package com.brinerio.gsem;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchesCallback implements ResponseListener {

    final LocalMatchesFragment fragment;

    MatchesCallback(LocalMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.showProgress(false);
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Shown before parsing, so the calendar menu appears even when the reply cannot be parsed.
        fragment.calenderMenu.setVisibility(View.VISIBLE);
        try {
            fragment.showProgress(false);
            JSONObject jsonObject = result.getJSONObject("XSCData");
            fragment.currentPage = jsonObject.getInt("NEXT_PAGE");
            fragment.nextPageByDistance = jsonObject.getInt("NEXT_PAGE_BY_DISTANCE");
            fragment.nextPageForAll = jsonObject.getInt("NEXT_PAGE_FOR_ALL");
            JSONArray matchesArray = jsonObject.getJSONArray("LOCAL_MATCHES");
            for (int i = 0; i < matchesArray.length(); i++) {
                JSONObject matchObject = matchesArray.getJSONObject(i);
                MatchInfo matchInfo = new MatchInfo(matchObject);
                // Adds to what is already loaded, so each page extends the list instead of
                // replacing it.
                fragment.matches.add(matchInfo);
                fragment.matchIds.add(matchInfo.getMatchId()+"");
                if (matchInfo.getStatusText().equalsIgnoreCase("live")) {
                    // subscribe live scores for selected matches
                    if (fragment.liveScoreClient != null) {
                        // The room name is the id after a fixed prefix: match 17 joins
                        // "match_id_17". No room is joined when there is no live-score client.
                        fragment.liveScoreClient.emit("join", "match_id_" + matchInfo.getMatchId());
                    }
                }
            }
            // Checks the whole accumulated list, so an empty later page still shows the earlier
            // matches.
            if(fragment.matches.size()==0){
                fragment.noMatchesText.setVisibility(View.VISIBLE);
                fragment.matchesRecycler.setVisibility(View.GONE);
            }else{
                fragment.noMatchesText.setVisibility(View.GONE);
                fragment.matchesRecycler.setVisibility(View.VISIBLE);
            }

            fragment.matchesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A parse failure, such as a missing key, skips the rest, including the visibility
            // switch and the adapter refresh. Matches added before the failure stay in the list.
            e.printStackTrace();
            Log.e("onError FIXTURE", "EXCEPTION" + e);
        }
    }

    @Override
    public void onError(String result) {
        fragment.showProgress(false);
        Log.e("onFail", "result" + result);
    }
}
