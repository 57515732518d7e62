/*
 * Holds one team entry parsed from a server JSON object: id, name, image, address, the
 * OPENFIRE_USERNAME value, admin id, group and fixture type. Fields are filled in the constructor,
 * and only group id, group name and extra info also have setters. Keys that are absent leave the
 * defaults in place.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONObject;

public class TeamDetails {

    private String address ="",extraInfo="",adminId="",fixtureType="";
    private String groupName ="";
    private int groupId=0;
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getFixtureType() {
        return fixtureType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOpenfireUsername() {
        return openfireUsername;
    }

    /**
     * This field has no default, so it stays null when the key is missing, unlike the other
     * strings, which start empty.
     */
    private String openfireUsername;

    public String getAdminId() {
        return adminId;
    }

    private int teamId=0;

    public int getTeamId() {
        return teamId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private String imageUrl="";

    public String getAddress() {
        return address;
    }

    public String getTeamName() {
        return teamName;
    }

    private String teamName="";

    /**
     * Keys are read in a fixed order inside one try block, so the first failing read stops
     * parsing. Fields read before it keep their values and the rest stay at their defaults. For
     * example, a TEAM_ID that is not a number leaves every field at its default. A null obj also
     * ends up in the catch.
     */
    public TeamDetails(JSONObject obj) {
        try {

            if (obj.has("TEAM_ID")) {
                teamId = obj.getInt("TEAM_ID");
            }

            if (obj.has("TEAM_NAME")) {
                teamName = obj.getString("TEAM_NAME");
            }
            if (obj.has("IMAGE_URL")) {
                imageUrl = obj.getString("IMAGE_URL");
            }
            if (obj.has("ADDRESS")) {
                address = obj.getString("ADDRESS");
            }
            if (obj.has("OPENFIRE_USERNAME")) {
                openfireUsername = obj.getString("OPENFIRE_USERNAME");
            }
            if (obj.has("TEAM_ADMIN_ID")) {
                adminId = obj.getString("TEAM_ADMIN_ID");
            }
            if (obj.has("TOURNAMENT_GROUP_ID")) {
                groupId = obj.getInt("TOURNAMENT_GROUP_ID");
            }
            if (obj.has("GROUP_NAME")) {
                groupName = obj.getString("GROUP_NAME");
            }
            if (obj.has("FIXTURE_TYPE")) {
                fixtureType = obj.getString("FIXTURE_TYPE");
            }

        } catch (Exception e) {
            Log.e("HomepageSlides", "excep " + e);
        }
    }
}
