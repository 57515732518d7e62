/*
 * Serializable view of one side in a MatchScorecard: its name, short name, logo and up to two
 * innings, all set and read through accessors.
 */
package com.brinerio.gsem.model;

import java.io.Serializable;

public class TeamScorecard implements Serializable {
    /**
     * Both innings stay null until set, so code reading innings2 must check for null before using
     * it.
     */
    private Innings innings1, innings2;
    private String teamName, logo, shortName;

    public Innings getInnings1() {
        return innings1;
    }

    public void setInnings1(Innings innings1) {
        this.innings1 = innings1;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Innings getInnings2() {
        return this.innings2;
    }

    public void setInnings2(Innings innings2) {
        this.innings2 = innings2;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getLogo() {
        return this.logo;
    }
}
