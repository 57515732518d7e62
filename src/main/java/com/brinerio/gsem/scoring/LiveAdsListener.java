/*
 * Handles the live-ads response for LiveScoreDialogFragment. It rebuilds the banner list from
 * AD_IMAGE, takes an optional refresh delay, switches the footer on or off depending on whether
 * any banner arrived, and starts the score and over refresh schedules only when at least one
 * banner exists.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveAdsListener implements ResponseListener {
    final LiveScoreDialogFragment fragment;

    LiveAdsListener(LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            int status = response.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                JSONObject data = response.getJSONObject("XSCData");

                // The server gives seconds and the fragment stores milliseconds: DELAYED_SEC 5
                // becomes 5000.
                if (data.has("DELAYED_SEC"))
                    fragment.refreshIntervalMs = data.getInt("DELAYED_SEC") * 1000;

                MatchBanner item;

                // The list is cleared before refilling, so each response replaces the banners
                // instead of adding to them.
                fragment.scoreItems.clear();

                if (data.has("AD_IMAGE")) {
                    JSONArray array = data.getJSONArray("AD_IMAGE");
                    if (array.length() > 0) {

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            item = new MatchBanner(json);
                            fragment.scoreItems.add(item);
                        }
                    }

                }

                // With no banners, the footer is hidden and the cheers text is shown, and neither
                // refresh schedule is started.
                if (fragment.scoreItems.size() <= 0) {
                    fragment.cheersDost.setVisibility(View.VISIBLE);
                    fragment.footLayout.setVisibility(View.GONE);
                    fragment.cheersDostTxt.setVisibility(View.VISIBLE);

                } else {
                    fragment.cheersDost.setVisibility(View.VISIBLE);
                    fragment.footLayout.setVisibility(View.VISIBLE);
                    fragment.cheersDostTxt.setVisibility(View.GONE);

                    // Both schedules start only after scoreItems holds at least one banner, which
                    // the banner rotation indexes into.
                    fragment.scheduleScoreRefresh();
                    fragment.scheduleOverRefresh();
                }

            } else {
                // A non-OK status is turned into an exception so it leaves through the same catch
                // as parse errors, which does nothing with it.
                String message = response.getString("XSCMessage");
                throw new Exception(message);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
