/*
 * Holds one named fixture round: a name, a count and a JSON array of its matches. Name and count
 * have getters and setters, while the array is set only through the three-argument constructor.
 */
package com.brinerio.gsem.tournamentMatch;

import org.json.JSONArray;

class FixtureGroup {
    private String name;
    private int count;
    private JSONArray items;

    FixtureGroup() {
    }

    FixtureGroup(String roundName, int size, JSONArray matchesObject) {
        this.name = roundName;
        this.count = size;
        this.items = matchesObject;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
