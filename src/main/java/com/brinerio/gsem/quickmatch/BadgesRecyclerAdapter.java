/*
 * Shows a list of badge images and reports taps on them. Each row holds only a CircleImageView,
 * loaded from the badge's image URL with a placeholder. Tapping the image passes the row's adapter
 * position to OnBadgeClickListener. The badges list is held by reference, so its owner must call a
 * notify method after changing it.
 */
package com.brinerio.gsem.quickmatch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BadgesRecyclerAdapter extends RecyclerView.Adapter<BadgesRecyclerAdapter.MyViewHolder> {

    private Context context;
    private List<QuickMatchBadge> badges;
    private OnBadgeClickListener listener;

    public BadgesRecyclerAdapter(Context context, List<QuickMatchBadge> badges, OnBadgeClickListener listener) {
        this.context = context;
        // The list is not copied, so changes made by the caller show up on the next bind.
        this.badges = badges;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final QuickMatchBadge badge = badges.get(position);
        // the last argument is the placeholder drawable
        AppHelper.loadImageWithPlaceholder(this.context, holder.badgeImage, badge.getImageUrl(), R.drawable.placeholder_player);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.badges_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView badgeImage;



        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and the position is read at click time, so a
            // recycled holder reports the row it currently shows.
            badgeImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Can be RecyclerView.NO_POSITION (-1) while the item is being removed, and that value
            // is passed on unchanged.
            int position = getAdapterPosition();
            // Only taps on the image reach the listener.
            if (badgeImage == view){
                listener.onBadgeClick(position);
            }
        }
    }

    public interface OnBadgeClickListener {
        void onBadgeClick(int position);
    }
}
