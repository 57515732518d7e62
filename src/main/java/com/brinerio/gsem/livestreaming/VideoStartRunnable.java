/*
 * Task posted to the VideoView from onCreate that starts playback of the URI already set on it.
 */
package com.brinerio.gsem.livestreaming;

class VideoStartRunnable implements Runnable {
    final VideoPlayerActivity activity;

    VideoStartRunnable(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoView.start();
    }
}
