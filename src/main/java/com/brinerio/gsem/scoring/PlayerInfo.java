/*
 * Builds a read-only player summary from one JSON object in a server reply. Every field starts as
 * an empty string and is filled only when its key is present. Only the full name, overs and total
 * runs are exposed through getters.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import org.json.JSONObject;

public class PlayerInfo {
    private String userId = "";
    private String totalRuns = "";
    private String over = "";
    private String fullName = "";
    private String mobileNumber = "";

    private String imageUrl = "";
    private String address = "";
    private String playerId = "";

    /**
     * Keys are read in a fixed order inside one try block. If a read throws, that key and every
     * later one keep their empty default; for example, a failure on ADDRESS leaves PLAYER_ID, OVER
     * and TOTAL_RUNS empty.
     */
    PlayerInfo(JSONObject object) {
        try {
            if(object.has("USER_ID"))
                userId = object.getString("USER_ID");
            if(object.has("FULL_NAME"))
                fullName = object.getString("FULL_NAME");
            if(object.has("MOBILE_NUMBER"))
                mobileNumber = object.getString("MOBILE_NUMBER");
            if(object.has("IMAGE_URL"))
                imageUrl = object.getString("IMAGE_URL");
            if(object.has("ADDRESS"))
                address = object.getString("ADDRESS");
            if(object.has("PLAYER_ID"))
                playerId = object.getString("PLAYER_ID");
            if(object.has("OVER"))
                over = object.getString("OVER");
            if(object.has("TOTAL_RUNS"))
                totalRuns = object.getString("TOTAL_RUNS");
        } catch (Exception e) {
            // The failure is logged and the object is still created, holding whatever was read
            // before it.
            Log.d("error", e.toString());
        }
    }

    public String getFullName(){
        return fullName;
    }
    public String getOver(){
        return over;
    }
    public String getTotalRuns(){
        return totalRuns;
    }
}
