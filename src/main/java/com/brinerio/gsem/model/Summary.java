/*
 * Stores one summary entry as pure state: each accessor reads or writes a single field, with no
 * parsing, validation or derived values, so a getter returns exactly what the matching setter last
 * stored.
 */
package com.brinerio.gsem.model;

/**
 * One request row: eight texts and two IDs, filled only through setters. The texts
 * start null except remark, which starts empty; both IDs start at zero.
 */
public class Summary {

    /**
     * Package-private, so same-package code can read or change these without going through the
     * setters.
     */
    String imageUrl, name, subText, direction, requestBy, message, itemType, dateDiff,remark = "";
    int primaryId, secondaryId;

    public String getMessage() {
        return message;
    }

    /**
     * Stores the value as the primary id, the same field getPrimaryId returns.
     */
    public void setPrimaryId(int id) {
        primaryId = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public void setRequestBy(String requestBy) {
        this.requestBy = requestBy;
    }

    public void setSecondaryId(int secondaryId) {
        this.secondaryId = secondaryId;
    }

    public String getDateDiff() {

        return dateDiff;
    }

    public void setDateDiff(String dateDiff) {
        this.dateDiff = dateDiff;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubText() {
        return subText;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public void setRemark(String remark) {
        // Accepts null, which replaces the empty default, so getRemark can return null afterwards.
        this.remark = remark;
    }

    public String getDirection() {

        return direction;
    }

    public String getRemark() {
        return remark;
    }
}
