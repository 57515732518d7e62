/*
 * Holds one user row for the follow lists, built from a JSON object. Each key, such as USER_ID,
 * FULL_NAME or IMAGE_URL, is read only when present, and a missing key keeps the field's default.
 * The followed flag starts false whatever the server sends and changes only through setFollowed.
 */
package com.brinerio.gsem.utils;

import android.util.Log;

import org.json.JSONObject;

public class FollowUser {
    private int userId = 0;
    /**
     * followed is the local in-progress flag that FollowersAdapter shows as a loader; serverFollow
     * holds IS_FOLLOW as sent.
     */
    private boolean followed, serverFollow;
    private String fullName = "", imageUrl = "", address = "", subtitle = "";
    private double latitude = 0, longitude = 0;

    public FollowUser(JSONObject obj) {
        // Keys are read in order, so a value of the wrong type logs the error and leaves that
        // field and every later one at its default, while earlier fields keep their parsed values.
        try {
            if (obj.has("USER_ID")) {
                userId = obj.getInt("USER_ID");
            }
            if (obj.has("FULL_NAME")) {
                fullName = obj.getString("FULL_NAME");
            }

            if (obj.has("LATITUDE")) {
                latitude = obj.getDouble("LATITUDE");
            }

            if (obj.has("LONGITUDE")) {
                longitude = obj.getDouble("LONGITUDE");
            }

            if (obj.has("ADDRESS")) {
                address = obj.getString("ADDRESS");
            }
            if (obj.has("IMAGE_URL")) {
                imageUrl = obj.getString("IMAGE_URL");
            }

            if (obj.has("IS_FOLLOW")) {
                serverFollow = obj.getBoolean("IS_FOLLOW");
            }

        } catch (Exception e) {
            Log.e("JsonError", e.toString());
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isFollowed() {
        return followed;
    }
}
