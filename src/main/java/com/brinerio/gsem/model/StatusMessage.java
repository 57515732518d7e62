/*
 * Pairs a numeric code with a message. The no-arg form leaves the code 0 and the message empty
 * rather than null.
 */
package com.brinerio.gsem.model;

public class StatusMessage {
    private int code;
    private String message = "";

    public StatusMessage() {

    }

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
