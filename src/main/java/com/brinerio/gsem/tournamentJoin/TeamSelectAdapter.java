/*
 * Lists teams in row_tournament_select_team rows, each with a name, a picture and a selection
 * indicator shown only for teams whose isPublic is true. Taps on a row's team picture reach the
 * TeamClickListener with the row's adapter position; taps elsewhere on the row are ignored. The
 * team list is the caller's object, indexed directly by position.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;

public class TeamSelectAdapter extends RecyclerView.Adapter<TeamSelectAdapter.TeamViewHolder> {

    private ArrayList<Team> teams;
    private Context context;
    private TeamClickListener listener;


    public TeamSelectAdapter(Context context, ArrayList<Team> teams, TeamClickListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView teamImage;
        ImageView selectIndicator;
        TextView teamName;

        public TeamViewHolder(View v) {
            super(v);
            teamImage = itemView.findViewById(R.id.teamprofile);
            selectIndicator = itemView.findViewById(R.id.selectornot);
            teamName = itemView.findViewById(R.id.team_name);
            // Both the row and the picture use this holder as click handler; onClick passes on
            // only taps whose view is the picture.
            v.setOnClickListener(this);
            teamImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at tap time so the position matches the current data, not the bind-time index.
            // RecyclerView returns NO_POSITION (-1) while an update is pending, and that value is
            // passed on unchanged.
            int position = getAdapterPosition();
            if (view == teamImage) {
                listener.onTeamClicked(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        Team team = teams.get(position);
        String url = team.getImageUrl();
        holder.teamName.setText(team.getTeamName());
        // An empty URL shows the local no-team icon instead of starting a load.
        if (!team.getImageUrl().isEmpty()) {
            AppHelper.loadImageWithPlaceholder(context, holder.teamImage, url, R.drawable.placeholder_player);
        } else {
            holder.teamImage.setImageResource(R.drawable.no_team_image_icon_blue);
        }
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // reused row would keep the indicator of a public team bound earlier.
        if (teams.get(position).isPublic()) {
            holder.selectIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_select_team, parent, false);
        return new TeamViewHolder(v);
    }

    public interface TeamClickListener {
        void onTeamClicked(int position);
    }
}
