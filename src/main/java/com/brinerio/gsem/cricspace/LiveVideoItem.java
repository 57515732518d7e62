package com.brinerio.gsem.cricspace;

/**
 * One entry of the live video list (LiveVideos/list-live-video): its LIVE_VIDEO_ID, VIDEO_URL and
 * TITLE. The YouTube id is taken from the URL.
 */
class LiveVideoItem {
    private final int liveVideoId;
    private final String videoUrl;
    private final String title;

    LiveVideoItem(int liveVideoId, String videoUrl, String title) {
        this.liveVideoId = liveVideoId;
        this.videoUrl = videoUrl;
        this.title = title;
    }

    int getLiveVideoId() {
        return liveVideoId;
    }

    String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The title, shown under the thumbnail.
     */
    String getDescription() {
        return title;
    }

    String getVideoId() {
        return YoutubePlayer.extractVideoId(videoUrl);
    }
}
