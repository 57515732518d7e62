/*
 * Handles the YouTube thumbnail view's initialization for one video. On success it sets the video
 * id on the loader and hands the loader to a ThumbnailLoadedListener, which releases it once the
 * thumbnail loads or fails. An initialization failure is ignored, and the view stays as it was.
 */
package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailInitListener implements YouTubeThumbnailView.OnInitializedListener {
    final VideoListAdapter adapter;
    final LiveVideoItem video;

    ThumbnailInitListener(VideoListAdapter adapter, LiveVideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult errorResult) {
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader player) {
        player.setVideo(video.getVideoId());
        ThumbnailLoadedListener listener = new ThumbnailLoadedListener(this, player);
        player.setOnThumbnailLoadedListener(listener);
    }
}
