/*
 * Renders one group's teams as point-table rows. Each row has a striped background, a team image
 * and the standings values from a TournamentTeamData. The group adapter creates one per group row,
 * passing the list it built from that group's team JSON. No click handling is attached to the
 * rows.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class PointTableTeamListAdapter extends RecyclerView.Adapter<PointTableTeamListAdapter.MyViewHolder> {

    private OnTeamClickListener listener;
    private List<TournamentTeamData> teams;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView teamImage;
        TextView teamName;
        TextView teamM;
        TextView teamW;
        TextView teamL;
        TextView teamT;
        TextView teamNr;
        TextView teamPts;
        TextView teamNrr;
        LinearLayout showTeamDetail;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife fills all ten row views through the matching _ViewBinding class; no
            // click listener is set on any view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    public PointTableTeamListAdapter(Context context, List<TournamentTeamData> teams, OnTeamClickListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TournamentTeamData team = teams.get(position);

        // Even rows take the first colour and odd rows the second. Both branches set a colour, so
        // a recycled row never keeps its old stripe.
        if(position % 2 == 0){
            holder.showTeamDetail.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }else{
            holder.showTeamDetail.setBackgroundColor(Color.parseColor("#E6F3FF"));
        }

        // The placeholder drawable is passed with each request, alongside the team's image URL.
        AppHelper.loadImageWithPlaceholder(context, holder.teamImage, team.getImageUrl(), R.drawable.no_team_image_icon_blue);

        // Html.fromHtml renders any markup or entities in the team name.
        holder.teamName.setText(Html.fromHtml(team.getTeamName()));
        // The seven statistics are written straight from the team object, one per column, with no
        // formatting here.
        holder.teamM.setText(team.getMatches());
        holder.teamW.setText(team.getWon());
        holder.teamL.setText(team.getLost());
        holder.teamT.setText(team.getTie());
        holder.teamNr.setText(team.getNoResult());
        holder.teamPts.setText(team.getPoints());
        holder.teamNrr.setText(team.getNrr());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_point_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Declares no methods, so the group adapter passes an empty anonymous implementation.
     */
    public interface OnTeamClickListener {
    }

}
