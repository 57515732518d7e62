/*
 * Reads the search-page section of the app config into a visibility flag and three flags for
 * listing tournaments, teams and players. Each flag is true only for the string "1" under
 * SUB_FEATURE.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPageSettings {
    private boolean visible = false;

    private boolean listTournaments;

    private boolean listTeams;

    private boolean listPlayers;

    /**
     * A JSONException ends parsing early, and flags after the failing key stay false. Example:
     * {"SUB_FEATURE":{"LIST_TEAMS":"1"}} gives listTeams true and the other two false.
     */
    public SearchPageSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Stays empty when SUB_FEATURE is absent, so all three flags stay false.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            if (subFeatures.has("LIST_TEAMS")) {
                listTeams = subFeatures.getString("LIST_TEAMS").equals("1");
            }

            if (subFeatures.has("LIST_PLAYERS")) {
                listPlayers = subFeatures.getString("LIST_PLAYERS").equals("1");
            }

            if (subFeatures.has("LIST_TOURNAMENTS")) {
                listTournaments = subFeatures.getString("LIST_TOURNAMENTS").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getListPlayers() {
        return listPlayers;
    }

    public boolean getListTeams() {
        return listTeams;
    }

    public boolean getListTournaments() {
        return listTournaments;
    }
}
