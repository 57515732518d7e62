/*
 * Shows a ranked table of the sixes each player has hit. onCreateViewHolder inflates row_sixes,
 * the view holder caches its views, and onBindViewHolder fills them from the PlayerSixStats at
 * that position. The list is shared by reference, so the caller must notify the adapter after
 * changing it. A tap on a row passes its adapter position to the optional BestSixesClickListener.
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

public class BestSixesAdapter extends RecyclerView.Adapter<BestSixesAdapter.BestSixesViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<PlayerSixStats> players;
    private Context context;
    private BestSixesClickListener listener;

    private String listTag, emptyText;

    public BestSixesAdapter(ArrayList<PlayerSixStats> players, Context context, BestSixesClickListener listener) {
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
    public void onBindViewHolder(BestSixesViewHolder holder, int position) {
        PlayerSixStats playerSixStats = players.get(position);

        // Rank is the position plus one, so position 2 shows 3; the list must already be in
        // ranking order.
        holder.rankView.setText(String.valueOf(position+1));
        // The team name is plain text here, without Html.fromHtml, so any markup in it shows
        // literally.
        holder.teamNameView.setText(playerSixStats.getTeamName());
        holder.nameView.setText(playerSixStats.getPlayerName());

        holder.matchesView.setText(String.valueOf(playerSixStats.getMatches()));
        holder.sixesView.setText(String.valueOf(playerSixStats.getSixes()));

        AppHelper.loadImageWithPlaceholder(context, holder.imageView, playerSixStats.getImageUrl(), R.drawable.profile_male_gray);

    }

    @Override
    public BestSixesViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // With attachToRoot false, the RecyclerView attaches the inflated row itself.
        View playerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sixes, parent, false);
        return new BestSixesViewHolder(playerView);
    }


    class BestSixesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView teamNameView, nameView, matchesView, sixesView,rankView;

        ImageView imageView;

        BestSixesViewHolder(View itemView) {
            super(itemView);

            teamNameView = itemView.findViewById(R.id.playerTeamName);
            nameView = itemView.findViewById(R.id.playerName);
            matchesView = itemView.findViewById(R.id.matches);
            sixesView = itemView.findViewById(R.id.sixes);
            rankView = itemView.findViewById(R.id.playerRank);

            imageView = itemView.findViewById(R.id.playerImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // -1 (NO_POSITION) means the holder has no bound item; such taps are ignored, as are
            // all taps when no listener was given.
            int position = getAdapterPosition();

            if (listener != null && position >= 0)
                listener.onItemClick(position);
        }
    }

    /**
     * Receives the position of the tapped row within the list the adapter shows.
     */
    public interface BestSixesClickListener {
        void onItemClick(int position);
    }
}
