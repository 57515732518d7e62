/*
 * Fills the live video list from the XSCData reply. Each LIVE_VIDEO entry becomes a LiveVideoItem
 * appended to fragment.videos. The first ADVT entry, if there is one, sets totalCount and
 * cachedLabel. Playback then starts with cachedLabel when it is set, or with playCurrentVideo()
 * otherwise.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveVideoListCallback implements ResponseListener {

    final LiveVideosFragment fragment;

    LiveVideoListCallback(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {

        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            JSONObject dataObject = result.getJSONObject("XSCData");
            JSONArray videoArray = dataObject.getJSONArray("LIVE_VIDEO");
            JSONArray advtArray = dataObject.getJSONArray("ADVT");
            if (videoArray.length() > 0) {
                // The fragment fields are reused as scratch for each item, so after three entries
                // lastPage, cachedName and cachedTag hold the third entry's id, URL and title.
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject itemObject = videoArray.getJSONObject(i);
                    fragment.lastPage = itemObject.getInt("LIVE_VIDEO_ID");
                    fragment.cachedName = itemObject.getString("VIDEO_URL");
                    fragment.cachedTag = itemObject.getString("TITLE");
                    fragment.videos.add(new LiveVideoItem(fragment.lastPage, fragment.cachedName, fragment.cachedTag));
                }
                if (advtArray.length() > 0) {
                    JSONObject itemObject = advtArray.getJSONObject(0);
                    fragment.totalCount = itemObject.getInt("LIVE_VIDEO_ID");
                    fragment.cachedLabel = itemObject.getString("VIDEO_URL");
                }
                // This callback never clears cachedLabel, so an ADVT URL stored by one reply is
                // still chosen on a later reply that has no ADVT entry.
                if (fragment.cachedLabel == null) {
                    fragment.playCurrentVideo();
                } else {
                    fragment.loadVideo(fragment.youTubePlayer, fragment.cachedLabel);
                }
            }
            // An empty LIVE_VIDEO array skips playback but still refreshes the adapter; an
            // exception before this line skips the refresh.
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);

    }
}
