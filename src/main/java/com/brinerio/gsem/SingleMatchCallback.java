/*
 * Handles the reply for refreshing the match at one fixed index in LocalMatchesFragment's list. On
 * success each LOCAL_MATCHES entry replaces the item at that index, and the adapter redraws only
 * that row. onError and onMessage just hide progress and log.
 */
package com.brinerio.gsem;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SingleMatchCallback implements ResponseListener {

    final LocalMatchesFragment fragment;
    final int index;

    SingleMatchCallback(LocalMatchesFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onMessage(String message) {
        fragment.showProgress(false);
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            fragment.showProgress(false);
            JSONObject jsonObject = result.getJSONObject("XSCData");
            JSONArray matchesArray = jsonObject.getJSONArray("LOCAL_MATCHES");
            for (int i = 0; i < matchesArray.length(); i++) {
                JSONObject matchObject = matchesArray.getJSONObject(i);
                MatchInfo matchInfo = new MatchInfo(matchObject);
                // Every entry writes the same slot, so with several entries the last one wins. An
                // index outside the list makes set throw, and the catch logs it.
                fragment.matches.set(index, matchInfo);
            }
            // Still runs for an empty array, and then it redraws the row unchanged.
            fragment.matchesAdapter.notifyItemChanged(index);
        } catch (Exception e) {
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
