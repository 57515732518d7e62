package com.brinerio.gsem.model;

/**
 * Generic holder of up to eight text slots and two IDs, filled only through setters. Text slots
 * start null except remark, which starts empty; both IDs start at zero.
 */
public class Summary {

    /**
     * These fields are package-private, so classes in the same package can read or write them
     * without the setters.
     */
    String firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,remark = "";
    int primaryId, secondaryId;

    public String getSixthText() {
        return sixthText;
    }

    public void setPrimaryId(int id) {
        primaryId = id;
    }

    public void setSixthText(String sixthText) {
        this.sixthText = sixthText;
    }

    public String getFifthText() {
        return fifthText;
    }

    public void setFifthText(String fifthText) {
        this.fifthText = fifthText;
    }

    public void setSecondaryId(int secondaryId) {
        this.secondaryId = secondaryId;
    }

    public String getEighthText() {

        return eighthText;
    }

    public void setEighthText(String eighthText) {
        this.eighthText = eighthText;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setSeventhText(String seventhText) {
        this.seventhText = seventhText;
    }

    public String getSeventhText() {
        return seventhText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFourthText() {

        return fourthText;
    }

    public String getRemark() {
        return remark;
    }
}
