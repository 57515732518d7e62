/*
 * Handles the reply to a banner request for ScoreSummaryFragment. On success it reads the refresh
 * delay and rebuilds the fragment's banners list from AD_IMAGE. It then either hides the footer
 * when no banners came back, or shows it and calls scheduleRefresh. Message and error callbacks
 * only log.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class ScoreSummaryAdResponseHandler implements ResponseListener {
    final ScoreSummaryFragment fragment;

    ScoreSummaryAdResponseHandler(ScoreSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String responseStatus) {
        Log.e("onError", "result" + responseStatus);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject xscData = response.getJSONObject("XSCData");

            // DELAYED_SEC is in seconds and becomes milliseconds, e.g. 5 gives 5000; without the
            // key the previous interval stays.
            if (xscData.has("DELAYED_SEC"))
                fragment.refreshIntervalMs = xscData.getInt("DELAYED_SEC") * 1000;

            //imageslider Details
            fragment.banners.clear();

            // The list was cleared just before, so a reply without AD_IMAGE or with an empty array
            // leaves no banners.
            if (xscData.has("AD_IMAGE")) {
                JSONArray imageSlider = xscData.getJSONArray("AD_IMAGE");
                if (imageSlider.length() > 0) {
                    for (int i = 0; i < imageSlider.length(); i++) {
                        JSONObject singleImages = imageSlider.getJSONObject(i);
                        MatchBanner adType = new MatchBanner(singleImages);
                        fragment.banners.add(adType);
                    }
                }
            }

            // With no banners the footer hides and no refresh is scheduled, so nothing then reads
            // banners by index.
            if (fragment.banners.size() <= 0)
                fragment.footFrameLayout.setVisibility(View.GONE);
            else {
                fragment.footFrameLayout.setVisibility(View.VISIBLE);
                fragment.scheduleRefresh();
            }
        } catch (Exception e) {
            // Any failure, including a missing XSCData object, shows its message as a toast;
            // banners may then be left cleared or partly filled.
            fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String response) {
        Log.e("onFail", "result" + response);
    }
}
