/*
 * Holds one user entry parsed from a server JSON object. Detail and note are set afterwards, only
 * through setters. Each key is optional, and missing ones keep the defaults.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONObject;

public class UserDetails {



    private String address ="",detail="",note="";

    public String getAddress() {
        return address;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Stays null when OPENFIRE_USERNAME is absent.
     */
    private String openfireUsername;

    private boolean isAdmin=false;

    private int userId=0;

    public int getUserId() {
        return userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private String fullName="";

    private String imageUrl="";

    public String getFullName() {
        return fullName;
    }

    /**
     * All reads share one try block, so a bad value such as a non-numeric USER_ID stops parsing
     * there. Later fields, IS_ADMIN included, stay at their defaults, and the error is only
     * logged.
     */
    public UserDetails(JSONObject obj) {
        try {

            if (obj.has("USER_ID")) {
                userId = obj.getInt("USER_ID");
            }

            if (obj.has("FULL_NAME")) {
                fullName = obj.getString("FULL_NAME");
            }
            if (obj.has("IMAGE_URL")) {
                imageUrl = obj.getString("IMAGE_URL");
            }
            if (obj.has("ADDRESS")) {
               address = obj.getString("ADDRESS");
            }
            if (obj.has("OPENFIRE_USERNAME")) {
                openfireUsername = obj.getString("OPENFIRE_USERNAME");
            }
            if (obj.has("IS_ADMIN")) {
                isAdmin = obj.getBoolean("IS_ADMIN");
            }

        } catch (Exception e) {
            Log.e("HomepageSlides", "excep " + e);
        }
    }
}
