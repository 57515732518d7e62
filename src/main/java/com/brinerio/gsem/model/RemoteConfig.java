/*
 * Parses a remote configuration JSON string and, for the YOUTUBE and MAP_SEARCH entries, keeps the
 * URL for the environment set in AppHelper.environment. Both URLs start empty. They stay empty
 * when the text is not valid JSON, when an entry is missing, or when the entry lacks a key for the
 * running environment.
 */
package com.brinerio.gsem.model;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONObject;

public class RemoteConfig {

    private String youtubeUrl = "";
    private String mapSearchUrl = "";

    public RemoteConfig(String remoteConfig){
        try {
            JSONObject remoteConfigJson = new JSONObject(remoteConfig);
            // If YOUTUBE is present but is not an object, getJSONObject throws and MAP_SEARCH is
            // skipped too.
            if(remoteConfigJson.has("YOUTUBE")){
                JSONObject youtubeUrlJson = remoteConfigJson.getJSONObject("YOUTUBE");
                youtubeUrl = pickEnvironmentValue(youtubeUrlJson);
            }
            if(remoteConfigJson.has("MAP_SEARCH")){
                JSONObject mapSearchUrlJson = remoteConfigJson.getJSONObject("MAP_SEARCH");
                mapSearchUrl = pickEnvironmentValue(mapSearchUrlJson);
            }

        }catch (Exception ex){
            Log.e("remoteConfig", ex.getMessage());
        }
    }
    /**
     * Maps production to "live", staging to "staging" and testing to "testing". For example,
     * {"live":"a","staging":"b"} yields "b" under staging and "" under testing; any other
     * environment value returns "".
     */
    private String pickEnvironmentValue(JSONObject urlJson){
        String value = "";
        try {
            if(AppHelper.environment == AppHelper.ENV_PRODUCTION){
                if(urlJson.has("live")){
                    value = urlJson.getString("live");
                }
            }else if(AppHelper.environment == AppHelper.ENV_STAGING){
                if(urlJson.has("staging")){
                    value = urlJson.getString("staging");
                }
            } else if (AppHelper.environment == AppHelper.ENV_TESTING && urlJson.has("testing")) {
                value = urlJson.getString("testing");
            }
        }catch (Exception ex){
            // an unreadable value leaves the empty default
        }
        return value;
    }


    public String getMapSearchUrl() {
        return mapSearchUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }
}
