/*
 * RecyclerView adapter for the follow lists that draws each FollowUser as an image, name, address
 * and subtitle, with an optional unfollow button. It reads the list it is given live, by position,
 * so the owner must call notifyDataSetChanged after changing it. Tapping a row's unfollow button
 * reports that row's adapter position to the FollowActionListener. In FollowActionHandler this
 * marks the user followed, so the next bind swaps the button for a loader.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.FollowerViewHolder> {
    List<FollowUser> users;
    FollowActionListener listener;
    /**
     * When false, no row shows the unfollow button; the three-argument constructor passes true.
     */
    boolean showFollowButton = true;
    private Context context;

    FollowersAdapter(List<FollowUser> users, Context context, boolean showFollowButton, FollowActionListener listener) {
        this.users = users;
        this.context = context;
        this.listener = listener;
        this.showFollowButton = showFollowButton;
    }

    FollowersAdapter(List<FollowUser> users, Context context, FollowActionListener listener) {
        this(users, context, true, listener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(FollowerViewHolder holder, final int position) {
        FollowUser user = users.get(position);
        AppHelper.loadImageWithPlaceholder(context, holder.profileImage, user.getImageUrl(), R.drawable.player_default);
        holder.nameView.setText(user.getFullName());
        holder.locationView.setText(user.getAddress());
        holder.stateView.setText(user.getSubtitle());
        // The followed check below always sets the button's visibility again, so it decides the
        // final state.
        if (showFollowButton) {
            holder.unfollowButton.setVisibility(View.VISIBLE);
        } else {
            holder.unfollowButton.setVisibility(View.GONE);
        }
        // A followed user is one whose unfollow is in progress, so the loader replaces the button.
        // Otherwise the loader is hidden and the button appears only when showFollowButton is
        // true. Setting both views on every bind also resets recycled holders.
        if (user.isFollowed()) {
            holder.unfollowLoader.setVisibility(View.VISIBLE);
            holder.unfollowButton.setVisibility(View.GONE);
        } else {
            holder.unfollowLoader.setVisibility(View.GONE);
            holder.unfollowButton.setVisibility(showFollowButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_user_followers, viewGroup, false);
        return new FollowerViewHolder(itemView);
    }

    public interface FollowActionListener {
        void onFollowAction(int position, String type);
    }

    public class FollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView profileImage;
        TextView nameView, locationView, followButton, unfollowButton, stateView;
        ProgressBar unfollowLoader;

        public FollowerViewHolder(View itemView) {
            super(itemView);
            profileImage = this.itemView.findViewById(R.id.user_image);
            nameView = this.itemView.findViewById(R.id.user_name);
            locationView = this.itemView.findViewById(R.id.user_location);
            // followButton is looked up but gets no click listener, so only unfollowButton reaches
            // onClick.
            followButton = this.itemView.findViewById(R.id.follow_btn);
            unfollowButton = this.itemView.findViewById(R.id.un_follow_btn);
            stateView = this.itemView.findViewById(R.id.user_State);
            unfollowLoader = this.itemView.findViewById(R.id.unFollowLoader);

            // Decided once per holder when it is created, not on each bind, so a change to
            // isPlayerAddressVisible only affects holders created afterwards.
            if (AppHelper.isPlayerAddressVisible(context)) {
                locationView.setVisibility(View.VISIBLE);
            } else {
                locationView.setVisibility(View.GONE);
            }

            unfollowButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // NO_POSITION means the row was removed or is not yet laid out, so there is no list
            // index to report.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == unfollowButton) {
                // The type string passed here is always "unfollow".
                listener.onFollowAction(pos, "unfollow");
            }


        }
    }
}
