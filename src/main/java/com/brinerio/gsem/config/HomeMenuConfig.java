/*
 * Turns the home menu's feature-flag JSON into fixed booleans that show or hide each menu entry.
 * The constructor is the only place the flags are set, and each getter returns one of them
 * unchanged. The top-level IS_VISIBILITY key sets the whole menu's visibility, and the entry flags
 * are read from the nested SUB_FEATURE object.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMenuConfig {
    private boolean appProfile, myProfile;
    private boolean visible=false;
    private boolean addPlayer, createTeam, createTournament;
    private boolean localMatches, settings, shareApp, rateApp;
    private boolean aboutUs;
    /**
     * This is the only flag that starts true, so the tutorial entry stays on unless APP_TUTORIAL
     * is present with a value other than "1".
     */
    private boolean appTutorial=true;
    private boolean video,gallery;

    /**
     * A flag becomes true only when its key is present and its string value is exactly "1". For
     * example, "0", "true" or "01" all give false, and an absent key keeps the field's default.
     */
    public HomeMenuConfig(JSONObject jsonObject){
        try{
            if(jsonObject.has("IS_VISIBILITY"))
                visible=jsonObject.getString("IS_VISIBILITY").equals("1");
            // An empty object stands in when SUB_FEATURE is absent, so every has() check below is
            // false and all entry flags keep their defaults.
            JSONObject subFeatureObj=new JSONObject();
            if(jsonObject.has("SUB_FEATURE"))
                subFeatureObj=jsonObject.getJSONObject("SUB_FEATURE");

            // The checks run one after another inside a single try. If a read throws partway
            // through, the flags already assigned keep their new values and the rest keep their
            // defaults.
            if(subFeatureObj.has("MY_PROFILE"))
                myProfile=subFeatureObj.getString("MY_PROFILE").equals("1");
            if(subFeatureObj.has("APP_PROFILE"))
                appProfile=subFeatureObj.getString("APP_PROFILE").equals("1");
            if(subFeatureObj.has("ADD_PLAYER"))
                addPlayer=subFeatureObj.getString("ADD_PLAYER").equals("1");

            if(subFeatureObj.has("CREATE_TEAM"))
                createTeam=subFeatureObj.getString("CREATE_TEAM").equals("1");

           if(subFeatureObj.has("CREATE_TOURNAMENT"))
                createTournament=subFeatureObj.getString("CREATE_TOURNAMENT").equals("1");

           if(subFeatureObj.has("LOCAL_MATCHES"))
                localMatches=subFeatureObj.getString("LOCAL_MATCHES").equals("1");

           if(subFeatureObj.has("SETTINGS"))
                settings=subFeatureObj.getString("SETTINGS").equals("1");

           if(subFeatureObj.has("SHARE_APP"))
                shareApp=subFeatureObj.getString("SHARE_APP").equals("1");

            if(subFeatureObj.has("RATE_APP"))
                rateApp=subFeatureObj.getString("RATE_APP").equals("1");

           if(subFeatureObj.has("ABOUT_US"))
                aboutUs=subFeatureObj.getString("ABOUT_US").equals("1");

            if(subFeatureObj.has("VIDEO"))
                video=subFeatureObj.getString("VIDEO").equals("1");

            if(subFeatureObj.has("GALLERY"))
                gallery=subFeatureObj.getString("GALLERY").equals("1");

            if(subFeatureObj.has("APP_TUTORIAL"))
                appTutorial=subFeatureObj.getString("APP_TUTORIAL").equals("1");

        }catch (JSONException je){
            // The failure is only printed, so the object is still built with whatever flags were
            // set before the error.
            je.printStackTrace();
        }
    }

    public boolean getAboutUs(){
        return aboutUs;
    }

    public boolean getAddPlayer(){
        return addPlayer;
    }

    public boolean getAppProfile(){
        return appProfile;
    }

    public boolean getCreateTeam(){
        return createTeam;
    }

    public boolean getCreateTournament(){
        return createTournament;
    }

    public boolean getLocalMatches(){
        return localMatches;
    }

    public boolean getMyProfile(){
        return myProfile;
    }

    public boolean getRateApp(){
        return rateApp;
    }

    public boolean getSettings(){
        return settings;
    }

    public boolean getShareApp(){
        return shareApp;
    }

    public boolean getAppTutorial(){
        return appTutorial;
    }

    public boolean getGallery(){return gallery;}
    public boolean getVideo(){return video;}
}
