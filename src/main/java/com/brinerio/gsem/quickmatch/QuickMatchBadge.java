/*
 * Models one badge of the quick-match list, read from a JSON object and then edited in place by
 * the list's watchers and listeners, which set the amount and the selected unit id. Every field
 * starts empty, null or false, and only keys present in the JSON overwrite it.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuickMatchBadge {
    String badgeId ="", badgeName="", selectedUnitId = "", amount = "", imageUrl ="";
    /**
     * Kept as raw JSON and null when UNIT is absent, so callers check for null before iterating,
     * as BadgeListResponseHandler does.
     */
    JSONArray units = null;
    boolean selected = false;

    public QuickMatchBadge(JSONObject object) {
        // A key with the wrong type, such as a non-boolean SELECTED_BADGE, throws and ends
        // reading, so the keys after it keep their defaults.
        try {

            if(object.has("BADGE_ID"))
                badgeId = object.getString("BADGE_ID");

            if(object.has("BADGE_NAME"))
                badgeName = object.getString("BADGE_NAME");

            if(object.has("UNIT"))
                units = object.getJSONArray("UNIT");

            if(object.has("SELECTED_BADGE"))
                selected = object.getBoolean("SELECTED_BADGE");

            if(object.has("IMAGE_URL"))
                imageUrl = object.getString("IMAGE_URL");

            if (object.has("AMOUNT"))
                amount = object.getString("AMOUNT");

        } catch (Exception e) {

        }
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBadgeId() {
        return badgeId;
    }

    /**
     * Holds a UNIT_ID taken from units; it is set both by the list response handler and by the
     * unit spinner listener.
     */
    public void setSelectedUnitId(String selectedUnitId) {
        this.selectedUnitId = selectedUnitId;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public JSONArray getUnits() {
        return units;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSelectedUnitId() {
        return selectedUnitId;
    }

}
