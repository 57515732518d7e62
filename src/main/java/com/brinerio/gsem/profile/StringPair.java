/*
 * Mutable holder of two strings that start as empty strings rather than null.
 */
package com.brinerio.gsem.profile;

/**
 * Pairs two strings.
 */
public class StringPair {

    private String first = "";
    private String second = "";

    public String getFirst() {
        return first;
    }

    /**
     * Stores the argument as given, so a null passed here is returned by getFirst.
     */
    public void setFirst(final String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(final String second) {
        this.second = second;
    }

}
