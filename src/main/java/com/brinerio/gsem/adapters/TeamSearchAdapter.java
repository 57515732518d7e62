package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TeamSearchAdapter extends RecyclerView.Adapter<TeamSearchAdapter.TeamViewHolder> {
    private Boolean isLoading = true;
    private ArrayList<Team> items;
    private TeamClickListener listener;
    private Context context;

    public TeamSearchAdapter(Context context, ArrayList<Team> items, TeamClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (isLoading) {
            return 1;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        Team team = items.get(position);

        holder.nameText.setText(team.getTeamName());
        holder.distanceText.setText(team.getDistance());
        holder.ratingBar.setRating(Float.parseFloat(String.valueOf(team.getRating())));

        AppHelper.loadImageWithPlaceholder(context, holder.avatarImage, team.getImageUrl(), R.drawable.no_team_image_icon_blue);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_teams, parent, false);
        return new TeamViewHolder(itemView);
    }

    class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        TextView distanceText;
        CircleImageView avatarImage;
        RatingBar ratingBar;

        TeamViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtTeamName);
            distanceText = itemView.findViewById(R.id.txtTeamDistance);
            avatarImage = itemView.findViewById(R.id.imgTeam);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position >= 0 && position < items.size()) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface TeamClickListener {
        void onItemClick(int position);
    }
}
