/*
 * Represents one team, built either empty through the no-argument constructor and setters, or from
 * a server JSON object. The JSON constructor reads only the id, name, image, address, distance,
 * rating, location, admin flag, icon and chat username. Counts, scores, code and flags such as
 * pending or locked are filled only by setters. One try block wraps all reads, so the first
 * failing read is logged and ends parsing, leaving later fields at their defaults.
 */
package com.brinerio.gsem.model;

import android.util.Log;

import org.json.JSONObject;

public class Team {

    /**
     * Numbers default to 0 and booleans to false until set.
     */
    private int teamId, wins, losses, ranking, memberCount, teamIcon, location, points, capacity;
    private double score, rating;
    /**
     * teamName and tag start as ""; the other strings stay null until set.
     */
    private String teamName = "", imageUrl, code, address, tag = "", openfireUsername, distance;
    private boolean isPending, isVerified, isArchived, isSelected, isTeamAdmin, isActive, isPublic = false,
            isVisible, isMember, isLocked, isFeatured;

    public Team(){
        teamId = 0;
    }

    public Team(JSONObject team){
        try {
            if(team.has("TEAM_ID")) {
                teamId = team.getInt("TEAM_ID");
            }
            if(team.has("TEAM_NAME")) {
                teamName = team.getString("TEAM_NAME");
            }
            if(team.has("IMAGE_URL")) {
                imageUrl = team.getString("IMAGE_URL");
            }
            // TEAM_IMAGE_URL is read after IMAGE_URL, so it wins when both are present.
            if(team.has("TEAM_IMAGE_URL")) {
                imageUrl = team.getString("TEAM_IMAGE_URL");
            }
            if(team.has("ADDRESS")) {
                address = team.getString("ADDRESS");
            }
            // TEAM_ADDRESS is read after ADDRESS, so it wins when both are present.
            if(team.has("TEAM_ADDRESS")) {
                address = team.getString("TEAM_ADDRESS");
            }
            if(team.has("DISTANCE")){
                distance = team.getString("DISTANCE");
            }
            if(team.has("RATING")){
                // Parsed from the string form; a non-numeric rating throws NumberFormatException,
                // leaving LOCATION, IS_TEAM_ADMIN, TEAM_ICON and OPENFIRE_USERNAME at their
                // defaults.
                rating = Double.parseDouble(team.getString("RATING"));
            }
            if(team.has("LOCATION")) {
                location = team.getInt("LOCATION");
            }
            if(team.has("IS_TEAM_ADMIN")) {
                // getBoolean accepts a JSON boolean or the text "true" or "false"; other values,
                // such as 1, throw and end parsing.
                isTeamAdmin = team.getBoolean("IS_TEAM_ADMIN");
            }
            if(team.has("TEAM_ICON")){
                // getInt also accepts a numeric string such as "3"; non-numeric text throws.
                teamIcon = team.getInt("TEAM_ICON");
            }
            if(team.has("OPENFIRE_USERNAME")){
                openfireUsername = team.getString("OPENFIRE_USERNAME");
            }
        }catch (Exception ex){
            Log.e("teams exception", ex.getMessage());
        }
    }

    public boolean isRanking() {
        return isVisible;
    }

    public boolean isPublic(){
        return isPublic;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setCapacity(int total) {
        capacity = total;
    }

    public void setCode(String teamCode) {
        code = teamCode;
    }

    public void setSelected(boolean flag) {
        isSelected = flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getCode() {
        return code;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setOpenfireUsername(String openfireUsername) {
        this.openfireUsername = openfireUsername;
    }

    public void setFeatured(boolean featured) {
        this.isFeatured = featured;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }


    public void setArchived(boolean archived) {
        this.isArchived = archived;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getLocation() {
        return location;
    }

    public void setVerified(boolean verified) {
        this.isVerified = verified;
    }

    public int getPoints() {
        return points;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public Double getScore() {
        // Boxes the primitive score, so the result is never null and is 0.0 until setScore is
        // called.
        return score;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public double getRating() {
        return rating;
    }

    public int getLosses(){
        return losses;
    }

    public String getAddress(){
        return address;
    }

    public String getDistance(){
        return distance;
    }

    public int getRanking(){
        return ranking;
    }

    public String getTag() {
        return tag;
    }

    public int getTeamIcon(){
        return teamIcon;
    }

    public int getTeamId(){
        return teamId;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public String getTeamName(){
        return teamName;
    }

    public int getMemberCount(){
        return memberCount;
    }

    public int getWins(){
        return wins;
    }

    public boolean isTeamAdmin(){
        return isTeamAdmin;
    }

    public boolean isFeatured() {
        return isFeatured;
    }
}
