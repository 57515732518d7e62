// Stand-in for the YouTube Android Player API (a jar Google shipped outside any registry; not served here): a plain player that holds its state and calls its listeners.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);

    void release();

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    enum ErrorReason {NETWORK_ERROR, INTERNAL_ERROR, UNKNOWN}

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }
}
