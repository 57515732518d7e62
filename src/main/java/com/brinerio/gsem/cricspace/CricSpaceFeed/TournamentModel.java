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

    /**
     * Absent keys leave "" in place, and getString turns numeric values into strings. Because both
     * keys share one try, a failure on NAME skips TOURNAMENT_ID.
     */
    TournamentModel(JSONObject jSONObject) {
        try {
            if (jSONObject.has("NAME")) {
                this.name = jSONObject.getString("NAME");
            }
            if (jSONObject.has("TOURNAMENT_ID")) {
                this.tournamentId = jSONObject.getString("TOURNAMENT_ID");
            }
        } catch (Exception e) {
            Log.e("cricspace", "error in menu model" + e);
        }
    }
}
