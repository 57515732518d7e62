/*
 * Holds the tournament-screen feature flags that decide which sections and actions are shown. The
 * flags are filled section by section: the caller passes each section's JSON to the matching load
 * method. Each section has an IS_VISIBILITY switch, and some also have a SUB_FEATURE object with
 * finer flags. Each load method writes only its own fields, so they can run in any order, and
 * getters read the result.
 */
package com.brinerio.gsem.config;

import android.util.Log;

import org.json.JSONObject;

public class TournamentSettings {
    private boolean basicVisible, statsVisible, formatVisible, bonusVisible, listVisible, miscVisible;
    private boolean groups, knockout, custom;
    /**
     * Only awards is given an initial true, so list awards stay enabled until a list section
     * explicitly turns them off. Every other flag starts false.
     */
    private boolean teams, matches, scorers, umpires, commentators, rules,awards=true;
    private boolean sponsorVisible, addSponsor, editSponsor, deleteSponsor, addSponsorImage, deleteSponsorImage;
    private boolean mvp, bestBatsman, bestBowler, bestFielder, highScore, fours, sixes;

    /**
     * This tag is used by every load method when it logs a parse failure.
     */
    String logTag = "settingsTourn";

    /**
     * The object starts with all flags at their field defaults, and only the load methods below
     * change them.
     */
    public TournamentSettings(JSONObject registerTournamentObj) {
    }

    public boolean getBonusVisible() {
        return bonusVisible;
    }

    public boolean getSponsorVisible() {
        return sponsorVisible;
    }

