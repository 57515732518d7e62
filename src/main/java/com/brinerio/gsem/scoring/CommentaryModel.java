/*
 * Turns one commentary entry from a JSON response into a plain object whose text is read through
 * getters; any key absent from the JSON leaves its field as an empty string.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryModel {

    /**
     * Empty-string defaults mean a getter returns "" rather than null when its key was absent.
     */
    private String  ball= "", commentary= "",howOut= "", runs= "", wicket= "", type= "";
    private Boolean flagged= false;

        /**
         * commentaryJson must be non-null, since the catch below handles only JSONException, not
         * the NullPointerException a null argument causes.
         */
        public CommentaryModel (JSONObject commentaryJson) {
            try {
                if (commentaryJson.has("BALL")) {
                    ball = commentaryJson.getString("BALL");
                }
                if (commentaryJson.has("COMMENTARY")) {
                    commentary = commentaryJson.getString("COMMENTARY");
                }

                if (commentaryJson.has("HOW_OUT")) {
                    howOut= commentaryJson.getString("HOW_OUT");

                }

                if (commentaryJson.has("RUNS")) {
                    runs= commentaryJson.getString("RUNS");
                }

                if (commentaryJson.has("WICKET")) {
                   wicket= commentaryJson.getString("WICKET");
                }

                if (commentaryJson.has("TYPE")) {
                    type= commentaryJson.getString("TYPE");
                }


            } catch (JSONException e) {
                // Fields read before the failing key keep their values and later ones stay empty,
                // so a partly filled model is still built.
                Log.e("cricdostscore","error in commentary model"+e);
            }
        }

    public String getCommentary() {
        return commentary;
    }

    public String getBall() {
        return ball;
    }

    public String getRuns() {
        return runs;
    }

    public String getWicket() {
        return wicket;
    }

    public String getHowOut() {
        return howOut;
    }
}
