// Stand-in for autoplayvideos (com.allattentionhere:autoplayvideos), which no registry reachable here serves.
package com.allattentionhere.autoplayvideos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that, whenever scrolling stops, plays the videos of the holders visible by at
 * least the set percentage (only the first one when so set) and pauses the others.
 */
public class AAH_CustomRecyclerView extends RecyclerView {
    private Activity activity;
    private boolean playOnlyFirstVideo = false;
    private boolean checkForMp4 = true;
    private float visiblePercent = 100f;
    private String downloadPath;
    private boolean downloadVideos = false;
    private final List<String> preDownloadUrls = new ArrayList<>();

    public AAH_CustomRecyclerView(Context context) {
        this(context, null);
    }

    public AAH_CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AAH_CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) playAvailableVideos(newState);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPlayOnlyFirstVideo(boolean playOnlyFirstVideo) {
        this.playOnlyFirstVideo = playOnlyFirstVideo;
    }

    public void setCheckForMp4(boolean checkForMp4) {
        this.checkForMp4 = checkForMp4;
    }

    public void setVisiblePercent(float visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    /** Folder for downloaded videos, used when downloadVideos is on. */
    public void setDownloadPath(String downloadPath) {
        // downloadPath and downloadVideos are only stored in this stub and no method reads them,
        // so videos always stream from their url; the library plays the downloaded copy when
        // downloading is on.
        this.downloadPath = downloadPath;
    }

    public void setDownloadVideos(boolean downloadVideos) {
        this.downloadVideos = downloadVideos;
    }

    /** Keeps the urls to fetch ahead of playing. */
    public void preDownload(List<String> urls) {
        // In this stub preDownload only stores the urls and nothing reads them, so no file is
        // fetched; the library downloads these videos ahead of playing them.
        if (urls != null) preDownloadUrls.addAll(urls);
    }

    public void playAvailableVideos(int newState) {
        if (newState != SCROLL_STATE_IDLE) return;
        boolean played = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder vh = getChildViewHolder(child);
            if (!(vh instanceof AAH_CustomViewHolder)) continue;
            AAH_CustomViewHolder holder = (AAH_CustomViewHolder) vh;
            String url = holder.getVideoUrl();
            boolean playable = url != null && !url.isEmpty() && (!checkForMp4 || url.toLowerCase().endsWith(".mp4"));
            if (playable && !played && visiblePercentOf(child) >= visiblePercent && !holder.isPaused()) {
                if (!holder.isPlaying()) holder.playVideo();
                played = playOnlyFirstVideo;
            } else if (holder.isPlaying()) {
                holder.pauseVideo();
            }
        }
    }

    public void stopVideos() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder vh = getChildViewHolder(getChildAt(i));
            if (vh instanceof AAH_CustomViewHolder && ((AAH_CustomViewHolder) vh).isPlaying())
                ((AAH_CustomViewHolder) vh).pauseVideo();
        }
    }

    private float visiblePercentOf(View child) {
        Rect r = new Rect();
        if (child.getHeight() == 0 || !child.getLocalVisibleRect(r)) return 0f;
        return 100f * r.height() / child.getHeight();
    }
}
