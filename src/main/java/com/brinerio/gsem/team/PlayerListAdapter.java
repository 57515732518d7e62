/*
 * Shows a list of PlayerScoreCard items in a RecyclerView, one row per card with a name line, an
 * optional location line and a photo. The admin flag is read once from shared preferences in the
 * constructor and decides whether each row's replace button is shown. The view holder routes taps:
 * the photo opens an image viewer, while the replace button and the row itself are reported by
 * position to the PlayerActionListener.
 */
package com.brinerio.gsem.team;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;

class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.PlayerViewHolder> {
    /**
     * userId is re-read from preferences in onCreateViewHolder and defaults to "0" when no USER_ID
     * is stored.
     */
    String userId = "0";
    SharedPreferences settings, prefs;
    boolean isAdmin;
    private Context context;
    ArrayList<PlayerScoreCard> players;
    private PlayerListAdapter.PlayerActionListener listener;

    public PlayerListAdapter(Context _context, ArrayList<PlayerScoreCard> _players, PlayerListAdapter.PlayerActionListener _listener) {
        super();
        this.context = _context;
        this.players = _players;
        this.listener = _listener;
        settings = this.context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = settings.getBoolean("sp_is_admin", false);
    }


    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(PlayerListAdapter.PlayerViewHolder vh, int position) {
        PlayerScoreCard matchPlayer = players.get(position);
        vh.nameView.setText(matchPlayer.getPlayerId());
        String imageUrl = matchPlayer.getTeamName();
        vh.locationView.setText(matchPlayer.getDismissalInfo());
        AppHelper.loadImageWithPlaceholder(
                context,
                vh.photoView,
                imageUrl,
                R.drawable.defaultuser_icon_small);
        // The replace button is hidden first and shown again only for admins, because recycled
        // rows keep the visibility set for an earlier position.
        vh.replaceButton.setVisibility(View.GONE);

        if (isAdmin) {
            vh.replaceButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PlayerListAdapter.PlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.team_players_list, viewGroup, false);
        prefs = this.context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "0");
        return new PlayerListAdapter.PlayerViewHolder(itemView);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, locationView;
        ImageView photoView;
        LinearLayout replaceButton;

        public PlayerViewHolder(View _itemView) {
            super(_itemView);
            this.nameView = _itemView.findViewById(R.id.player_name);
            this.photoView = _itemView.findViewById(R.id.player_img);
            this.locationView = _itemView.findViewById(R.id.player_loc);
            // Location visibility is fixed once when the holder is built, from
            // AppHelper.isPlayerAddressVisible, and not per bound row.
            this.locationView.setVisibility(AppHelper.isPlayerAddressVisible(context) ? View.VISIBLE : View.GONE);
            this.replaceButton = _itemView.findViewById(R.id.replace);
            _itemView.setOnClickListener(this);
            this.photoView.setOnClickListener(this);
            this.replaceButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at tap time, so the listener receives
            // the current index into players.
            int position = getAdapterPosition();
            PlayerScoreCard match = players.get(position);

            if (v == this.photoView) {
                // An empty photo URL means there is no image, so the viewer opens only when
                // getTeamName() is non-empty.
                if (!match.getTeamName().equals("")) {
                    AppHelper.openImageViewer(context,
                            match.getTeamName(),
                            photoView,
                            "",
                            "",
                            "player");
                }
            } else if (v == this.replaceButton) {
                listener.onPlayerReplace(position);
            } else {
                listener.onPlayerClick(position);
            }
        }
    }

    /**
     * Callbacks that receive the adapter position of the tapped row.
     */
    public interface PlayerActionListener {
        void onPlayerReplace(int _position);

        void onPlayerClick(int _position);
    }
}