    /**
     * This method reads only the section's visibility switch. As in every load method, the value
     * must be the string "1" to count as true.
     */
    public void loadBasic(JSONObject basicObj) {
        try {
            if (basicObj.has("IS_VISIBILITY"))
                basicVisible = basicObj.getString("IS_VISIBILITY").equals("1");
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getAwards(){
        return awards;
    }

    /**
     * A missing SUB_FEATURE is replaced by an empty object, which leaves the groups, knockout and
     * custom flags as they were. Calling this again only overwrites the keys that are present.
     */
    public void loadFormat(JSONObject formatObj) {
        try {
            if (formatObj.has("IS_VISIBILITY"))
                formatVisible = formatObj.getString("IS_VISIBILITY").equals("1");
            JSONObject jsonObject = new JSONObject();
            if (formatObj.has("SUB_FEATURE"))
                jsonObject = formatObj.getJSONObject("SUB_FEATURE");

            if (jsonObject.has("GROUPS"))
                groups = jsonObject.getString("GROUPS").equals("1");
            if (jsonObject.has("KNOCKOUT"))
                knockout = jsonObject.getString("KNOCKOUT").equals("1");
            if (jsonObject.has("CUSTOM"))
                custom = jsonObject.getString("CUSTOM").equals("1");

        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getAddSponsor() {
        return addSponsor;
    }

    /**
     * This method sets the section switch plus the seven list flags. Awards is the only one that
     * can go from true to false here, because it alone starts true.
     */
    public void loadList(JSONObject listObj) {
        try {
            if (listObj.has("IS_VISIBILITY"))
                listVisible = listObj.getString("IS_VISIBILITY").equals("1");
            JSONObject jsonObject = new JSONObject();
            if (listObj.has("SUB_FEATURE"))
                jsonObject = listObj.getJSONObject("SUB_FEATURE");

            if (jsonObject.has("LIST_TEAMS"))
                teams = jsonObject.getString("LIST_TEAMS").equals("1");
            if (jsonObject.has("LIST_MATCHES"))
                matches = jsonObject.getString("LIST_MATCHES").equals("1");
            if (jsonObject.has("LIST_SCORERS"))
                scorers = jsonObject.getString("LIST_SCORERS").equals("1");
            if (jsonObject.has("LIST_UMPIRES"))
                umpires = jsonObject.getString("LIST_UMPIRES").equals("1");
            if (jsonObject.has("LIST_COMMENTATORS"))
                commentators = jsonObject.getString("LIST_COMMENTATORS").equals("1");
            if (jsonObject.has("LIST_RULES"))
                rules = jsonObject.getString("LIST_RULES").equals("1");
            if (jsonObject.has("LIST_AWARDS"))
                awards = jsonObject.getString("LIST_AWARDS").equals("1");

        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getAddSponsorImage() {
        return addSponsorImage;
    }

    /**
     * The "4s" and "6s" keys are matched exactly as written, unlike the upper-case names of the
     * other keys. A differently spelled key leaves fours or sixes false.
     */
    public void loadStats(JSONObject statsObj) {
        try {
            if (statsObj.has("IS_VISIBILITY"))
                statsVisible = statsObj.getString("IS_VISIBILITY").equals("1");

            JSONObject jsonObject = new JSONObject();
            if (statsObj.has("SUB_FEATURE"))
                jsonObject = statsObj.getJSONObject("SUB_FEATURE");

            if (jsonObject.has("MVP"))
                mvp = jsonObject.getString("MVP").equals("1");
            if (jsonObject.has("BEST_BATSMAN"))
                bestBatsman = jsonObject.getString("BEST_BATSMAN").equals("1");
            if (jsonObject.has("BEST_BOWLER"))
                bestBowler = jsonObject.getString("BEST_BOWLER").equals("1");
            if (jsonObject.has("BEST_FIELDER"))
                bestFielder = jsonObject.getString("BEST_FIELDER").equals("1");
            if (jsonObject.has("4s"))
                fours = jsonObject.getString("4s").equals("1");
            if (jsonObject.has("6s"))
                sixes = jsonObject.getString("6s").equals("1");
            if (jsonObject.has("HIGH_SCORE"))
                highScore = jsonObject.getString("HIGH_SCORE").equals("1");

        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getDeleteSponsor() {
        return deleteSponsor;
    }

    /**
     * The misc section has only a visibility switch, and no sub-features are read for it.
     */
    public void loadMisc(JSONObject miscObj) {
        try {
            if (miscObj.has("IS_VISIBILITY"))
                miscVisible = miscObj.getString("IS_VISIBILITY").equals("1");

        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getDeleteSponsorImage() {
        return deleteSponsorImage;
    }

    /**
     * The bonus section likewise reads only its visibility switch, which getBonusVisible returns.
     */
    public void loadBonus(JSONObject bonusObj) {
        try {
            if (bonusObj.has("IS_VISIBILITY"))
                bonusVisible = bonusObj.getString("IS_VISIBILITY").equals("1");
        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }

    public boolean getEditSponsor() {
        return editSponsor;
    }

    /**
     * The sponsor section switch and the five sponsor action flags are read separately. A caller
     * can therefore get sponsorVisible true while each action flag is false, if SUB_FEATURE is
     * missing.
     */
    public void loadSponsors(JSONObject sponsorObj) {
        try {
            if (sponsorObj.has("IS_VISIBILITY"))
                sponsorVisible = sponsorObj.getString("IS_VISIBILITY").equals("1");
            JSONObject jsonObject = new JSONObject();
            if (sponsorObj.has("SUB_FEATURE"))
                jsonObject = sponsorObj.getJSONObject("SUB_FEATURE");
            if (jsonObject.has("ADD_SPONSOR"))
                addSponsor = jsonObject.getString("ADD_SPONSOR").equals("1");
            if (jsonObject.has("EDIT_SPONSOR"))
                editSponsor = jsonObject.getString("EDIT_SPONSOR").equals("1");
            if (jsonObject.has("DELETE_SPONSOR"))
                deleteSponsor = jsonObject.getString("DELETE_SPONSOR").equals("1");
            if (jsonObject.has("ADD_SPONSOR_IMAGE"))
                addSponsorImage = jsonObject.getString("ADD_SPONSOR_IMAGE").equals("1");
            if (jsonObject.has("DELETE_SPONSOR_IMAGE"))
                deleteSponsorImage = jsonObject.getString("DELETE_SPONSOR_IMAGE").equals("1");

        } catch (Exception e) {
            Log.e(logTag, "err " + e);
        }
    }


    public boolean getCommentators() {
        return commentators;
    }

    public boolean getMatches() {
        return matches;
    }

    public boolean getRules() {
        return rules;
    }

    public boolean getScorers() {
        return scorers;
    }

    public boolean getTeams() {
        return teams;
    }

    public boolean getUmpires() {
        return umpires;
    }


    public boolean getBasicVisible() {
        return basicVisible;
    }

    public boolean getBestBatsman() {
        return bestBatsman;
    }

    public boolean getBestBowler() {
        return bestBowler;
    }

    public boolean getBestFielder() {
        return bestFielder;
    }

    public boolean getCustom() {
        return custom;
    }

    public boolean getFormatVisible() {
        return formatVisible;
    }

    public boolean getGroups() {
        return groups;
    }

    public boolean getListVisible() {
        return listVisible;
    }

    public boolean getKnockout() {
        return knockout;
    }

    public boolean getStatsVisible() {
        return statsVisible;
    }

    public boolean getFours() {
        return fours;
    }

    public boolean getSixes() {
        return sixes;
    }

    public boolean getMvp() {
        return mvp;
    }

    public boolean getMiscVisible() {
        return miscVisible;
    }
}
