/*
 * Holds one player's id, display name, picture URL and two flags for the scoring screens; selected
 * starts false and changes only through setSelected.
 */
package com.brinerio.gsem.scoring;

public class ScorePlayer {
    private int playerId;
    private String name;
    /**
     * A boxed Boolean, so setSelected(null) makes getSelected return null, and unboxing that
     * throws NullPointerException.
     */
    private Boolean selected = false;
    private String picUrl;
    private Boolean isOut = false;



    public ScorePlayer(int id, String name, String url) {
        this.playerId = id;
        this.name = name;
        this.picUrl = url;
        this.isOut = this.isOut;
    }

    ScorePlayer(int id, String name, String url, Boolean status) {
        this.playerId = id;
        this.name = name;
        this.picUrl = url;
        this.isOut = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setSelected(Boolean selected) { this.selected = selected; }

    public String getName() {
        return name;
    }

    public int getPlayerId() {
        return playerId;
    }

    public Boolean getSelected() {
        return selected;
    }
}
