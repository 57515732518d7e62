/*
 * Handles a tap in the video list by making that item current and starting playback with the same
 * branch LiveVideoListCallback uses, then records the item through addVideoHistory.
 */
package com.brinerio.gsem.cricspace;

class LiveVideoSelectListener implements VideoListAdapter.OnVideoClickListener {
    final LiveVideosFragment fragment;

    LiveVideoSelectListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(int pos) {
        fragment.loadState = 1;
        // pos must be a valid index into fragment.videos for get to succeed.
        LiveVideoItem selectedItem = fragment.videos.get(pos);
        fragment.currentVideoUrl = selectedItem.getVideoUrl();
        fragment.currentVideoId   = selectedItem.getLiveVideoId();
        if (fragment.cachedLabel == null) {
            fragment.playCurrentVideo();
        } else {
            fragment.loadVideo(fragment.youTubePlayer, fragment.cachedLabel);
        }
        fragment.addVideoHistory(fragment.currentVideoId);
    }
}
