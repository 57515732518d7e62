/*
 * Reads the my-profile section of the app config into a visibility flag and five sub-feature
 * flags: edit, team list, tournament list, gallery and video. A sub-feature flag is true only for
 * the string "1", and false when its key is absent.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileSettings {
    /**
     * Defaults to true, so a section without IS_VISIBILITY stays visible. Only an explicit value
     * other than "1" turns it off.
     */
    private boolean visible = true;

    private boolean video;

    private boolean listTeams;

    private boolean listTournaments;

    private boolean gallery;

    private boolean edit;

    /**
     * A JSONException stops parsing where it happens, and flags not yet reached keep their
     * defaults.
     */
    public MyProfileSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Stays empty when SUB_FEATURE is missing, so all five flags stay false.
            JSONObject subFeatures = new JSONObject();
            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            if (subFeatures.has("EDIT")) {
                edit = subFeatures.getString("EDIT").equals("1");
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

    public boolean getListTeams() {
        return listTeams;
    }

    public boolean getListTournaments() {
        return listTournaments;
    }

    public boolean getEdit() {
        return edit;
    }

    public boolean getGallery() {
        return gallery;
    }

    public boolean getVideo() {
        return video;
    }
}
