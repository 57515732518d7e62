/*
 * Holds one side's score summary: innings, label, runs, wickets, balls, run rate, target, player
 * name and an active flag, each set and read through plain accessors. It implements Parcelable.
 * Its Parcel constructor reads only the active flag into the object and passes over the remaining
 * fields.
 */
package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreSummary implements Parcelable {

    public static final Creator<ScoreSummary> CREATOR = new ScoreStateCreator();
    private boolean active = false;
    /**
     * Innings starts at 1 and the numbers at zero; playerName stays null until it is set.
     */
    private int innings = 1;
    private String label = "";
    private int wickets = 0;
    private int runs = 0;
    private int balls = 0;
    private float runRate = 0;
    private String playerName;
    private float target = 0;

    public ScoreSummary() {
    }

    protected ScoreSummary(Parcel in) {
        // The read order is fixed: a byte (non-zero means active), an int, a string, three ints
        // and two floats. A parcel written in any other layout misreads.
        active = in.readByte() != 0;
        // the remaining values are read but not kept
        in.readInt();
        in.readString();
        in.readInt();
        in.readInt();
        in.readInt();
        in.readFloat();
        in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {

    }

    public void setTarget(float target) {
        this.target = target;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getTarget() {
        return target;
    }

    public void setRunRate(float runRate) {
        this.runRate = runRate;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getWickets() {
        return wickets;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public float getRunRate() {
        return runRate;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getBalls() {
        return balls;
    }

    public int getRuns() {
        return runs;
    }

    public boolean isActive() {
        return active;
    }
}
