/*
 * Holds one tournament group read from a JSON object: its group id, name and team count, each kept
 * as a string.
 */
package com.brinerio.gsem.match;

import android.util.Log;

import org.json.JSONObject;

public class TournamentGroup {
    /**
     * Each field keeps its empty default when its key is absent; getString turns a numeric value
     * into its string form, so 3 becomes "3".
     */
    String groupId="";
    String name="";
    String noOfTeams="";
    public TournamentGroup( JSONObject json) {

        try {
            if(json.has("TOURNAMENT_GROUP_ID"))
            this.groupId = json.getString("TOURNAMENT_GROUP_ID");
            if(json.has("NAME"))
            this.name = json.getString("NAME");
            if(json.has("NO_OF_TEAMS"))
                this.noOfTeams=json.getString("NO_OF_TEAMS");
        } catch (Exception e) {
            Log.e("error=",e.toString());
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

}
