/*
 * Lists TournamentRule entries in a RecyclerView, one row_tournament__details_rules row per rule,
 * showing the rule's title and rule name. MyViewHolder's views are bound by ButterKnife.bind,
 * which uses the matching MyViewHolder_ViewBinding class to set rulesTxt, optionTxt and rules_img.
 * onBindViewHolder sets only the two texts and leaves the image as inflated.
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

public class RulesJoinTournamentAdapter  extends RecyclerView.Adapter<RulesJoinTournamentAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<TournamentRule> rules;


    /**
     * The list is kept by reference, so changes made to it elsewhere show up after a notify call.
     */
    public RulesJoinTournamentAdapter(Context context,ArrayList<TournamentRule> questionSet) {
        this.context=context;
        this.rules=questionSet;
    }
    @Override
    public int getItemCount() {
        return rules.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TournamentRule modelM=rules.get(position);

        holder.rulesTxt.setText(modelM.getTitle());
        holder.optionTxt.setText(modelM.getRuleName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tournament__details_rules, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView rulesTxt;
        TextView optionTxt;
        ImageView rules_img;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
