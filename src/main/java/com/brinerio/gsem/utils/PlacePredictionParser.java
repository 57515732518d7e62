package com.brinerio.gsem.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON "predictions" array into maps keyed "description", "_id", "reference" and
 * "place_id".
 */
public class PlacePredictionParser {
    /** Receives a JSONObject and returns a list of predictions */
    public List<HashMap<String, String>> getPredictions(JSONObject jObject){

        // When "predictions" is absent, the exception is logged and null is passed on, where
        // jPlaces.length() throws NullPointerException.
        JSONArray jPlaces = null;
        try {
            /** Retrieves all the predictions */
            jPlaces = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** Invoking parsePredictionList with the jPlaces array */
        return parsePredictionList(jPlaces);
    }

    private List<HashMap<String, String>> parsePredictionList(JSONArray jPlaces){
        int placesCount = jPlaces.length();
        List<HashMap<String, String>> predictionsList = new ArrayList<>();
        HashMap<String, String> place = null;

        /** Taking each place, parses and adds to list object */
        for(int i=0; i<placesCount;i++){
            try {
                /** Call parsePrediction() which returns the HashMap object that contains prediction info */
                place =  parsePrediction((JSONObject)jPlaces.get(i));
                // Every element that parses as an object adds one map, even one that is empty.
                predictionsList.add(place);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return predictionsList;
    }

    /** Parsing the Prediction Details Info object */
    private HashMap<String, String> parsePrediction(JSONObject jPrediction){
        HashMap<String, String> prediction = new HashMap<>();

        String description = "";
        String id = "";
        String reference = "";
        String place_id = "";

        // A missing id or reference keeps its empty default; a missing description or place_id
        // throws before the puts, so the map stays empty and the caller drops the entry.
        try {
            description = jPrediction.getString("description");
            id = jPrediction.optString("id");
            reference = jPrediction.optString("reference");
            place_id = jPrediction.getString("place_id");

            prediction.put("description", description);
            // The id is stored under "_id", not "id".
            prediction.put("_id", id);
            prediction.put("reference", reference);
            prediction.put("place_id", place_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return prediction;
    }
}
