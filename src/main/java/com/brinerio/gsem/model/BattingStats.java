/*
 * Plain serializable holder for one batter's line in an innings: full and short name, runs, balls
 * faced, fours, sixes and strike rate. Each value is set and read on its own through accessors,
 * and Innings keeps a list of these.
 */
package com.brinerio.gsem.model;

import java.io.Serializable;

public class BattingStats implements Serializable {
    private String playerName, shortName;
    private int runs, balls, fours, sixes;
    /**
     * Strike rate is stored as given to setStrikeRate and nothing here derives it from runs and
     * balls, so a caller that changes either must set it again to keep them consistent.
     */
    private double strikeRate;

    public int getBalls() {
        return balls;
    }

    public void setStrikeRate(double strikeRate) {
        this.strikeRate = strikeRate;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getFours() {
        return fours;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public String getShortName() {
        return shortName;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public int getRuns() {
        return runs;
    }

    public int getSixes() {
        return sixes;
    }

    public double getStrikeRate() {
        return strikeRate;
    }
}
