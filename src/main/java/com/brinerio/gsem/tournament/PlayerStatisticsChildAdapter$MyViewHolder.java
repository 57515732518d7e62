/*
 * Holds the views of one row: a circular team image, the team name, a showTeamDetail container,
 * and the teamM, teamW, teamL, teamT, teamNr, teamPts and teamNrr text views. The constructor only
 * passes itemView up; the matching ViewBinding class fills the fields.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class PlayerStatisticsChildAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    CircleImageView teamImage;
    LinearLayout showTeamDetail;
    TextView teamName;
    TextView teamM;
    TextView teamNr;
    TextView teamNrr;
    TextView teamPts;
    TextView teamT;
    TextView teamW;
    TextView teamL;

    protected PlayerStatisticsChildAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
    }
}
