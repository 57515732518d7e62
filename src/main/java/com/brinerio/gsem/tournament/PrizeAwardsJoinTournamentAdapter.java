/*
 * Lists a tournament's awards read-only. Each row shows the award note, its prize amount, and a
 * trophy image only for awards marked as trophies. Rows have no click handling.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;

import java.util.ArrayList;

public class PrizeAwardsJoinTournamentAdapter extends RecyclerView.Adapter<PrizeAwardsJoinTournamentAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<AwardItem> awards;

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView award_img;
        TextView award_txt;
        TextView award_prize;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public PrizeAwardsJoinTournamentAdapter(Context context, ArrayList<AwardItem> awards) {
        this.context = context;
        this.awards = awards;
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AwardItem award = awards.get(position);

        holder.award_txt.setText(award.getNote());
        // an empty amount counts as zero
        double amount = award.getAmount().isEmpty() ? 0 : Double.parseDouble(award.getAmount());

        // A non-empty amount is printed as a double, so 500 becomes 500.0 and 2500.5 stays 2500.5.
        // A non-numeric amount has already made parseDouble throw above.
        if (!award.getAmount().isEmpty()) {
            holder.award_prize.setText(String.valueOf(amount));
        } else {
            // Reached only for an empty amount, which is 0 here. Every branch yields 00, so the
            // row shows 00.00.
            String stringAmount;
            if (amount < 1) {
                stringAmount = "00";
            } else {
                if (amount == 1) {
                    stringAmount = "00";
                } else {
                    stringAmount = "00";
                }
            }

            holder.award_prize.setText(stringAmount + ".00");
        }

        // Both branches set the visibility, so a recycled row does not keep the trophy image of an
        // earlier award.
        if (award.isTrophy()) {
            holder.award_img.setVisibility(View.VISIBLE);
        } else {
            holder.award_img.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tournament_details_price, parent, false);
        return new MyViewHolder(itemView);
    }

}
