/*
 * Holds a tournament's name and ID parsed from JSON; both start as "", so a missing key leaves its
 * field empty.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import org.json.JSONObject;

public class TournamentModel {
    private String name = "";
    private String tournamentId = "";

    public String getTournamentId() {
        return this.tournamentId;
    }

    public String getName() {
        return this.name;
    }

    TournamentModel() {
    }

    TournamentModel(JSONObject json) {
        // NAME is read first, so if reading TOURNAMENT_ID fails, the name stays set and the error
        // is only logged.
        try {
            if (json.has("NAME")) {
                this.name = json.getString("NAME");
            }
            if (json.has("TOURNAMENT_ID")) {
                this.tournamentId = json.getString("TOURNAMENT_ID");
            }
        } catch (Exception e) {
            Log.e("cricspace", "error in menu model" + e);
        }
    }
}
