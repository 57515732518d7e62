/*
 * Builds one album from JSON: an id, a name, image URLs and a selection flag the adapter toggles.
 * Missing keys leave the defaults in place: id 0, which the adapter draws as the add card, an
 * empty name and an empty URL list.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumModel {
    private int folderId = 0;
    private String folderName = "";
    private boolean selected = false;

    private ArrayList<String> imageUrls = new ArrayList<>();

    public AlbumModel(JSONObject data) {
        // Any exception stops parsing at that key. Example: if FOLDER_ID is not an integer, the
        // name and images keep their defaults and the album is treated as the add card.
        try {
            if (data.has("FOLDER_ID")) this.folderId = data.getInt("FOLDER_ID");
            if (data.has("FOLDER_NAME")) this.folderName = data.getString("FOLDER_NAME");
            if (data.has("IMAGES")) parseImages(data.getJSONArray("IMAGES"));

        } catch (Exception e) {
            Log.e("HomepageSlides", "excep " + e);
        }
    }

    public int getFolderId() {
        return this.folderId;
    }

    public void setFolderName(String name) {
        this.folderName = name;
    }

    /**
     * Appends without clearing, so a second call adds the URLs again. An entry without IMAGE_URL
     * is skipped with a printed stack trace, and the rest still load.
     */
    public void parseImages(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {

            JSONObject data = null;

            try {
                data = array.getJSONObject(i);
                this.imageUrls.add(data.getString("IMAGE_URL"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the model's own list, so changes made by the caller show up in the model.
     */
    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
