/*
 * Shows each video as a YouTube thumbnail with its description and reports taps to an
 * OnVideoClickListener. Each bind sets the text and starts a thumbnail initialization. The
 * listeners of that initialization load the item's video id and then release the loader.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    /**
     * Passed as the key to every thumbnail initialization.
     */
    private static final String apiKey = AppHelper.pendingMessage;
    private List<LiveVideoItem> videos;
    private LiveVideosFragment videoHandler;
    private VideoListAdapter.OnVideoClickListener clickListener;

    public VideoListAdapter(List<LiveVideoItem> videos, LiveVideosFragment handler, VideoListAdapter.OnVideoClickListener listener) {
        this.videos = videos;
        this.videoHandler = handler;
        this.clickListener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_videos_recycler, parent, false);
        VideoViewHolder videoView = new VideoViewHolder(view);
        return videoView;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        LiveVideoItem video = videos.get(position);
        holder.description.setText(video.getDescription());
        // Initialization runs on every bind, including when a recycled row is rebound to another
        // item, so each bind starts a new loader for the current video.
        holder.thumbnail.initialize(apiKey, new ThumbnailInitListener(this, video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    interface OnVideoClickListener {
        abstract void onVideoClick(int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        YouTubeThumbnailView thumbnail;
        TextView description;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_Thumbnail);
            description = itemView.findViewById(R.id.video_Description);
            // The whole row is clickable, unlike in StreamListAdapter, where only the play area
            // is.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The listener must be non-null, and the position may be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            clickListener.onVideoClick(position);
        }
    }
}
