/*
 * Shows bowling figures with a player picture in each row of a RecyclerView, built from a list of
 * ScoreSummary entries. onCreateViewHolder inflates bowling_score_card_bc, and ButterKnife binds
 * the holder's views. onBindViewHolder shows a heading for entries with isActive true and a bowler
 * row for the rest.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BowlingScoreAdapterNew extends RecyclerView.Adapter<BowlingScoreAdapterNew.MyViewHolder> {
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headingPart;
        LinearLayout scorePart;
        TextView bowlerName;
        TextView totalRuns;
        TextView totalOvers;
        TextView totalWickets;
        TextView maiden;
        TextView economy;
        CircleImageView imgPlayer;

        View itemView;

        public MyViewHolder(View view) {
            super(view);
            // Fills every view field from this row through the holder's _ViewBinding; until then
            // the fields are null.
            ButterKnife.bind(this, view);
            itemView = view;

        }

    }

    List<ScoreSummary> items;

    public BowlingScoreAdapterNew(Context context, List<ScoreSummary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ScoreSummary scoresum = items.get(position);


        // The visibility of both blocks is reset on every bind, since a recycled holder may last
        // have shown the other kind of row.
        if (scoresum.isActive()) {
            holder.scorePart.setVisibility(View.GONE);
            holder.headingPart.setVisibility(View.VISIBLE);
        } else {
            holder.scorePart.setVisibility(View.VISIBLE);
            holder.headingPart.setVisibility(View.GONE);

            // Numbers pass through String.valueOf because setText with an int is read as a string
            // resource id.
            holder.bowlerName.setText(scoresum.getLabel());
            holder.totalRuns.setText(String.valueOf(scoresum.getBalls()));
            holder.maiden.setText(String.valueOf(scoresum.getWickets()));
            holder.economy.setText(String.valueOf(scoresum.getTarget()));
            holder.totalWickets.setText(String.valueOf(scoresum.getRuns()));
            holder.totalOvers.setText(String.valueOf(scoresum.getRunRate()));
            // Called only for non-heading rows; it passes imgPlayer, getPlayerName and the
            // placeholder_player drawable to AppHelper.loadImageWithPlaceholder.
            AppHelper.loadImageWithPlaceholder(context, holder.imgPlayer, scoresum.getPlayerName(), R.drawable.placeholder_player);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bowling_score_card_bc, parent, false);

        return new MyViewHolder(itemView);
    }
}
