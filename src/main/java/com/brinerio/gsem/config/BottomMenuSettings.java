/*
 * Reads the bottom-menu section of the app config into an overall visibility flag and six per-item
 * flags: home, gallery, video, create tournament, organiser profile and search. A flag is true
 * only when its JSON value is the string "1". Absent keys, or an absent SUB_FEATURE, leave the
 * flags false.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomMenuSettings {

    private boolean visible = false;

    private boolean createTournament;

    private boolean gallery;

    private boolean home;

    private boolean organiserProfile;

    private boolean search;

    private boolean video;

    /**
     * Package-private, so only code in this package, such as AppSettings, can build it. Parsing
     * stops at the first JSONException, and later flags stay false.
     */
    BottomMenuSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                // "1" maps to true; "0", "true" or any other string maps to false.
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Starts as an empty object, so every has() check below is false when SUB_FEATURE is
            // missing, with no null check needed.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            if (subFeatures.has("HOME")) {
                home = subFeatures.getString("HOME").equals("1");
            }

            if (subFeatures.has("GALLERY")) {
                gallery = subFeatures.getString("GALLERY").equals("1");
            }

            if (subFeatures.has("VIDEO")) {
                video = subFeatures.getString("VIDEO").equals("1");
            }

            if (subFeatures.has("CREATE_TOURNAMENT")) {
                createTournament = subFeatures.getString("CREATE_TOURNAMENT").equals("1");
            }

            if (subFeatures.has("ORGANISER_PROFILE")) {
                organiserProfile = subFeatures.getString("ORGANISER_PROFILE").equals("1");
            }

            if (subFeatures.has("SEARCH")) {
                search = subFeatures.getString("SEARCH").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are no setters, so every flag is fixed once the constructor returns.
     */
    public boolean getVisible() {
        return visible;
    }

    public boolean getCreateTournament() {
        return createTournament;
    }

    public boolean getGallery() {
        return gallery;
    }

    public boolean getHome() {
        return home;
    }

    public boolean getOrganiserProfile() {
        return organiserProfile;
    }

    public boolean getSearch() {
        return search;
    }

    public boolean getVideo() {
        return video;
    }
}
