/*
 * Fills the batsman list shown inside each live match card. The outer adapter creates one instance
 * per match holder and feeds it rows through addBatsmen. Each bind writes one BattingStats into a
 * row's name, numeric and dismissal views.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.BattingStats;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchBatsmanAdapter extends RecyclerView.Adapter<LiveMatchBatsmanAdapter.MyViewHolder> {

    /**
     * An internal list that is never swapped out. addBatsmen refills it with copied contents, so
     * the caller's list is never kept.
     */
    private List<BattingStats> batsmen;

    LiveMatchBatsmanAdapter() {
        this.batsmen = new ArrayList<>();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView runs;
        TextView balls;
        TextView fours;
        TextView sixes;
        TextView sr;
        TextView howOut;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_match_batsman_recycler, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BattingStats batsman = batsmen.get(position);
        holder.name.setText(batsman.getPlayerName());
        // Each number is appended to "" so setText receives a String rather than an int, which
        // TextView would treat as a resource id.
        holder.runs.setText(batsman.getRuns() + "");
        holder.balls.setText(batsman.getBalls() + "");
        holder.fours.setText(batsman.getFours() + "");
        holder.sixes.setText(batsman.getSixes() + "");
        holder.sr.setText(batsman.getStrikeRate() + "");

        // getShortName is shown as the dismissal text. null, the literal text "null" and an empty
        // string all hide the view, so recycled rows don't keep an old value.
        if (batsman.getShortName() != null && !batsman.getShortName().equals("null") && !batsman.getShortName().equals("")) {
            holder.howOut.setText(batsman.getShortName());
            holder.howOut.setVisibility(View.VISIBLE);
        } else
            holder.howOut.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the rows are cleared, the
     * new ones are copied in and the list is redrawn.
     */
    public void addBatsmen(List<BattingStats> batsmen) {
        if (batsmen != null) {
            this.batsmen.clear();
            this.batsmen.addAll(batsmen);
            notifyDataSetChanged();
        }
    }
}
