/*
 * Turns the advertisement section of the app config JSON into flags for a scorecard page and a
 * flipping scorecard. Each flag is true only when its value is exactly the string "1", and a
 * missing key leaves it false.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementSettings {
    private boolean visible = false;

    private boolean pageFlag;

    private boolean scorecardPage;
    
    /**
     * One try covers every key, so a JSONException stops parsing where it happens and keeps any
     * flags already set.
     */
    public AdvertisementSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Starts empty so that, when SUB_FEATURE is missing, the has() checks below fail and
            // no null check is needed.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            if (subFeatures.has("SCORECARD_PAGE")) {
                scorecardPage = subFeatures.getString("SCORECARD_PAGE").equals("1");
            }

            if (subFeatures.has("FLIPING_SCORECARD")) {
                // FLIPING_SCORECARD feeds pageFlag: "1" gives true, while "0" or "true" gives
                // false.
                pageFlag = subFeatures.getString("FLIPING_SCORECARD").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getPageFlag() {
        return pageFlag;
    }

    public boolean getScorecardPage() {
        return scorecardPage;
    }
}
