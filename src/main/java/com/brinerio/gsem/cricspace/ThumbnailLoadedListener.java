/*
 * Releases the YouTube thumbnail loader as soon as one thumbnail has loaded or failed, so each
 * loader serves a single video.
 */
package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailLoadedListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final YouTubeThumbnailLoader player;
    final ThumbnailInitListener parent;

    ThumbnailLoadedListener(ThumbnailInitListener parent, YouTubeThumbnailLoader player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
        // Release happens on both paths; after it, the loader cannot set another video.
        player.release();
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
        player.release();
    }
}
