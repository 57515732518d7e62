/*
 * Holds a media id, file name and selection flag parsed from JSON. It accepts either
 * MEDIA_ID/FILE_NAME or IMAGE_ID/IMAGE_URL keys.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem {
    /**
     * "0" is the default id, and MediaItemLongClickListener will not mark an item with this id as
     * selected.
     */
    private String mediaId = "0";
    private String fileName = "";
    private boolean selected = false;

    public MediaItem(JSONObject data) {
        try {
            if (data.has("MEDIA_ID")) this.mediaId = data.getString("MEDIA_ID");
            if (data.has("FILE_NAME")) this.fileName = data.getString("FILE_NAME");

            // These keys are read second, so when both pairs are present the IMAGE_ keys win.
            if (data.has("IMAGE_ID")) this.mediaId = data.getString("IMAGE_ID");
            if (data.has("IMAGE_URL")) this.fileName = data.getString("IMAGE_URL");
        } catch (JSONException e) {
            Log.e("HomepageSlides", "excep " + e);
        }
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
