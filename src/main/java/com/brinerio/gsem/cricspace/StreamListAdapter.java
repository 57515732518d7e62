/*
 * Shows a list of live streams as thumbnails, loading each image from the stream's URL with
 * event_default_image as the placeholder. A tap on a row's play area is reported to the
 * OnStreamClickListener passed in, together with the row's adapter position.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

public class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.StreamViewHolder> {
    /**
     * The caller's list is used directly and not copied here, so changes to it appear after a
     * notifyDataSetChanged.
     */
    List<LiveStream> streams;
    private Context context;
    OnStreamClickListener clickListener;

    public StreamListAdapter(List<LiveStream> streams, Context context, OnStreamClickListener listener) {
        this.streams = streams;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_list_layout, parent, false);
        StreamViewHolder streamView = new StreamViewHolder(view);
        return streamView;
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        LiveStream stream = streams.get(position);
        AppHelper.loadImageWithPlaceholder(context, holder.thumbnail, stream.getImageUrl(), R.drawable.event_default_image);
    }


    @Override
    public int getItemCount() {
        return streams.size();
    }

    public class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        FrameLayout playLayout;

        public StreamViewHolder(View itemView) {
            super(itemView);
            // Only the play area gets this holder as its listener, so taps elsewhere on the row do
            // nothing.
            playLayout = itemView.findViewById(R.id.play_live_stream);
            thumbnail = itemView.findViewById(R.id.live_stream_image);
            playLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or while adapter updates are pending, and that value is passed on unchanged.
            int position = getAdapterPosition();
            OnStreamClickListener listener = clickListener;

            // A null listener makes taps do nothing.
            if (listener != null) {
                if (v == playLayout) {
                    listener.onStreamClick(position);
                }
            }
        }
    }

    public interface OnStreamClickListener {
        void onStreamClick(int position);
    }
}
