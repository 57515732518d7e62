/*
 * Maps one server JSON object describing a user to a Serializable player record, and also serves
 * as a mutable holder that screens fill through setters. The JSON constructor assigns a field only
 * when its key is present. Keys are read in a fixed order, so where two keys feed one field, the
 * later key wins. One try block wraps every read, so the first read that throws ends parsing and
 * leaves the remaining fields at their defaults. Flags arrive in several forms: booleans, ints
 * compared to 1, or strings compared to "1" or "true".
 */
package com.brinerio.gsem.model;

import android.util.Log;

import com.brinerio.gsem.quickmatch.QuickMatchBadge;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class Player implements Serializable {

    /**
     * Ids stay 0 when their key is absent.
     */
    private int userId, playerId, teamPlayerId, matchTeamPlayerId;
    private double myRating, rating;
    /**
     * Strings without an initializer stay null when their key is missing; the ones initialized to
     * "" return "" instead.
     */
    private String skills, adminStatus = "", following, imageUrl = "", mobile, remark = "", age, cdRank, followers,
                    matches, runs, highScore, highScoreDisplay, address, description = "",teamName="",teamOwnerText="",
                    nickname, status = "",joinReason,matchTeamPlayerStatus,balls ="",openfireUsername;
    private boolean blocked, canChat, canFollow, canBlock, canRate, active, available,notifiable = false,
                    isCurrentPlayer, isTeamOwner, selected = false, canPlayerJoin, highScoreStatus =false, canAdd,
                    isScorer = false, selectable = false;
    /**
     * These public fields can be changed directly, bypassing any setter.
     */
    public boolean canCall;
    public String fullName, distance;
    public String mode = "one";
    /**
     * Starts empty; setEntries replaces the reference with the caller's list, including null.
     */
    private ArrayList<QuickMatchBadge> entries = new ArrayList<>();
    private int ballCount = 0;

    public Player(){

    }

    public Player(JSONObject player){
        try {
            if(player.has("USER_ID")){
                userId = player.getInt("USER_ID");
            }
            if(player.has("FULL_NAME")){
                fullName = player.getString("FULL_NAME");
            }
            if(player.has("MOBILE_NUMBER")){
                mobile = player.getString("MOBILE_NUMBER");
            }
            if(player.has("IS_BLOCKED")){
                blocked = player.getBoolean("IS_BLOCKED");
            }
            if(player.has("IS_ALLOW_USER_TO_CALL")) {
                // Call and chat permissions arrive as ints, and only exactly 1 means allowed, so
                // 0, 2 or -1 all give false.
                canCall = player.getInt("IS_ALLOW_USER_TO_CALL") == 1;
            }
            if(player.has("IS_ALLOW_USER_TO_CHAT")){
                canChat = player.getInt("IS_ALLOW_USER_TO_CHAT")==1;
            }
            if(player.has("IMAGE_URL")){
                imageUrl = player.getString("IMAGE_URL");
            }
            if(player.has("SKILLS")){
                skills = player.getString("SKILLS");
            }
            // PLAYER_STYLE is read after SKILLS, so it wins when both are present.
            if(player.has("PLAYER_STYLE")){
                skills = player.getString("PLAYER_STYLE");
            }
            if(player.has("AGE")){
                age = player.getString("AGE");
            }
            if(player.has("CD_RANK")){
                cdRank = player.getString("CD_RANK");
            }
            if(player.has("CAN_RATE")){
                canRate = player.getBoolean("CAN_RATE");
            }
            if(player.has("FOLLOWING")){
                following = player.getString("FOLLOWING");
            }
            if(player.has("FOLLOWERS")){
                followers = player.getString("FOLLOWERS");
            }
            if(player.has("RUNS")){
                runs = player.getString("RUNS");
            }
            if(player.has("MATCHES")){
                matches = player.getString("MATCHES");
            }
            // highScore and highScoreDisplay both receive the same HIGH_SCORE string.
            if(player.has("HIGH_SCORE")){
                highScore = player.getString("HIGH_SCORE");
            }
            if(player.has("HIGH_SCORE")){
                highScoreDisplay = player.getString("HIGH_SCORE");
            }
            if(player.has("CAN_FOLLOW")){
                canFollow = player.getBoolean("CAN_FOLLOW");
            }
            if(player.has("CAN_BLOCK")){
                canBlock = player.getBoolean("CAN_BLOCK");
            }
            if(player.has("MY_RATING")){
                myRating = player.getDouble("MY_RATING");
            }
            if(player.has("TEAM_NAME")){
                teamName = player.getString("TEAM_NAME");
            }
            if(player.has("ADDRESS")){
                address = player.getString("ADDRESS");
            }
            if(player.has("DISTANCE")){
                distance = player.getString("DISTANCE");
            }
            // RATING is read after RATTING, so it wins when both appear. Both are parsed from
            // their string form, and a non-numeric value throws NumberFormatException, stopping
            // parsing before TEAM_PLAYER_ID and every later key.
            if(player.has("RATTING")){
                rating = Double.parseDouble(player.getString("RATTING"));
            }
            if(player.has("RATING")){
                rating = Double.parseDouble(player.getString("RATING"));
            }
            if (player.has("TEAM_PLAYER_ID")){
                teamPlayerId = player.getInt("TEAM_PLAYER_ID");
            }
            if(player.has("CAN_PLAYER_JOIN")){
                // Compares to "1" ignoring case, so any other text, including "true", gives false.
                canPlayerJoin = player.getString("CAN_PLAYER_JOIN").equalsIgnoreCase("1");
            }
            if(player.has("CAN_PLAYER_JOIN_REASON")){
                joinReason = player.getString("CAN_PLAYER_JOIN_REASON");
            }
            if(player.has("MATCH_TEAM_PLAYER_STATUS")){
                matchTeamPlayerStatus = player.getString("MATCH_TEAM_PLAYER_STATUS");
            }
            // IS_TEAM_OWNER is read as a boolean here and again as raw text below for
            // getIsCaptain. org.json accepts true or the string "true" here, while a value such as
            // 1 throws and ends parsing.
            if(player.has("IS_TEAM_OWNER")){
                isTeamOwner = player.getBoolean("IS_TEAM_OWNER");
            }
            if(player.has("HIGH_SCORE_STATUS")){
                highScoreStatus =player.getInt("HIGH_SCORE_STATUS")==1;
            }
            if(player.has("OPENFIRE_USERNAME")){
                openfireUsername = player.getString("OPENFIRE_USERNAME");
            }
            if(player.has("CAN_ADD")){
                canAdd = player.getBoolean("CAN_ADD");
            }
            if(player.has("IS_CURRENT_PLAYER")){
                // Accepts "1" or, case-sensitively, "true". getString turns a JSON boolean true
                // into "true", so that form counts as well.
                isCurrentPlayer = player.getString("IS_CURRENT_PLAYER").equals("1");
                if(!isCurrentPlayer){
                    isCurrentPlayer = player.getString("IS_CURRENT_PLAYER").equals("true");
                }
            }
            if(player.has("IS_ADMIN")){
                adminStatus = player.getString("IS_ADMIN");
            }
            if(player.has("IS_TEAM_OWNER")){
                teamOwnerText = player.getString("IS_TEAM_OWNER");
            }
            // IS_TEAM_SUPER_ADMIN is read after IS_ADMIN, so its text replaces adminStatus when
            // both are present.
            if(player.has("IS_TEAM_SUPER_ADMIN")){
                adminStatus = player.getString("IS_TEAM_SUPER_ADMIN");
            }
            if(player.has("STATUS")){
                status = player.getString("STATUS");
            }
            // Only the exact string "1" marks a scorer.
            if(player.has("IS_SCORER")){
                isScorer = player.getString("IS_SCORER").equals("1");
            }
            if(player.has("MATCH_TEAM_PLAYER_ID")){
                matchTeamPlayerId = player.getInt("MATCH_TEAM_PLAYER_ID");
            }
            if(player.has("BALLS")){
                balls = player.getString("BALLS");
            }
            if(player.has("PLAYER_ID")){
                playerId = player.getInt("PLAYER_ID");
            }
        }catch (Exception ex){
            Log.e("excep player",ex.getMessage());
        }
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamPlayerId() {
        return teamPlayerId;
    }

    public String getBalls() {
        return balls;
    }

    public String getMatches() {
        return matches;
    }

    public String getRuns() {
        return runs;
    }

    public String getHighScore() {
        return highScore;
    }

    public int getUserId(){
        return userId;
    }

    public boolean isCallAllowed(){
        return canCall;
    }

    public boolean isBlocked(){
        return blocked;
    }

    public boolean canBlock(){
        return canBlock;
    }

    public boolean canFollow(){
        return canFollow;
    }

    public boolean canRate(){
        return canRate;
    }

    public boolean isSelected() {
        return selected;
    }

    public ArrayList<QuickMatchBadge> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<QuickMatchBadge> entries) {
        this.entries = entries;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setMyRating(Double rating) {
        myRating = rating;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setBallCount(int ballCount) {
        this.ballCount = ballCount;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean canJoin() {
        return canPlayerJoin;
    }

    public String getJoinReason() {
        return joinReason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDistance() {
        return distance;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getHighScoreDisplay() {
        return highScoreDisplay;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isCurrentPlayer() {
        return isCurrentPlayer;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setNotifiable(boolean notifiable) {
        this.notifiable = notifiable;
    }

    public boolean isTeamOwner() {
        return isTeamOwner;
    }

    public int getMatchTeamPlayerId() {
        return matchTeamPlayerId;
    }

    public String getFollowers() {
        return followers;
    }

    public String getFollowing() {
        return following;
    }

    public double getMyRating() {
        return myRating;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getCdRank() {
        return cdRank;
    }

    public String getDescription() {
        return description;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Boxes the primitive rating, so the result is never null and is 0.0 when no rating key was
     * read.
     */
    public Double getRating() {
        return rating;
    }

    public String getSkills() {
        return skills;
    }

    public String getAdminStatus(){
        return adminStatus;
    }

    /**
     * These fields are filled only through the setters below, never from JSON.
     */
    private int jerseyNumber, rowPosition;
    private String selectedPlayerId = "", createdBy = "";
    private boolean removable, admin;

    public void setFirstName(String firstName) {
        this.fullName = firstName;
    }

    /**
     * Appends to whatever fullName holds, so call setFirstName first. For example,
     * setFirstName("Ann") then setLastName("Lee") gives "Ann Lee"; with fullName null the result
     * is just "Lee", and a second call appends again.
     */
    public void setLastName(String lastName) {
        this.fullName = this.fullName == null ? lastName : this.fullName + " " + lastName;
    }

    /**
     * Writes the same field that MOBILE_NUMBER fills and getMobile returns.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.mobile = phoneNumber;
    }

    public void setJerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setSelectedPlayerId(String selectedPlayerId) {
        this.selectedPlayerId = selectedPlayerId;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    // IS_TEAM_OWNER as the server sends it, e.g. "true".
    public String getIsCaptain() {
        return teamOwnerText;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
