/*
 * Holds one unit option of a badge, read from the JSON keys UNIT_ID, UNIT and IS_SELECTED. Absent
 * keys keep the empty-string or false defaults, and a parse error stops reading and keeps what was
 * already read.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONObject;

public class BadgeUnit {
    String unitName ="", unitId = "";
    boolean selected = false;

    BadgeUnit(JSONObject object) {
        try {
            if (object.has("UNIT_ID"))
            unitId = object.getString("UNIT_ID");
            if (object.has("UNIT"))
                unitName = object.getString("UNIT");
            if (object.has("IS_SELECTED"))
                selected = object.getBoolean("IS_SELECTED");
        } catch (Exception e) {

        }

    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isSelected() {
        return selected;
    }
}
