/*
 * Serializable and Parcelable holder for a full match scorecard. It carries match, tournament,
 * venue, date and time details, the two TeamScorecard sides with their innings, a result text and
 * a completion flag. Values are set one by one through setters and read back through getters, and
 * nothing is computed. The Parcelable side works through the CREATOR field, which hands parcels to
 * the protected Parcel constructor by way of MatchScorecardCreator.
 */
package com.brinerio.gsem.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MatchScorecard implements Serializable, Parcelable {
    private String tournamentId, location, opponentName, matchId, teamName, venueName, matchDate, teamLogo, matchType, tournamentName,
            matchTime, matchStatus;
    /**
     * These five start with values instead of null: canShowScorecard is the string "yes" and the
     * other four are empty, so a scorecard that was never given them still returns non-null
     * strings. The other string fields stay null until set.
     */
    private String canShowScorecard = "yes", playerNote = "", remarks = "", comment = "", summary = "";
    private int playersPerTeam, overLimit;
    /**
     * Both sides are null until setTeamA and setTeamB run, so reading an innings through getTeamA
     * or getTeamB on a fresh object throws NullPointerException. Serializing this object also
     * serializes both TeamScorecard objects and their innings, so those classes must be
     * Serializable as well, which they are.
     */
    private TeamScorecard teamA, teamB;
    private String resultText;
    private boolean completed;


    public String getMatchId() {
        return matchId;
    }

    public void setOverLimit(int overLimit) {
        this.overLimit = overLimit;
    }

    public void setTeamA(TeamScorecard teamA) {
        this.teamA = teamA;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getOverLimit() {
        return overLimit;
    }

    public void setPlayersPerTeam(int playersPerTeam) {
        this.playersPerTeam = playersPerTeam;
    }

    public void setTeamB(TeamScorecard teamB) {
        this.teamB = teamB;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    protected MatchScorecard(Parcel in) {

    }

    public MatchScorecard() {
    }

    public String getPlayerNote() {
        return this.playerNote;
    }

    public void setPlayerNote(String playerNote) {
        this.playerNote = playerNote;
    }

    public TeamScorecard getTeamA() {
        return this.teamA;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public TeamScorecard getTeamB() {
        return this.teamB;
    }

    public void setCanShowScorecard(String canShowScorecard) {
        this.canShowScorecard = canShowScorecard;
    }

    public String getResultText() {
        return this.resultText;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCanShowScorecard() {
        return this.canShowScorecard;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getLocation() {
        return this.location;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getTournamentId() {
        return this.tournamentId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getOpponentName() {
        return this.opponentName;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public String getTournamentName() {
        return this.tournamentName;
    }

    public int getPlayersPerTeam() {
        return this.playersPerTeam;
    }

    public String getMatchType() {
        return this.matchType;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getMatchDate() {
        return this.matchDate;
    }

    public String getVenueName() {
        return this.venueName;
    }

    public String getTeamLogo() {
        return this.teamLogo;
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild Parcelable objects,
     * so renaming or removing it breaks reading a scorecard back from a parcel.
     */
    public static final Parcelable.Creator<MatchScorecard> CREATOR = new MatchScorecardCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
