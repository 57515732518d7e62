/*
 * Binds a list of PlayerSixStats to best-bowler rows and passes row taps to an
 * OnBowlerClickListener as the adapter position. Each row shows a rank counted from 1, the
 * player's bowling figures and a player image. The adapter stores the caller's list reference, so
 * any change to that list must be followed by a notify call on this adapter before the
 * RecyclerView shows it. Rows are inflated from row_best_bowler, and their views are looked up
 * once in BowlerViewHolder.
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

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.BowlerViewHolder> {
    private ArrayList<PlayerSixStats> statistics;
    private Context context;

    private String tag = "ListFriends";
    private String filter = "";
    /**
     * May be null, in which case row taps are ignored.
     */
    private OnBowlerClickListener listener;

    public BowlerAdapter(ArrayList<PlayerSixStats> statistics, Context context, OnBowlerClickListener listener) {
        this.statistics = statistics;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public void onBindViewHolder(BowlerViewHolder holder, int position) {
        PlayerSixStats item = statistics.get(position);

        // The first element is ranked 1, so the order of the list is the ranking.
        holder.playerRank.setText(String.valueOf(position+1));
        holder.playerName.setText(item.getPlayerName());
        holder.teamName.setText(item.getTeamName());
        // Counts are wrapped in String.valueOf because setText with an int would look up a string
        // resource with that id.
        holder.matches.setText(String.valueOf(item.getMatches()));
        holder.innings.setText(String.valueOf(item.getInnings()));
        holder.balls.setText(String.valueOf(item.getBalls()));
        holder.runs.setText(String.valueOf(item.getRuns()));
        holder.wickets.setText(String.valueOf(item.getWickets()));
        holder.average.setText(String.valueOf(item.getAverage()));
        holder.strikeRate.setText(String.valueOf(item.getStrikeRate()));
        holder.bestBowlingInnings.setText(item.getBestBowling());
        holder.economy.setText(item.getEconomy());
        holder.fiveWickets.setText(String.valueOf(item.getFiveWickets()));
        holder.tenWickets.setText(String.valueOf(item.getTenWickets()));
        AppHelper.loadImageWithPlaceholder(context, holder.playerImage, item.getImageUrl(), R.drawable.placeholder_player);
    }

    @Override
    public BowlerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false takes the row's layout params from the
        // RecyclerView while leaving the attaching to it.
        View friendlist_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_best_bowler, parent, false);

        return new BowlerViewHolder(friendlist_view);
    }

    /**
     * Holds each row's views, found once when the row is created, and acts as the row's click
     * handler.
     */
    class BowlerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName, teamName;
        TextView matches, innings, balls, runs, wickets;
        TextView average, strikeRate, bestBowlingInnings, economy;
        TextView fiveWickets, tenWickets;
        TextView playerRank;

        ImageView playerImage;

        BowlerViewHolder(View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.playerTeamName);
            playerName = itemView.findViewById(R.id.playerName);
            matches = itemView.findViewById(R.id.matches);
            innings = itemView.findViewById(R.id.innings);
            balls = itemView.findViewById(R.id.balls);
            runs = itemView.findViewById(R.id.runs);
            wickets = itemView.findViewById(R.id.wickets);

            average = itemView.findViewById(R.id.average);
            strikeRate = itemView.findViewById(R.id.strikeRate);
            bestBowlingInnings = itemView.findViewById(R.id.bestBowlingInnings);
            economy = itemView.findViewById(R.id.economy);
            fiveWickets = itemView.findViewById(R.id.fiveWickets);
            tenWickets = itemView.findViewById(R.id.tenWickets);
            playerRank = itemView.findViewById(R.id.playerRank);
            playerImage = itemView.findViewById(R.id.playerImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is -1 when the row no longer maps to an item, for example during
            // removal, and such taps are skipped.
            int position = getAdapterPosition();
            if (listener != null && position >= 0)
                listener.onItemClick(position);
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives the tapped row's index into the
     * statistics list.
     */
    public interface OnBowlerClickListener  {
        public void onItemClick(int position);
    }
}
