/*
 * Groups match entries under a squad name and code. addPlayer appends to a list that getPlayers
 * returns directly, so changes made through either are shared, and duplicates are kept.
 */
package com.brinerio.gsem.model;

import java.util.ArrayList;

public class Squad {
    private ArrayList<MatchDetails> players=new ArrayList<>();
    private String name;
    private String code;

    public Squad(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void addPlayer(MatchDetails p) {
        players.add(p);
    }

    public ArrayList<MatchDetails> getPlayers() {
        return players;
    }

    public String getCode() {
        return code;
    }
}
