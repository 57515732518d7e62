/*
 * Reads one plotted point from JSON: X and Y coordinates plus runs, over and wicket text. A field
 * keeps its default, 0 or an empty string, when its key is absent.
 */
package com.brinerio.gsem.scoring;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

public class ScoringPoint {

    /**
     * The constructor does not fill this; it stays null until setPoints is called.
     */
    private List<PointF> points;

    double xAxis=0;
    double yAxis=0;

    String runs="";
    String over="";
    String wicket="";

    ScoringPoint(JSONObject point){
        // A key present with the wrong type throws. Fields read before it keep their values, later
        // ones keep defaults, and the error is only logged.
        try {
            if (point.has("X_AXIS")) {
                this.xAxis = point.getDouble("X_AXIS");
            }
            if (point.has("Y_AXIS")) {
                this.yAxis = point.getDouble("Y_AXIS");
            }
            if(point.has("RUNS")) {
                this.runs = point.getString("RUNS");
            }
            if(point.has("OVER")) {
                this.over = point.getString("OVER");
            }
            if(point.has("WICKET")) {
                this.wicket = point.getString("WICKET");
            }
        }
        catch(Exception e){Log.e("error =",e.toString());}
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public double getXAxis() {
        return xAxis;
    }

    public double getYAxis() {
        return yAxis;
    }
    public String getRuns() {
        return runs;
    }

    public String getWicket() {
        return wicket;
    }
}
