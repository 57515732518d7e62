/*
 * Holds one menu entry parsed from a JSON object; every field starts with a default, so keys
 * absent from the JSON leave "" or false.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import org.json.JSONObject;

public class MenuModel
{
    String liveScoreMenuId = "";
    String menuName = "";
    String categoryType = "";
    String matchStatus = "";
    String matchType = "";
    String defaultImageAction = "";
    String imageUrl = "";

    /**
     * The JSON constructor reads no subtitle key, so this stays empty after parsing.
     */
    String menuSubtitle = "";
    public String getMenuName()
    {
        return this.menuName;
    }

    boolean defaultTab = false;

    /**
     * Leaves every field at its default.
     */
    MenuModel() {}

    MenuModel(JSONObject jsonObject)
    {
        // Each key is read only if present and in this order; one failed read jumps to the catch
        // and skips the rest. For example, a DEFAULT_TAB value that getBoolean cannot read leaves
        // defaultTab false while every earlier field is already set.
        try {
            if (jsonObject.has("LIVE_SCORE_MENU_ID")) {
                this.liveScoreMenuId = jsonObject.getString("LIVE_SCORE_MENU_ID");
            }
            if (jsonObject.has("MENU_NAME")) {
                this.menuName = jsonObject.getString("MENU_NAME");
            }
            if (jsonObject.has("CATEGORY_TYPE")) {
                this.categoryType = jsonObject.getString("CATEGORY_TYPE");
            }
            if (jsonObject.has("MATCH_STATUS")) {
                this.matchStatus = jsonObject.getString("MATCH_STATUS");
            }
            if (jsonObject.has("MATCH_TYPE")) {
                this.matchType = jsonObject.getString("MATCH_TYPE");
            }
            if (jsonObject.has("DEFAULT_IMAGE_ACTION")) {
                this.defaultImageAction = jsonObject.getString("DEFAULT_IMAGE_ACTION");
            }
            if (jsonObject.has("IMAGE_URL")) {
                this.imageUrl = jsonObject.getString("IMAGE_URL");
            }
            if (jsonObject.has("DEFAULT_TAB")) {
                this.defaultTab = jsonObject.getBoolean("DEFAULT_TAB");
            }
        }
        catch (Exception e)
        {
            Log.e("cricspace", "error in menu model" + e);
        }
    }
}
