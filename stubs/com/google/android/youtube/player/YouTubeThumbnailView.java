// Stand-in for the YouTube Android Player API (a jar Google shipped outside any registry; not served here): a plain player that holds its state and calls its listeners.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose loader marks it with the video it shows and reports the load on the main thread. */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        if (developerKey == null || developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        listener.onInitializationSuccess(this, new Loader(this));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    static class Loader implements YouTubeThumbnailLoader {
        private final YouTubeThumbnailView view;
        private OnThumbnailLoadedListener listener;
        private boolean released;

        Loader(YouTubeThumbnailView view) {
            this.view = view;
        }

        @Override
        public void setVideo(final String videoId) {
            if (released) throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
            view.setContentDescription(videoId);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (released || listener == null) return;
                if (videoId == null || videoId.isEmpty()) listener.onThumbnailError(view, ErrorReason.INTERNAL_ERROR);
                else listener.onThumbnailLoaded(view, videoId);
            });
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener l) {
            listener = l;
        }
    }
}
