/*
 * Holds one board member built from a JSON object, with empty defaults for absent keys. Status
 * starts empty and is set afterwards through setStatus, and the members adapter reads it to pick
 * the row layout.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONObject;

public class BoardMember {
    private String status;
    private String fullName;
    private String imageUrl;
    private String address;
    private String openfireUsername;
    private String note;
    private int userId;
    private boolean isAdmin = false;


    /**
     * Each field is read only when its key is present. If a read throws, the error is logged,
     * fields read before it keep their values and the rest keep their defaults, so the constructor
     * itself never fails. openfireUsername has no default and stays null when its key is missing.
     */
    public BoardMember(JSONObject data) {
        this.userId = 0;
        this.fullName = "";
        this.imageUrl = "";
        this.address = "";
        this.status = "";
        this.note = "";

        try {
            if (data.has("USER_ID")) {
                this.userId = data.getInt("USER_ID");
            }
            if (data.has("FULL_NAME")) {
                this.fullName = data.getString("FULL_NAME");
            }
            if (data.has("IMAGE_URL")) {
                this.imageUrl = data.getString("IMAGE_URL");
            }
            if (data.has("ADDRESS")) {
                this.address = data.getString("ADDRESS");
            }
            if (data.has("OPENFIRE_USERNAME")) {
                this.openfireUsername = data.getString("OPENFIRE_USERNAME");
            }
            if (data.has("IS_ADMIN")) {
                this.isAdmin = data.getBoolean("IS_ADMIN");
            }
        } catch (Exception ex) {
            Log.e("HomepageSlides", "excep " + ex);
        }
    }


    public String getAddress() {
        return this.address;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Status is never read from the JSON, so callers must set it. The adapter acts on the values
     * "invitie" and "show".
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getFullName() {
        return this.fullName;
    }

}
