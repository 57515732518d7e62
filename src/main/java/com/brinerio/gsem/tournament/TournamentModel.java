/*
 * Holds one tournament's details as strings parsed from a server JSON object, with defaults that
 * survive when a key is absent. parseJson fills the fields in a fixed order, and getters expose a
 * subset; several fields have no getter and are reachable only through package access.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONObject;

public class TournamentModel  {


    /**
     * playersPerTeam alone defaults to "0" rather than empty, so it stays numeric text when the
     * key is missing.
     */
    String userId = "", tournamentId = "", name = "",noOfTeams = "", playersPerTeam = "0", startDate = "";
    String endDate = "", noOfOvers = "";
    /**
     * entranceFee and lastDateForEntry are public; the other fields are package-private.
     */
    public String entranceFee = "", lastDateForEntry = "";
    String address = "", tournamentType = "", openfireUsername = "", fullName = "", logo = "", receivedAmount = "";
    String teamsJoined = "", statusText = "", matchFixtureType = "";
    boolean isAdmin = false;
    String imageUrl = "";
    String fixturesTitle = "",fixtureType = "",noOfGroups = "", noOfMatches = "";

    public TournamentModel() {


    }
public String getEntranceFee(){return entranceFee;}

    public String getMatchFixtureType(){return matchFixtureType;}

    public String getLastDateForEntry(){return lastDateForEntry;}

    public String getNoOfMatches(){return noOfMatches;}

    public String getPlayersPerTeam(){return playersPerTeam;}

    public String getStartDate(){return startDate;}
    public String getFixtureType(){return fixtureType;}

    public String getTournamentId(){return tournamentId;}

    public String getName(){return name;}

    public String getTournamentType(){return tournamentType;}

    public String getAddress() {
        return address;
    }

    /**
     * Each key is copied only when present, so calling this on a partial object updates just those
     * fields and keeps earlier values for the rest; getString turns numeric JSON values into their
     * text form.
     */
    public void parseJson(JSONObject jsonObject){

        try {

            if (jsonObject.has("USER_ID"))
                userId = jsonObject.getString("USER_ID");
            if (jsonObject.has("TOURNAMENT_ID"))
                tournamentId = jsonObject.getString("TOURNAMENT_ID");
            if (jsonObject.has("NAME"))
                name = jsonObject.getString("NAME");
            if (jsonObject.has("NO_OF_TEAMS"))
                noOfTeams = jsonObject.getString("NO_OF_TEAMS");
            if (jsonObject.has("PLAYERS_PER_TEAM"))
                playersPerTeam = jsonObject.getString("PLAYERS_PER_TEAM");
            if (jsonObject.has("START_DATE"))
                startDate = jsonObject.getString("START_DATE");
            if (jsonObject.has("END_DATE"))
                endDate = jsonObject.getString("END_DATE");
            if (jsonObject.has("NO_OF_OVERS"))
                noOfOvers = jsonObject.getString("NO_OF_OVERS");
            if (jsonObject.has("ENTRANCE_FEE"))
                entranceFee = jsonObject.getString("ENTRANCE_FEE");
            if (jsonObject.has("LAST_DATE_FOR_ENTRY"))
                lastDateForEntry = jsonObject.getString("LAST_DATE_FOR_ENTRY");
            if (jsonObject.has("ADDRESS"))
                address = jsonObject.getString("ADDRESS");

            if (jsonObject.has("TOURNAMENT_TYPE"))
                tournamentType = jsonObject.getString("TOURNAMENT_TYPE");

            if (jsonObject.has("MATCH_FIXTURE_TYPE"))
                matchFixtureType = jsonObject.getString("MATCH_FIXTURE_TYPE");

            if (jsonObject.has("NO_OF_TEAMS_JOINED"))
                teamsJoined = jsonObject.getString("NO_OF_TEAMS_JOINED");

            if (jsonObject.has("TOURNAMENT_LOGO"))
                logo = jsonObject.getString("TOURNAMENT_LOGO");

            if (jsonObject.has("FULL_NAME"))
                fullName = jsonObject.getString("FULL_NAME");

            if (jsonObject.has("TOURNAMENT_OPENFIRE_USERNAME"))
                openfireUsername = jsonObject.getString("TOURNAMENT_OPENFIRE_USERNAME");

            // getBoolean throws for a value that is neither a boolean nor its text form, which
            // ends parsing here and leaves every later field at its previous value.
            if (jsonObject.has("IS_ADMIN"))
                isAdmin = jsonObject.getBoolean("IS_ADMIN");

            if (jsonObject.has("TOURNAMENT_RECEIVIED_AMOUNT"))
                receivedAmount = jsonObject.getString("TOURNAMENT_RECEIVIED_AMOUNT");
            if (jsonObject.has("IMAGE_URL"))
                imageUrl = jsonObject.getString("IMAGE_URL");


            // MATCH_FIXTURE_TYPE is read a second time into fixtureType, so getFixtureType and
            // getMatchFixtureType return the same text when the key is present.
            if (jsonObject.has("MATCH_FIXTURE_TYPE"))
                fixtureType = jsonObject.getString("MATCH_FIXTURE_TYPE");
            if (jsonObject.has("FIXTURES_TITLE"))
                fixturesTitle = jsonObject.getString("FIXTURES_TITLE");


            if (jsonObject.has("NO_OF_GROUPS"))
                noOfGroups = jsonObject.getString("NO_OF_GROUPS");
            if (jsonObject.has("NO_OF_MATCHES"))
                noOfMatches = jsonObject.getString("NO_OF_MATCHES");



        } catch (Exception e) {
            // Any exception is logged and swallowed; fields parsed before the failing key keep
            // their new values, so the model can end up partly filled.
            Log.e("cricspace", "error in post model" + String.valueOf(e));
        }
    }

    /**
     * notes starts null and parseJson does not set it, so getNotes returns null after parsing
     * alone.
     */
    private String notes;
    public String getNotes(){return notes;}

    public String getEndDate(){return endDate;}

    public String getTeamsJoined(){return teamsJoined;}

    public String getFixturesTitle(){return fixturesTitle;}

    public String getNoOfTeams(){return noOfTeams;}

    public String getNoOfGroups(){return noOfGroups;}

    public String getImageUrl(){return imageUrl;}
}
