/*
 * Holds one row of scoring display values (flags, team id, texts, counts and a level) and carries
 * it as a Parcelable. writeToParcel and the Parcel constructor must use the same order: two flag
 * bytes, then teamId, name, balls, runs, fours, sixes and level. Changing one side without the
 * other shifts every later field. CREATOR delegates to ScoreSettingsCreator, which calls the
 * Parcel constructor.
 */
package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scoring options passed between screens. Only heading, striker, teamId, name, balls, runs, fours,
 * sixes and level are parcelled.
 */
public class ScoreSettings implements Parcelable {
    boolean heading=false;

    public void setLevel(float level) {
        this.level = level;
    }

    float level;
    boolean striker=false;
    int teamId, balls, runs, fours, sixes;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * setName and getName use the imageUrl field, which is not written to the parcel, so getName
     * returns null after a round trip.
     */
    public void setName(String name) {
        this.imageUrl = name;
    }

    public void setHeading(boolean heading) {
        this.heading = heading;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getName() {
        return imageUrl;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    /**
     * setLabel and getLabel use the name field, which is parcelled.
     */
    public void setLabel(String label) {
        this.name = label;
    }

    public void setStriker(boolean striker) {
        this.striker = striker;
    }

    /**
     * batsmanId is not parcelled and reads 0 after a round trip.
     */
    public void setBatsmanId(int batsmanId) {
        this.batsmanId = batsmanId;
    }

    /**
     * setImageUrl and getImageUrl use the label field, which is not parcelled and is null after a
     * round trip.
     */
    public void setImageUrl(String imageUrl) {
        this.label = imageUrl;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getTeamId() {
        return teamId;
    }

    public static final Creator<ScoreSettings> CREATOR = new ScoreSettingsCreator();

    public boolean isHeading() {
        return heading;
    }

    public boolean isStriker() {
        return striker;
    }

    protected ScoreSettings(Parcel in) {
        // Each flag comes back from a byte, and any non-zero byte reads as true.
        heading = in.readByte() != 0;
        striker = in.readByte() != 0;
        teamId = in.readInt();
        name = in.readString();
        balls = in.readInt();
        runs = in.readInt();
        fours = in.readInt();
        sixes = in.readInt();
        level = in.readFloat();
    }



    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public float getLevel() {
        return level;
    }

    public ScoreSettings() {

    }

    public String getLabel() {
        return name;
    }

    public int getBalls() {
        return balls;
    }

    public int getRuns() {
        return runs;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }
    /**
     * flagM has no setter and is not parcelled; it stays false unless set directly within the
     * package.
     */
    boolean flagM;


    String name;
    String label;
    String imageUrl;
    int batsmanId;

    public String getImageUrl() {
        return label;
    }

    public int getBatsmanId() {
        return batsmanId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    public boolean isFlagM() {
        return flagM;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (heading ? 1 : 0));
        dest.writeByte((byte) (striker ? 1 : 0));
        dest.writeInt(teamId);
        dest.writeString(name);
        dest.writeInt(balls);
        dest.writeInt(runs);
        dest.writeInt(fours);
        dest.writeInt(sixes);
        dest.writeFloat(level);
    }
}
