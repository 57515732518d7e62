/*
 * Reads the organiser-profile section of the app config into a visibility flag and four flags:
 * team list, tournament list, gallery and video. Each flag is true only when its value is the
 * string "1". AppSettings keeps the result, or null when the section is absent.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganiserProfileSettings {
    private boolean visible = false;

    private boolean listTeams;

    private boolean listTournaments;

    private boolean gallery;

    private boolean video;

    /**
     * A JSONException ends parsing, and flags not yet reached stay false.
     */
    public OrganiserProfileSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Stays empty when SUB_FEATURE is missing, so all four lookups miss and the flags stay
            // false.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            if (subFeatures.has("LIST_TEAMS")) {
                listTeams = subFeatures.getString("LIST_TEAMS").equals("1");
            }

            if (subFeatures.has("LIST_TOURNAMENTS")) {
                listTournaments = subFeatures.getString("LIST_TOURNAMENTS").equals("1");
            }

            if (subFeatures.has("GALLERY")) {
                gallery = subFeatures.getString("GALLERY").equals("1");
            }

            if (subFeatures.has("VIDEO")) {
                video = subFeatures.getString("VIDEO").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
