package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scoring options passed between screens. Only flagA, flagB, teamId, name, countH to countK and
 * level are parcelled.
 */
public class ScoreSettings implements Parcelable {
    boolean flagA=false;

    public void setLevel(float level) {
        this.level = level;
    }

    float level;
    boolean flagB=false;
    int teamId, countH, countI, countJ, countK;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * Stored in imageUrl, which getName reads. That field is not parcelled, so getName is null
     * after unparcelling.
     */
    public void setName(String name) {
        this.imageUrl = name;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public void setCountH(int countH) {
        this.countH = countH;
    }

    public String getName() {
        return imageUrl;
    }

    public void setCountJ(int countJ) {
        this.countJ = countJ;
    }

    /**
     * Stored in name, the only parcelled string, so getLabel survives a round trip.
     */
    public void setLabel(String label) {
        this.name = label;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    /**
     * countD is not parcelled and reads 0 after a round trip.
     */
    public void setCountD(int countD) {
        this.countD = countD;
    }

    /**
     * Stored in label, which getImageUrl reads. It is not parcelled.
     */
    public void setImageUrl(String imageUrl) {
        this.label = imageUrl;
    }

    public void setCountI(int countI) {
        this.countI = countI;
    }

    public int getTeamId() {
        return teamId;
    }

    public static final Creator<ScoreSettings> CREATOR = new ScoreSettingsCreator();

    public boolean isFlagA() {
        return flagA;
    }

    public boolean isFlagB() {
        return flagB;
    }

    /**
     * Read order must match writeToParcel exactly: two flag bytes, teamId, name, four counts, then
     * level.
     */
    protected ScoreSettings(Parcel in) {
        // Any nonzero byte reads as true.
        flagA = in.readByte() != 0;
        flagB = in.readByte() != 0;
        teamId = in.readInt();
        name = in.readString();
        countH = in.readInt();
        countI = in.readInt();
        countJ = in.readInt();
        countK = in.readInt();
        level = in.readFloat();
    }



    public void setCountK(int countK) {
        this.countK = countK;
    }

    public float getLevel() {
        return level;
    }

    public ScoreSettings() {

    }

    public String getLabel() {
        return name;
    }

    public int getCountH() {
        return countH;
    }

    public int getCountI() {
        return countI;
    }

    public int getCountJ() {
        return countJ;
    }

    public int getCountK() {
        return countK;
    }
    /**
     * No setter and not parcelled, so it is false unless set within the package.
     */
    boolean flagM;


    String name;
    String label;
    String imageUrl;
    int countD;

    public String getImageUrl() {
        return label;
    }

    public int getCountD() {
        return countD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFlagM() {
        return flagM;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0 bytes. Adding a field means adding it here and in the
        // reading constructor in the same position.
        dest.writeByte((byte) (flagA ? 1 : 0));
        dest.writeByte((byte) (flagB ? 1 : 0));
        dest.writeInt(teamId);
        dest.writeString(name);
        dest.writeInt(countH);
        dest.writeInt(countI);
        dest.writeInt(countJ);
        dest.writeInt(countK);
        dest.writeFloat(level);
    }
}
