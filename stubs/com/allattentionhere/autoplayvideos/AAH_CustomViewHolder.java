// Stand-in for autoplayvideos (com.allattentionhere:autoplayvideos), which no registry reachable here serves.
package com.allattentionhere.autoplayvideos;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A holder whose item may hold an AAH_VideoImage; it keeps the video and image urls and plays,
 * pauses and mutes that video.
 */
public class AAH_CustomViewHolder extends RecyclerView.ViewHolder {
    private final AAH_VideoImage aah_vi;
    private String imageUrl;
    private String videoUrl;
    private boolean isLooping = true;
    private boolean isPaused = false;
    private boolean muted = false;
    private MediaPlayer mediaPlayer;

    public AAH_CustomViewHolder(View itemView) {
        super(itemView);
        aah_vi = find(itemView);
        if (aah_vi != null) {
            aah_vi.getCustomVideoView().setOnPreparedListener(mp -> {
                mediaPlayer = mp;
                mp.setLooping(isLooping);
                applyVolume();
                videoStarted();
            });
        }
    }

    private static AAH_VideoImage find(View v) {
        if (v instanceof AAH_VideoImage) return (AAH_VideoImage) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AAH_VideoImage found = find(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public ImageView getAAH_ImageView() {
        return aah_vi == null ? null : aah_vi.getImageView();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** Called once the video is prepared: the thumbnail gives way to the video. */
    public void videoStarted() {
        if (aah_vi != null) aah_vi.getImageView().setVisibility(View.GONE);
    }

    private void initVideoView(String url) {
        if (aah_vi == null || url == null) return;
        aah_vi.getCustomVideoView().setVideoURI(Uri.parse(url));
    }

    public void playVideo() {
        if (aah_vi == null || videoUrl == null) return;
        if (mediaPlayer == null) initVideoView(videoUrl);
        aah_vi.getCustomVideoView().start();
        isPaused = false;
    }

    public void pauseVideo() {
        if (aah_vi == null) return;
        aah_vi.getCustomVideoView().pause();
        aah_vi.getImageView().setVisibility(View.VISIBLE);
    }

    public boolean isPlaying() {
        return aah_vi != null && aah_vi.getCustomVideoView().isPlaying();
    }

    public void muteVideo() {
        muted = true;
        applyVolume();
    }

    public void unmuteVideo() {
        muted = false;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = muted ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        }
    }

    public void setLooping(boolean looping) {
        isLooping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }
}
