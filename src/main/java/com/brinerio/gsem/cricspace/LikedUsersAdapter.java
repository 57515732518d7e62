/*
 * RecyclerView adapter that shows one row per liked user with an image, a name, a locality and
 * either a follow or an unfollow button. Rows read the list at bind time, so whoever changes the
 * list must notify the adapter. A button tap passes the row's adapter position and the status
 * string "follow" or "unfollow" to the FollowActionListener given at construction.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikedUsersAdapter extends RecyclerView.Adapter<LikedUsersAdapter.LikedUserViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so the positions passed to the listener
     * index into this list.
     */
    List<LikedUser> likedUsers;
    private Context context;
    FollowActionListener listener;

    LikedUsersAdapter(List<LikedUser> likedUsers,Context context, FollowActionListener ls){
        this.likedUsers = likedUsers;
        this.context = context;
        listener = ls;
    }

    @Override
    public int getItemCount() {
        return likedUsers.size();
    }

    @Override
    public LikedUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.fragment_post_liked_user, viewGroup, false);

        return new LikedUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LikedUserViewHolder likedUserViewHolder, int position) {
        LikedUser likedUser = likedUsers.get(position);
        // A null or empty URL gets the default drawable set explicitly, because a recycled holder
        // would otherwise still show the previous user's image.
        if(likedUser.getImageUrl() != null && !likedUser.getImageUrl().isEmpty())
        {
            AppHelper.loadImageWithPlaceholder(context,likedUserViewHolder.userImage,likedUser.getImageUrl(),R.drawable.default_user);
        }
        else
        {
            likedUserViewHolder.userImage.setImageResource(R.drawable.default_user);
        }
        likedUserViewHolder.userName.setText(likedUser.getFullName());
        likedUserViewHolder.userLocation.setText(likedUser.getLocalityName(context));

        // Exactly one of the two buttons is visible, chosen from isFollowing; both buttons are set
        // on every bind because holders are reused across rows.
        if(likedUser.isFollowing())
        {
            likedUserViewHolder.unfollowButton.setVisibility(View.VISIBLE);
            likedUserViewHolder.followButton.setVisibility(View.GONE);
        }
        else
        {
            likedUserViewHolder.unfollowButton.setVisibility(View.GONE);
            likedUserViewHolder.followButton.setVisibility(View.VISIBLE);
        }
    }

    public class LikedUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircleImageView userImage;
        TextView userName, userLocation, followButton, unfollowButton;


        public LikedUserViewHolder(View itemView) {
            super(itemView);

            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            userLocation = itemView.findViewById(R.id.user_location);
            followButton =itemView.findViewById(R.id.follow_btn);
            unfollowButton =itemView.findViewById(R.id.un_follow_btn);

            followButton.setOnClickListener(this);
            unfollowButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            // This is the current adapter position, not the one at bind time, so it stays correct
            // after items above the row are inserted or removed.
            int pos = getAdapterPosition();

            // When the listener is null, both buttons do nothing.
            if (listener != null) {
                if (view == followButton) {
                    listener.onFollowAction(pos, "follow");
                } else if ((view == unfollowButton)) {
                    listener.onFollowAction(pos, "unfollow");
                }
            }
        }
    }

    public interface FollowActionListener{
        void onFollowAction(int pos, String status);
    }
}
