/*
 * Serializable holder for one bowler's figures in an innings, filled and read field by field
 * through setters and getters and kept in a list by Innings.
 */
package com.brinerio.gsem.model;

import java.io.Serializable;

public class BowlingStats implements Serializable {
    private String playerName;
    private int wickets, maidens, runsConceded;
    /**
     * Economy is stored as set and is not computed here from runsConceded and overs. Overs is a
     * double, so the caller decides what fractional form it holds.
     */
    private double economy, overs;

    public double getOvers() {
        return overs;
    }

    public void setOvers(double overs) {
        this.overs = overs;
    }

    public void setRunsConceded(int runsConceded) {
        this.runsConceded = runsConceded;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getRunsConceded() {
        return runsConceded;
    }

    public void setEconomy(double economy) {
        this.economy = economy;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public double getEconomy() {
        return economy;
    }

    public int getWickets() {
        return wickets;
    }

    public int getMaidens() {
        return maidens;
    }
}
