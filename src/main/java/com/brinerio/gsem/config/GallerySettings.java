/*
 * Reads the gallery section of the app config into a visibility flag and six flags: adding,
 * editing and deleting albums, and adding, deleting and retitling images. Each flag becomes true
 * only when its value under SUB_FEATURE is the string "1"; otherwise it stays false.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class GallerySettings {
    private boolean visible = false;
    private boolean addAlbum;
    private boolean editAlbum;
    private boolean deleteAlbum;
    private boolean addImage;
    private boolean deleteImage;
    private boolean editImageTitle;

    /**
     * Parsing runs from top to bottom in one try, so a JSONException leaves the failing flag and
     * every later one false.
     */
    public GallerySettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Stays empty when SUB_FEATURE is absent, so each lookup below misses and all six
            // flags stay false.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            // Example: {"SUB_FEATURE":{"ADD_ALBUM":"1","ADD_IMAGE":"yes"}} sets addAlbum true but
            // addImage false, since only "1" counts.
            if (subFeatures.has("ADD_ALBUM")) {
                addAlbum = subFeatures.getString("ADD_ALBUM").equals("1");
            }

            if (subFeatures.has("EDIT_ALBUM")) {
                editAlbum = subFeatures.getString("EDIT_ALBUM").equals("1");
            }

            if (subFeatures.has("DELETE_ALBUM")) {
                deleteAlbum = subFeatures.getString("DELETE_ALBUM").equals("1");
            }

            if (subFeatures.has("ADD_IMAGE")) {
                addImage = subFeatures.getString("ADD_IMAGE").equals("1");
            }

            if (subFeatures.has("DELETE_IMAGE")) {
                deleteImage = subFeatures.getString("DELETE_IMAGE").equals("1");
            }

            if (subFeatures.has("EDIT_IMAGE_TITLE")) {
                editImageTitle = subFeatures.getString("EDIT_IMAGE_TITLE").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are no setters, so the flags are fixed once the constructor returns.
     */
    public boolean getAddAlbum() {
        return addAlbum;
    }

    public boolean getAddImage() {
        return addImage;
    }

    public boolean getDeleteAlbum() {
        return deleteAlbum;
    }

    public boolean getDeleteImage() {
        return deleteImage;
    }

    public boolean getEditAlbum() {
        return editAlbum;
    }

    public boolean getEditImageTitle() {
        return editImageTitle;
    }
}
