/*
 * Holds an integer id with a name and a description. The fields are public, and the getters return
 * them unchanged.
 */
package com.brinerio.gsem.tournament;

public class IdNamePair {
    public int id;
    public String name;
    public String description = "";

    public IdNamePair(String name, int id, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
