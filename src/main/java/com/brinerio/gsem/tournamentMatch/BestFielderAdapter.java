/*
 * Shows a ranked table of fielding statistics. onCreateViewHolder inflates row_best_fielder, and
 * the view holder looks up its text and image views once. onBindViewHolder then fills those views
 * from the PlayerSixStats at that position. The list is held by reference, so rows follow whatever
 * the caller adds or clears, as long as the caller then notifies the adapter. A tap on a row
 * becomes an adapter position and goes to the optional BestFielderClickListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class BestFielderAdapter extends RecyclerView.Adapter<BestFielderAdapter.BestFielderViewHolder> {

    /**
     * Kept by reference, not copied, and read directly by getItemCount and onBindViewHolder.
     */
    private ArrayList<PlayerSixStats> players;
    private Context context;
    private BestFielderClickListener listener;

    private String listTag, emptyText;

    public BestFielderAdapter(ArrayList<PlayerSixStats> players, Context context, BestFielderClickListener listener) {
        this.players = players;
        this.context = context;
        this.listener = listener;
        this.listTag = "ListFriends";
        this.emptyText = "";
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(BestFielderViewHolder holder, int position) {
        PlayerSixStats playerSixStats = players.get(position);

        // Rank is the 1-based position, so it follows the list order as supplied: position 0 shows
        // 1 and position 4 shows 5.
        holder.rankView.setText(String.valueOf(position+1));
        holder.nameView.setText(playerSixStats.getPlayerName());
        // The team name goes through Html.fromHtml, so markup and entities in it are rendered; the
        // player name is shown as plain text.
        holder.teamNameView.setText(Html.fromHtml(playerSixStats.getTeamName()));

        holder.matchesView.setText(String.valueOf(playerSixStats.getMatches()));
        holder.catchesView.setText(String.valueOf(playerSixStats.getCatches()));
        holder.runOutsView.setText(String.valueOf(playerSixStats.getRunOuts()));
        holder.stumpingView.setText(String.valueOf(playerSixStats.getStumpings()));
        holder.caughtAndBowlView.setText(String.valueOf(playerSixStats.getCaughtAndBowled()));
        holder.assistRunOutsView.setText(String.valueOf(playerSixStats.getAssistRunOuts()));


        // Passes profile_male_gray to AppHelper as the placeholder drawable for the player image.
        AppHelper.loadImageWithPlaceholder(context, holder.imageView, playerSixStats.getImageUrl(), R.drawable.profile_male_gray);

    }

    @Override
    public BestFielderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent's
        // layout params are still applied.
        View playerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_best_fielder, parent, false);
        return new BestFielderViewHolder(playerView);
    }


    class BestFielderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView teamNameView, nameView, matchesView, catchesView, caughtAndBowlView, runOutsView,
                 stumpingView, assistRunOutsView, rankView;

        ImageView imageView;

        BestFielderViewHolder(View itemView) {
            super(itemView);

            teamNameView = itemView.findViewById(R.id.playerTeamName);
            nameView = itemView.findViewById(R.id.playerName);
            matchesView = itemView.findViewById(R.id.matches);
            catchesView = itemView.findViewById(R.id.catches);
            caughtAndBowlView = itemView.findViewById(R.id.caughtAndBowl);
            runOutsView = itemView.findViewById(R.id.runOuts);
            stumpingView = itemView.findViewById(R.id.stumping);
            assistRunOutsView = itemView.findViewById(R.id.assistRunOuts);
            rankView = itemView.findViewById(R.id.playerRank);

            imageView = itemView.findViewById(R.id.playerImage);

            // The whole row is the click target, and the holder itself is the listener, reused
            // each time the holder is rebound.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
            // longer tied to an item, for example during a removal; the >= 0 check drops those
            // taps.
            int position = getAdapterPosition();
            Bundle bundle = new Bundle();

            if (listener != null && position >= 0)
                listener.onItemClick(position);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the same list the adapter
     * displays.
     */
    public interface BestFielderClickListener {
        void onItemClick(int position);
    }
}
