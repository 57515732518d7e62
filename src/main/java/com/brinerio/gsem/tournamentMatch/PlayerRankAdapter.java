/*
 * Shows a ranked list of players built from PlayerSixStats items. Each row holds rank, player and
 * team names, runs, average and photo. The rank is the 1-based row position, so the order of items
 * is the ranking shown. Clicks on a whole row pass its adapter position to
 * PlayerRankClickListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class PlayerRankAdapter extends RecyclerView.Adapter<PlayerRankAdapter.PlayerRankViewHolder> {
    /**
     * Used as given; getItemCount and binding read this list directly.
     */
    private ArrayList<PlayerSixStats> items;
    private Context context;
    private String tag = "ListFriends";
    private String filter = "";
    private PlayerRankClickListener listener;

    public PlayerRankAdapter(ArrayList<PlayerSixStats> items, Context context, PlayerRankClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(PlayerRankViewHolder holder, int position) {
        PlayerSixStats playerSixStats = this.items.get(position);
        // Rank is position plus one: position 0 shows 1, position 4 shows 5.
        holder.rankText.setText(String.valueOf(position + 1));
        holder.playerNameText.setText(playerSixStats.getPlayerName());
        holder.teamNameText.setText(playerSixStats.getTeamName());
        // Numbers go through String.valueOf so setText receives text; TextView.setText with an int
        // treats it as a string resource id.
        holder.runsText.setText(String.valueOf(playerSixStats.getRunsScored()));
        holder.averageText.setText(String.valueOf(playerSixStats.getAverage()));
        // gray_bg is shown while the photo loads or when none is available.
        AppHelper.loadImageWithPlaceholder(context, holder.playerImage, playerSixStats.getImageUrl(), R.drawable.gray_bg);
    }

    @Override
    public PlayerRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_highest_score, parent, false);
        return new PlayerRankViewHolder(v);
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the items list.
     */
    public interface PlayerRankClickListener {
        void onPlayerClick(int position);

    }

    class PlayerRankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView teamNameText, playerNameText, runsText, averageText, rankText;
        ImageView playerImage;

        PlayerRankViewHolder(View itemView) {
            super(itemView);
            this.teamNameText = itemView.findViewById(R.id.playerTeamName);
            this.playerNameText = itemView.findViewById(R.id.playerName);
            this.runsText = itemView.findViewById(R.id.runs);
            this.averageText = itemView.findViewById(R.id.average);
            this.rankText = itemView.findViewById(R.id.playerRank);
            this.playerImage = itemView.findViewById(R.id.playerImage);
            // The whole row is the click target; there are no separate per-field clicks.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A null listener is allowed and simply ignores clicks; a position of -1 during
            // removal or layout is skipped as well.
            if (listener != null && position >= 0) {
                listener.onPlayerClick(position);
            }
        }
    }
}
