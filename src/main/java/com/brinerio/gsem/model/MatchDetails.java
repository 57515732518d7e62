/*
 * Holds what the app shows about one arranged match: when and where, the two sides with their
 * names, images and ids, player counts, and flags telling the current user what they may do, such
 * as join, exit, chat, toss, challenge or act as admin. An instance is built in one of three ways:
 * the no-arg constructor followed by setters, the listing constructor that takes the headline
 * fields, or the JSON constructor that reads a MATCH_DETAILS object. The players list is the one
 * collection and grows through addPlayer. Declared defaults matter, because both filling
 * constructors leave many fields untouched.
 */
package com.brinerio.gsem.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class MatchDetails {
    private String date, time, address, teamAName, teamBName, teamAImageUrl, teamBImageUrl;
    private int matchId, teamAId, teamAMatchTeamId, teamBId, teamBMatchTeamId, matchTeamPlayerId, matchTeamId, availablePlayers,
            interestCount, requiredPlayers, totalPlayers, pendingRequests, waitingPlayers, totalOvers;
    /**
     * groundName and groundId start empty rather than null. groundId changes only when the JSON
     * carries GROUND_ID or through no setter at all, and groundName only through setLocation.
     */
    private String type, inviteCode, groundName = "", groundId = "";
    private double latitude, longitude;
    private boolean isRecurring = false, canEdit = false, canDelete = false;
    /**
     * matchLabel and description are public and also have accessors, so other code may set them
     * either way. Both stay null until set.
     */
    public String matchLabel, description;
    /**
     * These declared defaults are what a caller sees for any flag that no constructor or setter
     * touches. canJoin and canChallenge start true and the other initialized flags start false.
     * canToss and onHold have no initializer, so they also start false, as Java boolean fields do.
     */
    private boolean teamAPlayer = false, teamBPlayer = false, canJoin = true, canChat = false,
            canShowAvailablePlayers = false, canChallenge = true, admin = false, canToss, featured = false,
            onHold, open = false, registrationOpen = false, teamFull = false, isCancelled = false, isDraft = false, isArchived = false, isPinned = false, isLive = false;
    public boolean canExit;
    private String matchStatus = "";
    private boolean teamBExists = false, invited = false, cancelChallenge = false, reminderSent = false, matchOver = false;

    /**
     * Public and created up front, so it is non-null unless reassigned from outside. addPlayer
     * appends without checking for duplicates, and getPlayers returns this same list rather than a
     * copy.
     */
    public ArrayList<Team> players = new ArrayList<>();

    /**
     * Leaves every field at its declared default, for callers that fill the object through
     * setters.
     */
    public MatchDetails() {

    }

    /**
     * Used where only headline data is known. Besides copying the arguments it marks registration
     * open and the team not full, while ids, counts and permission flags keep their defaults.
     * teamBExists stays false here even when a teamBName is passed.
     */
    public MatchDetails(String date, String time, String address, String teamAName, String teamBName, String teamAImageUrl,
                        String teamBImageUrl, int totalPlayers, int matchId) {
        this.date = date;
        this.time = time;
        this.address = address;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
        this.teamAImageUrl = teamAImageUrl;
        this.teamBImageUrl = teamBImageUrl;
        this.totalPlayers = totalPlayers;
        this.registrationOpen = true;
        this.teamFull = false;
        this.matchId = matchId;
    }

    /**
     * Reads the object under MATCH_DETAILS. Keys fetched with plain get calls are required: the
     * first one that is missing or of the wrong type throws, the catch logs it, and every field
     * not yet assigned keeps its default, so a half-filled object comes back instead of an error.
     * For example, if CAN_JOIN is absent, canJoin stays true, and canExit, both ids after it,
     * admin, canToss and both team-player flags keep their defaults even when the JSON has them.
     */
    public MatchDetails(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("MATCH_DETAILS");
            matchId = object.getInt("MATCH_ID");
            type = object.getString("TYPE");
            date = object.getString("DATE");
            time = object.getString("TIME");
            address = object.getString("ADDRESS");
            totalPlayers = object.getInt("TOTAL_PLAYERS");
            canChat = object.getBoolean("CAN_CHAT");
            canShowAvailablePlayers = object.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
            availablePlayers = object.getInt("AVAILABLE_PLAYERS");
            interestCount = object.getInt("INTEREST_COUNT");
            // REQUIRED_PLAYERS, CANCEL_CHALLENGE and GROUND_ID are optional and checked with has
            // first, so their absence does not stop the parse.
            if (object.has("REQUIRED_PLAYERS")) requiredPlayers = object.getInt("REQUIRED_PLAYERS");
            if (object.has("CANCEL_CHALLENGE")) cancelChallenge = object.getBoolean("CANCEL_CHALLENGE");
            if (object.has("GROUND_ID")) groundId = object.getString("GROUND_ID");
            // TEAM_A and TEAM_B must exist, but their name, image URL and ids are read only when
            // TEAM_ID is present. An empty team object therefore leaves those fields unset without
            // failing.
            JSONObject teamA = object.getJSONObject("TEAM_A");
            if (teamA.has("TEAM_ID")) {
                teamAName = teamA.getString("TEAM_NAME");
                teamAImageUrl = teamA.getString("IMAGE_URL");
                teamAId = teamA.getInt("TEAM_ID");
                teamAMatchTeamId = teamA.getInt("MATCH_TEAM_ID");
            }
            JSONObject teamB = object.getJSONObject("TEAM_B");
            if (teamB.has("TEAM_ID")) {
                // teamBExists is set only here, so it records whether the JSON described a second
                // side with an id. Team A has no such flag.
                teamBExists = true;
                teamBName = teamB.getString("TEAM_NAME");
                teamBImageUrl = teamB.getString("IMAGE_URL");
                teamBId = teamB.getInt("TEAM_ID");
                teamBMatchTeamId = teamB.getInt("MATCH_TEAM_ID");
            }
            canJoin = object.getBoolean("CAN_JOIN");
            canExit = object.getBoolean("CAN_EXIT");
            matchTeamPlayerId = object.getInt("MATCH_TEAM_PLAYER_ID");
            matchTeamId = object.getInt("MATCH_TEAM_ID");
            canChallenge = object.getBoolean("CAN_CHALLENGE");
            admin = object.getBoolean("IS_ADMIN");
            canToss = object.getBoolean("CAN_TOSS");
            // IS_TEAM_PLAYER is read from each team object after all the top-level keys and
            // without the TEAM_ID check. It is therefore required on both TEAM_A and TEAM_B even
            // when the team has no id, and any earlier failure skips it.
            teamAPlayer = teamA.getBoolean("IS_TEAM_PLAYER");
            teamBPlayer = teamB.getBoolean("IS_TEAM_PLAYER");
        } catch (Exception e) {
            Log.e("err match model", e.getMessage());
        }
    }

    public String getMatchLabel() {
        return matchLabel;
    }

    public ArrayList<Team> getPlayers() {
        return players;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public int getWaitingPlayers() {
        return waitingPlayers;
    }

    public boolean isCancelChallenge() {
        return cancelChallenge;
    }

    public boolean isCanChallenge() {
        return canChallenge;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public boolean isCanShowAvailablePlayers() {
        return canShowAvailablePlayers;
    }

    public boolean isCanToss() {
        return canToss;
    }

    public boolean isCanExit() {
        return canExit;
    }

    public boolean isMatchOver() {
        return matchOver;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isInvited() {
        return invited;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public boolean isReminderSent() {
        return reminderSent;
    }

    public boolean isTeamAPlayer() {
        return teamAPlayer;
    }

    public boolean isTeamBPlayer() {
        return teamBPlayer;
    }

    public int getAvailablePlayers() {
        return availablePlayers;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAvailablePlayers(int availablePlayers) {
        this.availablePlayers = availablePlayers;
    }

    public void addPlayer(Team team) {
        players.add(team);
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setCancelChallenge(boolean cancelChallenge) {
        this.cancelChallenge = cancelChallenge;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setInterestCount(int interestCount) {
        this.interestCount = interestCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCanChallenge(boolean canChallenge) {
        this.canChallenge = canChallenge;
    }

    public String getGroundId() {
        return groundId;
    }

    public void setPendingRequests(int pendingRequests) {
        this.pendingRequests = pendingRequests;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public boolean isTeamBExists() {
        return teamBExists;
    }

    public int getInterestCount() {
        return interestCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCanShowAvailablePlayers(boolean canShowAvailablePlayers) {
        this.canShowAvailablePlayers = canShowAvailablePlayers;
    }

    public void setMatchTeamId(int matchTeamId) {
        this.matchTeamId = matchTeamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCanToss(boolean canToss) {
        this.canToss = canToss;
    }

    public void setMatchTeamPlayerId(int matchTeamPlayerId) {
        this.matchTeamPlayerId = matchTeamPlayerId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public String getDate() {
        return date;
    }

    public void setTeamAImageUrl(String teamAImageUrl) {
        this.teamAImageUrl = teamAImageUrl;
    }

    public void setCanExit(boolean canExit) {
        this.canExit = canExit;
    }

    public void setTotalOvers(int totalOvers) {
        this.totalOvers = totalOvers;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public void setTeamFull(boolean teamFull) {
        this.teamFull = teamFull;
    }

    public void setRequiredPlayers(int requiredPlayers) {
        this.requiredPlayers = requiredPlayers;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegistrationOpen(boolean registrationOpen) {
        this.registrationOpen = registrationOpen;
    }

    public String getAddress() {
        return address;
    }

    public void setTeamAMatchTeamId(int teamAMatchTeamId) {
        this.teamAMatchTeamId = teamAMatchTeamId;
    }

    public void setTeamBImageUrl(String teamBImageUrl) {
        this.teamBImageUrl = teamBImageUrl;
    }

    public void setTeamBExists(boolean teamBExists) {
        this.teamBExists = teamBExists;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getMatchTeamId() {
        return matchTeamId;
    }

    public void setTeamBMatchTeamId(int teamBMatchTeamId) {
        this.teamBMatchTeamId = teamBMatchTeamId;
    }

    public void setMatchLabel(String matchLabel) {
        this.matchLabel = matchLabel;
    }

    public void setMatchOver(boolean matchOver) {
        this.matchOver = matchOver;
    }

    public int getMatchTeamPlayerId() {
        return matchTeamPlayerId;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getTime() {
        return time;
    }

    public void setWaitingPlayers(int waitingPlayers) {
        this.waitingPlayers = waitingPlayers;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getTotalOvers() {
        return totalOvers;
    }

    public void setOnHold(boolean onHold) {
        this.onHold = onHold;
    }

    public String getType() {
        return type;
    }

    public void setReminderSent(boolean reminderSent) {
        this.reminderSent = reminderSent;
    }

    public int getRequiredPlayers() {
        return requiredPlayers;
    }

    public void setTeamAPlayer(boolean teamAPlayer) {
        this.teamAPlayer = teamAPlayer;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamBPlayer(boolean teamBPlayer) {
        this.teamBPlayer = teamBPlayer;
    }

    public String getTeamAImageUrl() {
        return teamAImageUrl;
    }

    /**
     * Returns the team A match-team id, not teamAId. The getter name differs from the field name,
     * unlike getTeamBMatchTeamId.
     */
    public int getMatchTeamAId() {
        return teamAMatchTeamId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getDescription() {
        return description;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public String getTeamBImageUrl() {
        return teamBImageUrl;
    }

    public int getTeamBMatchTeamId() {
        return teamBMatchTeamId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    private String timeUnit = "", createdBy = "", facilityRequired = "";

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * Writes the same time field as setTime, so whichever of the two runs last wins.
     */
    public void setTimeSlot(String timeSlot) {
        this.time = timeSlot;
    }

    /**
     * Stores into groundName, not address, so a location set here does not change what getAddress
     * returns.
     */
    public void setLocation(String location) {
        this.groundName = location;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Overwrites date, the same field that setDate and getDate use, so a created date set here
     * replaces the match date.
     */
    public void setCreatedDate(String createdDate) {
        this.date = createdDate;
    }

    public void setFacilityRequired(String facilityRequired) {
        this.facilityRequired = facilityRequired;
    }
}
