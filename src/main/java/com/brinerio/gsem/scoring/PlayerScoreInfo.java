/*
 * Holds one player's name, image URL, runs, balls and wickets, with wickets starting at 0; name,
 * image URL and balls have setters only and are read through package access.
 */
package com.brinerio.gsem.scoring;

public class PlayerScoreInfo {
    String name;
    int runs;
    int wickets = 0;
    int balls;

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
    String imageUrl;

    public void setImageUrl(String imgUrl) {
        this.imageUrl = imgUrl;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }
}
