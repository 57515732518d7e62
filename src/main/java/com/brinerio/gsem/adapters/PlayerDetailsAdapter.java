/*
 * Shows one card per Player in the given list, filling name, figures, photo, follow button, rating
 * bar and a horizontal badge row on each bind. Follow and rating changes are posted from here with
 * AppHelper.callApi, with a loader shown in place of the control while the request is out. Career
 * and teams taps and follow changes are passed to the PlayerActionListener. Every bind resets
 * loaders and listeners, because a recycled holder may still show the state of an earlier card.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.quickmatch.BadgesRecyclerAdapter;

import java.util.ArrayList;

/**
 * Adapter for the player cards in the player details sheet: profile figures, badges, and the
 * follow and rating actions, which are posted from here. Career, teams and badge taps go to the
 * listener.
 */
public class PlayerDetailsAdapter extends RecyclerView.Adapter<PlayerDetailsAdapter.MyViewHolder> {

    Context context;
    ArrayList<Player> players;
    /**
     * Receives the card position with each call.
     */
    PlayerActionListener listener;
    /**
     * Passed as the tag of both posted requests.
     */
    private String tag = "playerDetails";

    public interface PlayerActionListener {
        void onCareerClick(int position);

        void onFollowChanged(int position, int state);

        void onTeamsClick(int position);

        void onBadgeSelected(int userId, int position);
    }

    public PlayerDetailsAdapter(Context context, ArrayList<Player> players, PlayerActionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_player_card, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The follow button is swapped for a loader before the request is posted; the callback
     * restores it and updates the follower count.
     */
    private void updateFollow(int position, MyViewHolder holder) {
        holder.btnFollow.setVisibility(View.GONE);
        holder.followLoader.setVisibility(View.VISIBLE);

        Player player = players.get(position);
        // IS_FOLLOW is "1" when the player can still be followed, meaning this tap follows, and
        // "0" when it unfollows. The button text on bind is chosen the same way.
        String isFollow = player.canFollow() ? "1" : "0";
        // The JSON body is built by hand. For user 42 on a followable player it reads
        // {"DEVICE_KEY":"<device key>","TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"1"}.
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TYPE\":" + "\"PLAYER\"";
        body += ",\"REFERENCE_ID\":" + "\"" + player.getUserId() + "\"";
        body += ",\"IS_FOLLOW\":" + "\"" + isFollow + "\"";
        body += "}";

        AppHelper.callApi("Connections", "update-following", body, tag, context,
                new FollowResultCallback(this, holder, player, position));
        // The listener hears of the change right after the request is posted, before any reply,
        // with 1 for a follow and 0 for an unfollow.
        listener.onFollowChanged(position, player.canFollow() ? 1 : 0);
    }

    private void updateRating(int position, MyViewHolder holder, float rating) {
        holder.ratingBar.setVisibility(View.GONE);
        holder.ratingLoader.setVisibility(View.VISIBLE);

        Player player = players.get(position);
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TYPE\":" + "\"PLAYER\"";
        body += ",\"REFERENCE_ID\":" + "\"" + player.getUserId() + "\"";
        // The float rating goes in as Java prints it, so four stars becomes "4.0" and three and a
        // half becomes "3.5".
        body += ",\"RATING\":" + "\"" + rating + "\"";
        body += "}";

        // Unlike a follow, a rating change is not reported to the listener here; the callback gets
        // the chosen rating.
        AppHelper.callApi("Connections", "update-rating", body, tag, context,
                new RatingCallback(this, holder, player, rating));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Player player = players.get(position);

        holder.txtPlayerName.setText(player.getFullName());
        holder.txtPlayerType.setText(player.getSkills());
        holder.txtAddress.setText(player.getAddress());
        holder.txtPlayerAge.setText(player.getAge());
        holder.txtCDRank.setText(player.getCdRank());
        holder.txtFollowers.setText(player.getFollowers());
        holder.txtFollowing.setText(player.getFollowing());
        holder.txtRating.setText(String.valueOf(player.getRating()));

        // An empty image URL shows the default picture instead of loading.
        if (!player.getImageUrl().isEmpty()) {
            AppHelper.loadImageWithPlaceholder(context, holder.imgPlayer, player.getImageUrl(), R.drawable.no_profile_pic_default);
        } else {
            holder.imgPlayer.setImageResource(R.drawable.no_profile_pic_default);
        }

        // Reset on every bind so a recycled holder does not keep a loader or a hidden button from
        // the card it showed before.
        holder.followLoader.setVisibility(View.GONE);
        holder.btnFollow.setVisibility(View.VISIBLE);
        holder.btnFollow.setText(player.canFollow() ? "Follow" : "Un Follow");
        // Each listener uses the position passed to this bind.
        holder.btnFollow.setOnClickListener(v -> updateFollow(position, holder));

        holder.ratingLoader.setVisibility(View.GONE);
        holder.ratingBar.setVisibility(View.VISIBLE);
        // Removed first so the programmatic setRating below cannot reach the previous card's
        // listener. The new listener also ignores changes not made by the user.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating((float) player.getMyRating());
        // Players who cannot be rated get a display-only bar.
        holder.ratingBar.setIsIndicator(!player.canRate());
        holder.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser)
                updateRating(position, holder, rating);
        });

        holder.layoutCareer.setOnClickListener(v -> listener.onCareerClick(position));
        holder.layoutTeams.setOnClickListener(v -> listener.onTeamsClick(position));

        // The badge row gets a new layout manager and adapter only when the player has entries.
        if (player.getEntries() != null) {
            holder.badgeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.badgeRecycler.setAdapter(new BadgesRecyclerAdapter(context, player.getEntries(),
                    new BadgeClickHandler(this, player.getEntries(), player)));
        }
    }

    /**
     * Looks up each card view once when the holder is created, so binds only set content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPlayer;
        TextView txtPlayerName;
        TextView txtPlayerType;
        TextView txtAddress;
        TextView txtPlayerAge;
        TextView txtCDRank;
        TextView txtFollowers;
        TextView txtFollowing;
        TextView txtRating;
        TextView btnFollow;
        ProgressBar followLoader;
        RatingBar ratingBar;
        ProgressBar ratingLoader;
        LinearLayout layoutCareer;
        LinearLayout layoutTeams;
        RecyclerView badgeRecycler;

        MyViewHolder(View v) {
            super(v);
            imgPlayer = v.findViewById(R.id.imgPlayer);
            txtPlayerName = v.findViewById(R.id.txtPlayerName);
            txtPlayerType = v.findViewById(R.id.txtPlayerType);
            txtAddress = v.findViewById(R.id.txtAddress);
            txtPlayerAge = v.findViewById(R.id.txtPlayerAge);
            txtCDRank = v.findViewById(R.id.txtCDRank);
            txtFollowers = v.findViewById(R.id.txtFollowers);
            txtFollowing = v.findViewById(R.id.txtFollowing);
            txtRating = v.findViewById(R.id.txtRating);
            btnFollow = v.findViewById(R.id.btnFollow);
            followLoader = v.findViewById(R.id.followLoader);
            ratingBar = v.findViewById(R.id.ratingBar);
            ratingLoader = v.findViewById(R.id.ratingLoader);
            layoutCareer = v.findViewById(R.id.layoutCareer);
            layoutTeams = v.findViewById(R.id.layoutTeams);
            badgeRecycler = v.findViewById(R.id.badge_selection);
        }
    }
}
