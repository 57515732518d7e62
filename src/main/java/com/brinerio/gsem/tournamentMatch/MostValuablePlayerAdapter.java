/*
 * Shows one row per PlayerSixStats with rank, player and team names, batting, bowling, fielding
 * and total values, and a photo. The adapter keeps the list object it was given, not a copy, so
 * callers change that list and then notify the adapter. Row taps go back as positions through
 * ItemClickListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class MostValuablePlayerAdapter extends RecyclerView.Adapter<MostValuablePlayerAdapter.PlayerDetailsViewHolder> {

    private String tag = "ListFriends";
    private String filterText = "";

    private Context context;

    /**
     * Shared with the caller, and read directly by getItemCount and binding, so it must not be
     * null.
     */
    private ArrayList<PlayerSixStats> players;

    private ItemClickListener itemClickListener;

    public MostValuablePlayerAdapter(ArrayList<PlayerSixStats> players, Context context, ItemClickListener itemClickListener){
        this.players = players;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(PlayerDetailsViewHolder holder, int position) {
        PlayerSixStats player = players.get(position);
        // The rank is the list index plus one, so it follows the list's order: the first element
        // shows 1 and the tenth shows 10.
        holder.rankView.setText(String.valueOf(position +1));
        holder.playerNameView.setText(player.getPlayerName());
        holder.teamNameView.setText(player.getTeamName());
        // String.valueOf turns each value into text, so a numeric result is shown as digits
        // instead of reaching setText(int), which expects a resource id.
        holder.battingView.setText(String.valueOf(player.getBattingMvp()));
        holder.bowlingView.setText(String.valueOf(player.getBowlingMvp()));
        holder.fieldingView.setText(String.valueOf(player.getFieldingMvp()));
        holder.overallView.setText(String.valueOf(player.getTotalMvp()));

        // AppHelper loads the player's image URL into the row, with player_profle as the
        // placeholder.
        AppHelper.loadImageWithPlaceholder(context, holder.playerImageView, player.getImageUrl(),R.drawable.player_profle);
    }

    @Override
    public PlayerDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mvp_player_details, parent, false);
        return new PlayerDetailsViewHolder(view);
    }

    class PlayerDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView teamNameView;
        TextView playerNameView;
        TextView battingView;
        TextView bowlingView;
        TextView fieldingView;
        TextView overallView;
        TextView rankView;
        ImageView playerImageView;

        PlayerDetailsViewHolder(View itemView) {
            super(itemView);

            teamNameView = itemView.findViewById(R.id.playerTeamName);
            playerNameView = itemView.findViewById(R.id.playerName);
            battingView = itemView.findViewById(R.id.playerBatting);
            bowlingView = itemView.findViewById(R.id.playerBowliing);
            fieldingView = itemView.findViewById(R.id.playerFielding);
            overallView = itemView.findViewById(R.id.playerOverAll);
            rankView = itemView.findViewById(R.id.playerRank);
            playerImageView = itemView.findViewById(R.id.playerImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) when the row is no longer tied to an
            // item, for example during removal, so negative positions are skipped.
            int position = getAdapterPosition();
            Bundle bundle = new Bundle();
            if (MostValuablePlayerAdapter.this.itemClickListener != null && position >= 0) {
                MostValuablePlayerAdapter.this.itemClickListener.onItemClick(position);
            }

        }
    }

    /**
     * Receives the adapter position of a tapped row, which is an index into the list given to the
     * constructor.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
