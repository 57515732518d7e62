/*
 * Binds a list of PlayerSixStats to best-batsman rows, one row per list element, and passes row
 * taps to an OnBatsmanClickListener as the row's adapter position. The adapter stores the caller's
 * list reference, so the caller changes that list and then calls notifyDataSetChanged, as
 * BatsmanListCallback does. Each row shows a rank counted from 1, the player's batting figures,
 * and an image loaded through AppHelper with a player placeholder.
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

public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.BatsmanViewHolder> {
    private ArrayList<PlayerSixStats> statistics;
    private Context context;

    private String tag = "ListFriends";
    private String filter = "";
    /**
     * May be null, in which case row taps are ignored.
     */
    private OnBatsmanClickListener listener;

    public BatsmanAdapter(ArrayList<PlayerSixStats> statistics, Context context, OnBatsmanClickListener listener) {
        this.statistics = statistics;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public void onBindViewHolder(BatsmanViewHolder holder, int position) {
        PlayerSixStats item = statistics.get(position);

        // Rank is the list position plus one, so the order of the list sets the ranking and the
        // first element shows 1.
        holder.playerRank.setText(String.valueOf(position+1));
        holder.playerName.setText(item.getPlayerName());
        holder.teamName.setText(item.getTeamName());
        // Numbers are wrapped in String.valueOf because passing an int straight to setText would
        // be read as a string resource id.
        holder.matches.setText(String.valueOf(item.getMatches()));
        holder.innings.setText(String.valueOf(item.getInnings()));
        holder.notOut.setText(String.valueOf(item.getNotOut()));
        holder.runs.setText(String.valueOf(item.getRuns()));
        holder.highestScore.setText(String.valueOf(item.getHighestScore()));
        holder.average.setText(String.valueOf(item.getAverage()));
        holder.strikeRate.setText(String.valueOf(item.getStrikeRate()));
        holder.hundreds.setText(String.valueOf(item.getCenturies()));
        holder.fifties.setText(String.valueOf(item.getFifties()));
        holder.fours.setText(String.valueOf(item.getFours()));
        holder.sixes.setText(String.valueOf(item.getSixes()));
        AppHelper.loadImageWithPlaceholder(context, holder.playerImage, item.getImageUrl(), R.drawable.placeholder_player);
    }

    @Override
    public BatsmanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View friendlist_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_best_batsman, parent, false);

        return new BatsmanViewHolder(friendlist_view);
    }

    /**
     * Looks up every view of a row once, so binding does not repeat findViewById, and makes the
     * whole row the click target.
     */
    class BatsmanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName, teamName, matches, innings, notOut, runs;
        TextView highestScore, average, strikeRate, hundreds, fifties, fours, sixes;
        TextView playerRank;
        ImageView playerImage;

        BatsmanViewHolder(View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.playerTeamName);
            playerName = itemView.findViewById(R.id.playerName);
            matches = itemView.findViewById(R.id.matches);
            innings = itemView.findViewById(R.id.innings);
            notOut = itemView.findViewById(R.id.notOut);
            runs = itemView.findViewById(R.id.runs);
            highestScore = itemView.findViewById(R.id.highestScore);
            average = itemView.findViewById(R.id.average);
            strikeRate = itemView.findViewById(R.id.strikeRate);
            hundreds = itemView.findViewById(R.id.hundreds);
            fifties = itemView.findViewById(R.id.fifties);
            fours = itemView.findViewById(R.id.fours);
            sixes = itemView.findViewById(R.id.sixes);
            playerRank = itemView.findViewById(R.id.playerRank);
            playerImage = itemView.findViewById(R.id.playerImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) when the row no longer maps to an item,
            // for example while it is being removed, so such taps are dropped.
            int position = getAdapterPosition();
            if (listener != null && position >= 0)
                listener.onItemClick(position);
        }
    }

    /**
     * Receives the tapped row's index into the statistics list.
     */
    public interface OnBatsmanClickListener  {
        public void onItemClick(int position);
    }
}
