/*
 * Live stream data: the image URL and id have getters, and the strings default to empty.
 */
package com.brinerio.gsem.cricspace;

public class LiveStream {
    private String title = "";

    public String getImageUrl() {
        return imageUrl;
    }

    private String imageUrl = "";

    public int getStreamId() {
        return streamId;
    }

    private int streamId;
}
