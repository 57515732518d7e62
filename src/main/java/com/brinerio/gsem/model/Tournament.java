/*
 * Describes a tournament read from a server JSON object, with its venue, format, fee, prize, admin
 * profile and squads. The JSON constructor copies each key that is present into its field and
 * leaves the default for any key that is missing. Squads are added afterward through addSquad and
 * handed out as the live list. This class has no setters, and its getters only read fields.
 */
package com.brinerio.gsem.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class Tournament {
    /**
     * Defaults apply when a key is absent: id 1, 10 overs, 11 players per team, zero counts, and
     * strings that are empty or 0.
     */
    private int tournamentId = 1;
    private String name = "";
    private String imageUrl = "";
    private int addressId = 0;
    private String latitude = "0";
    private String longitude = "0";
    private String address = "";
    private int numberOfTeams = 0;
    private int numberOfOvers = 10;
    private int reservedCount = 0;
    private String startDate = "";
    private String distance = "";
    private String contactNumber = "";
    private String openfireUsername = "";
    private String fullName = "";
    private String tournamentFixed="";
    private String prize = "";

    public String getTournamentFixed() {
        return tournamentFixed;
    }

    /**
     * isTrophy, isAdmin, createdBy, squads and canJoin have package access. canJoin stays false
     * unless CAN_JOIN is present.
     */
    boolean isTrophy = false;
    boolean isAdmin = false;
    boolean createdBy = false;
    private int playersPerTeam = 11;
    private String reservedCode = "0";
    ArrayList<Squad> squads=new ArrayList<>();
    boolean canJoin;

    public Tournament() {
    }

    public Tournament(JSONObject jsonObject) {
        // Keys are read in a fixed order inside one try block. A key whose value has the wrong
        // type stops parsing there: fields before it keep their parsed values and all later fields
        // keep their defaults.
        try {
            if (jsonObject.has("CAN_JOIN")) {
                canJoin = jsonObject.getBoolean("CAN_JOIN");
            }
            if (jsonObject.has("TOURNAMENT_ID")) {
                tournamentId = jsonObject.getInt("TOURNAMENT_ID");
            }
            if (jsonObject.has("NAME")) {
                name = jsonObject.getString("NAME");
            }
            if (jsonObject.has("IMAGE_URL")) {
                imageUrl = jsonObject.getString("IMAGE_URL");
            }
            if (jsonObject.has("ADDRESS_ID")) {
                addressId = jsonObject.getInt("ADDRESS_ID");
            }
            if (jsonObject.has("LATITUDE")) {
                latitude = jsonObject.getString("LATITUDE");
            }
            if (jsonObject.has("LONGITUDE")) {
                longitude = jsonObject.getString("LONGITUDE");
            }
            if (jsonObject.has("ADDRESS")) {
                address = jsonObject.getString("ADDRESS");
            }
            if (jsonObject.has("NO_OF_TEAMS")) {
                numberOfTeams = jsonObject.getInt("NO_OF_TEAMS");
            }
            if (jsonObject.has("TOURNAMENT_FIXED")) {
                tournamentFixed = jsonObject.getString("TOURNAMENT_FIXED");
            }
            if (jsonObject.has("NO_OF_OVERS")) {
                numberOfOvers = jsonObject.getInt("NO_OF_OVERS");
            }
            if (jsonObject.has("ENTRANCE_FEE")) {
                // entranceFee stays null, not empty, when ENTRANCE_FEE is absent, because its
                // field has no initializer.
                entranceFee = jsonObject.getString("ENTRANCE_FEE");
            }
            if (jsonObject.has("START_DATE")) {
                startDate = jsonObject.getString("START_DATE");
            }
            if (jsonObject.has("DISTANCE")) {
                distance = jsonObject.getString("DISTANCE");
            }
            // Example: PLAYERS_PER_TEAM 8 with PLAYERSPERTEAM 6 leaves 6.
            if (jsonObject.has("PLAYERS_PER_TEAM")) {
                playersPerTeam = jsonObject.getInt("PLAYERS_PER_TEAM");
            }
            if (jsonObject.has("CONTACT_NUMBER")) {
                contactNumber = jsonObject.getString("CONTACT_NUMBER");
            }
            if (jsonObject.has("OPENFIRE_USERNAME")) {
                openfireUsername = jsonObject.getString("OPENFIRE_USERNAME");
            }
            if (jsonObject.has("IS_ADMIN")) {
                isAdmin = jsonObject.getBoolean("IS_ADMIN");
            }
            if (jsonObject.has("FULL_NAME")) {
                fullName = jsonObject.getString("FULL_NAME");
            }
            // Either key may carry the team size; the later one wins
            if (jsonObject.has("PLAYERSPERTEAM")) {
                playersPerTeam = jsonObject.getInt("PLAYERSPERTEAM");
            }
            if (jsonObject.has("PRIZE")) {
                prize = jsonObject.getString("PRIZE");
            }
            if (jsonObject.has("IS_TROPHY")) {
                // IS_TROPHY is read as a string, and only the exact text 1 counts as true.
                isTrophy = jsonObject.getString("IS_TROPHY").equals("1");
            }
            if (jsonObject.has("adminProfile")) {
                // adminProfile is built by the Player JSON constructor and stays null when the key
                // is absent.
                adminProfile = new Player(jsonObject.getJSONObject("adminProfile"));
            }
            if (jsonObject.has("TORNAMENT_CREATED_BY")) {
                createdBy = jsonObject.getBoolean("TORNAMENT_CREATED_BY");
            }
        } catch (Exception e) {
            // The log records the exception message and the whole JSON text. Construction still
            // completes with partly filled fields.
            Log.e("err match model", e.getMessage());
            Log.e("err match model json", jsonObject.toString());
        }
    }

    public String getAddress() {
        return address;
    }

    /**
     * Squads are appended in call order and duplicates are kept. getSquads returns this same list,
     * so edits made through it change the tournament.
     */
    public void addSquad(Squad squad) {
        this.squads.add(squad);
    }

    public String getContactNumber() {
        return contactNumber;
    }

    private String entranceFee;
    private Player adminProfile;

    public String getEntranceFee() {
        return entranceFee;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<Squad> getSquads() {
        return squads;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getNumberOfOvers() {
        return numberOfOvers;
    }

    public int getPlayersPerTeam() {
        return playersPerTeam;
    }

    public String getPrize() {
        return prize;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getNumberOfTeams() {
        return numberOfTeams;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getName() {
        return name;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public boolean isCreatedBy() {
        return createdBy;
    }
}
