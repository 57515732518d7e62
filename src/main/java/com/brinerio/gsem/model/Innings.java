/*
 * Serializable record of one team's innings: team and captain names, totals for overs, wickets and
 * legal balls, each kind of extra, rate figures, and the batting and bowling lists. Every value is
 * pushed in through setters by whatever builds the scorecard and pulled out through getters.
 * Nothing is computed here, so extras and its parts agree only as far as the caller makes them. A
 * TeamScorecard holds up to two of these.
 */
package com.brinerio.gsem.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Innings implements Serializable {
    private int inningsId, overs, extras, wides, noBalls, legByes, penalties, wickets, legalBalls;
    private String teamName, captainName;
    private double economyRate;
    private float runRate;
    /**
     * The lists are stored and returned by reference, so edits made through a getter's result show
     * up in this Innings. Both are null until their setters run.
     */
    private ArrayList<BattingStats> battingStats;
    private ArrayList<BowlingStats> bowlingStats;

    public int getOvers() {
        return overs;
    }

    public void setEconomyRate(double economyRate) {
        this.economyRate = economyRate;
    }

    public void setRunRate(float runRate) {
        this.runRate = runRate;
    }

    public void setPenalties(int penalties) {
        this.penalties = penalties;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setInningsId(Integer inningsId) {
        this.inningsId = inningsId;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setBattingStats(ArrayList<BattingStats> battingStats) {
        this.battingStats = battingStats;
    }

    public ArrayList<BattingStats> getBattingStats() {
        return this.battingStats;
    }

    public void setLegByes(int legByes) {
        this.legByes = legByes;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setBowlingStats(ArrayList<BowlingStats> bowlingStats) {
        this.bowlingStats = bowlingStats;
    }

    public ArrayList<BowlingStats> getBowlingStats() {
        return this.bowlingStats;
    }

    public void setNoBalls(int noBalls) {
        this.noBalls = noBalls;
    }

    public String getCaptainName() {
        return this.captainName;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getLegalBalls() {
        return this.legalBalls;
    }

    public void setWides(int wides) {
        this.wides = wides;
    }

    public int getWickets() {
        return this.wickets;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public void setLegalBalls(int legalBalls) {
        this.legalBalls = legalBalls;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getInningsId() {
        return this.inningsId;
    }

    public int getExtras() {
        return this.extras;
    }
}
