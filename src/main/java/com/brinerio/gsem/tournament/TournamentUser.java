/*
 * Builds a tournament user from a JSON object, reading id, name, image URL, address,
 * OPENFIRE_USERNAME and the admin flag when each is present. Role and tag are not read from the
 * JSON and are set afterwards through setters.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONObject;

public class TournamentUser {
    private boolean isAdmin = false;
    private int userId = 0;
    /**
     * openfireUsername has no initializer, so it stays null when its key is missing; the other
     * strings default to empty.
     */
    private String
            fullName = "",
            imageUrl = "",
            address = "",
            openfireUsername,
            role = "",
            tag = "";


    public TournamentUser(JSONObject userInfo) {

        try {
            if (userInfo.has("USER_ID"))
                userId = userInfo.getInt("USER_ID");
            if (userInfo.has("FULL_NAME"))
                fullName = userInfo.getString("FULL_NAME");
            if (userInfo.has("IMAGE_URL"))
                imageUrl = userInfo.getString("IMAGE_URL");
            if (userInfo.has("ADDRESS"))
                address = userInfo.getString("ADDRESS");
            if (userInfo.has("OPENFIRE_USERNAME"))
                openfireUsername = userInfo.getString("OPENFIRE_USERNAME");
            if (userInfo.has("IS_ADMIN"))
                isAdmin = userInfo.getBoolean("IS_ADMIN");

        } catch (Exception e) {
            // Any exception, including a wrong type for USER_ID or IS_ADMIN, is only logged;
            // fields read before it keep their values.
            Log.e("HomepageSlides", "excep " + e);
        }

    }

    public String getAddress() {
        return address;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public int getUserId() {
        return userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public String getFullName() {
        return fullName;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
