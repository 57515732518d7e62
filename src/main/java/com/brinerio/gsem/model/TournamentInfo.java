/*
 * Reads one tournament's summary from a JSON object with upper-case keys: name, image URL,
 * address, team and over counts, start date, date difference, status, and whether the user is
 * admin. Every value except admin is kept as a String, and each is read only when its key is
 * present.
 */
package com.brinerio.gsem.model;

import org.json.JSONObject;

public class TournamentInfo {
    String tournamentId, imageUrl, address, noOfTeams, noOfOvers, name, startDate, dateDiff, tournamentStatus;
    /**
     * admin starts false and changes only through getBoolean, which returns a primitive, so
     * isAdmin never returns null even though it returns a boxed Boolean. The string fields stay
     * null when their keys are absent.
     */
    Boolean admin = false;

    public TournamentInfo(JSONObject jsonObject) {
        try {
            if (jsonObject.has("IMAGE_URL")) {
                imageUrl = jsonObject.getString("IMAGE_URL");
            }
            if (jsonObject.has("TOURNAMENT_ID")) {
                tournamentId = jsonObject.getString("TOURNAMENT_ID");
            }
            if (jsonObject.has("ADDRESS")) {
                address = jsonObject.getString("ADDRESS");
            }
            if (jsonObject.has("NO_OF_TEAMS")) {
                noOfTeams = jsonObject.getString("NO_OF_TEAMS");
            }
            if (jsonObject.has("NO_OF_OVERS")) {
                noOfOvers = jsonObject.getString("NO_OF_OVERS");
            }
            if (jsonObject.has("NAME")) {
                name = jsonObject.getString("NAME");
            }
            if (jsonObject.has("START_DATE")) {
                startDate = jsonObject.getString("START_DATE");
            }
            if (jsonObject.has("IS_ADMIN")) {
                admin = jsonObject.getBoolean("IS_ADMIN");
            }
            if (jsonObject.has("TOURNAMENT_ID")) {
                tournamentId = jsonObject.getString("TOURNAMENT_ID");
            }
            if (jsonObject.has("DATE_DIFF")) {
                dateDiff = jsonObject.getString("DATE_DIFF");
            }
            if (jsonObject.has("TOURNAMENT_STATUS")) {
                tournamentStatus = jsonObject.getString("TOURNAMENT_STATUS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getTournamentStatus() {
        return tournamentStatus;
    }

    public String getAddress() {
        return address;
    }

    public Boolean isAdmin() {
        return admin;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDateDiff() {
        return dateDiff;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNoOfOvers() {
        return noOfOvers;
    }

    public String getNoOfTeams() {
        return noOfTeams;
    }
}
