/*
 * Fills the bowler list inside each live match card. The outer adapter creates one per match
 * holder and passes rows through setBowlers. Each bind writes one BowlingStats into a row's name
 * and numeric views.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.BowlingStats;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchBowlerAdapter extends RecyclerView.Adapter<LiveMatchBowlerAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so the adapter reports zero rows until setBowlers supplies data.
     */
    private ArrayList<BowlingStats> bowlers;

    LiveMatchBowlerAdapter() {
        this.bowlers = new ArrayList<>();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView runs;
        TextView overs;
        TextView wickets;
        TextView maiden;
        TextView econ;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_match_bowler_recycler, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BowlingStats bowler = bowlers.get(position);
        holder.name.setText(bowler.getPlayerName());
        holder.name.setText(bowler.getPlayerName());
        // Appending to "" turns each number into a String, so setText shows the value rather than
        // looking it up as a resource id.
        holder.runs.setText(bowler.getRunsConceded() + "");
        holder.overs.setText(bowler.getOvers() + "");
        holder.maiden.setText(bowler.getMaidens() + "");
        holder.wickets.setText(bowler.getWickets() + "");
        holder.econ.setText(bowler.getEconomy() + "");
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    /**
     * Unlike addBatsmen, this keeps the given list object itself rather than copying it. Later
     * changes to the caller's list show up at the next redraw. A null argument keeps the current
     * rows.
     */
    public void setBowlers(List<BowlingStats> bowlers) {
        if (bowlers != null) {
            this.bowlers = (ArrayList<BowlingStats>) bowlers;
            notifyDataSetChanged();
        }
    }
}
