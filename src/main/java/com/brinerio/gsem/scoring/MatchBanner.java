/*
 * Holds one banner's image URL and link, read from a JSON object. A key that is absent leaves its
 * field as an empty string.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import org.json.JSONObject;

/**
 * Banner image with its link
 */
class MatchBanner {
    
    String imageUrl = "";
    String imageLink = "";
    
    /**
     * Any exception while reading is only logged, and a field already read keeps its value.
     */
    MatchBanner(JSONObject bannerObj) {
        try {
            if (bannerObj.has("IMAGE_URL")) {
                imageUrl = bannerObj.getString("IMAGE_URL");
            }
            if (bannerObj.has("IMAGE_LINK")) {
                imageLink = bannerObj.getString("IMAGE_LINK");
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    public String getImageLink() {
        return imageLink;
    }
}
