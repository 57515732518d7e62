/*
 * Shows a read-only list of players, each row with the player's full name and picture, inflated
 * from row_tournament_confirm_proceed. The adapter keeps the caller's list object, so getItemCount
 * and binding reflect any change the caller makes to it once the adapter is notified.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

public class PlayerConfirmAdapter extends RecyclerView.Adapter<PlayerConfirmAdapter.PlayerConfirmViewHolder> {
    /**
     * Shared with the constructor's caller, not copied; positions given to binding index straight
     * into it.
     */
    private ArrayList<Player> players;
    private Context context;
    private PlayerConfirmListener listener;

    public PlayerConfirmAdapter(Context context, ArrayList<Player> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public class PlayerConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView playerImage;
        TextView playerName;

        public PlayerConfirmViewHolder(View v) {
            super(v);
            playerImage = v.findViewById(R.id.playerprofile);
            playerName = v.findViewById(R.id.player_name);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
        }
    }

    @Override
    public void onBindViewHolder(PlayerConfirmViewHolder holder, int position) {
        Player player = players.get(position);
        String url = player.getImageUrl();
        holder.playerName.setText(player.getFullName());
        // Picture loading goes through AppHelper, with the player placeholder drawable passed
        // along.
        AppHelper.loadImageWithPlaceholder(context, holder.playerImage, url, R.drawable.placeholder_player);
    }

    @Override
    public PlayerConfirmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_confirm_proceed, parent, false);
        return new PlayerConfirmViewHolder(v);
    }

    public interface PlayerConfirmListener {
    }
}
