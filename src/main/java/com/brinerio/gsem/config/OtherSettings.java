/*
 * Holds four separate on/off flags: commentary, wagon wheel, notification and tournament page.
 * Each is filled by its own apply method from a section's IS_VISIBILITY value. The constructor
 * does nothing, so an instance starts with every flag false. AppSettings then calls the apply
 * methods that match keys present in the config.
 */
package com.brinerio.gsem.config;

import android.util.Log;

import org.json.JSONObject;

public class OtherSettings {
    private boolean commentary = false;
    private boolean wagonWheel = false;
    private boolean notification;
    private boolean tournamentPage;
    private String logTag = "Other Settings";

    /**
     * The JSON argument is ignored; values come only from the apply methods.
     */
    public OtherSettings(JSONObject self) {}

    /**
     * "1" sets true and any other value sets false. A section without IS_VISIBILITY leaves the
     * flag unchanged. Any exception is logged under logTag instead of thrown, so it never reaches
     * AppSettings.
     */
    void applyCommentary(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                commentary = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getCommentary() {
        return commentary;
    }

    void applyWagonWheel(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                wagonWheel = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getWagonWheel() {
        return wagonWheel;
    }

    /**
     * Follows the same pattern as applyCommentary; calling it again overwrites the earlier value.
     */
    void applyNotification(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                notification = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getNotification() {
        return notification;
    }

    void applyTournamentPage(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                tournamentPage = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getTournamentPage() {
        return tournamentPage;
    }

}
