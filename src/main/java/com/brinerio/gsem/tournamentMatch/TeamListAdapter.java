/*
 * Lists teams for a filter: index 0 is reserved for an all-teams row, and every later index shows
 * a team's name, address and image. The adapter keeps the caller's list. Each holder's constructor
 * reads the user id from preferences and decides address visibility. Taps report the row position
 * through ItemClickListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournament.TeamDetails;

import java.util.ArrayList;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamListViewHolder> {
    private String tag = "ListFriends";

    private Context context;
    private SharedPreferences preferences;
    private String userId = "";

    private ArrayList<TeamDetails> teams;

    private ItemClickListener itemClickListener;


    public TeamListAdapter(ArrayList<TeamDetails> teamDetails, Context context, ItemClickListener itemClickListener){
        this.teams = teamDetails;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(TeamListViewHolder holder, int position) {
        // Index 0 never reads teams.get(0), so the first element can be a placeholder such as the
        // empty TeamDetails added by TeamFilterResponseHandler.
        if(position == 0){
            holder.allTeamsLayout.setVisibility(View.VISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.GONE);
        }else {
            holder.allTeamsLayout.setVisibility(View.GONE);
            holder.joinedTeamsLayout.setVisibility(View.VISIBLE);
            TeamDetails team = teams.get(position);
            // Html.fromHtml renders markup and entities in the team name; for example, an encoded
            // ampersand shows as &.
            holder.teamNameView.setText(Html.fromHtml(team.getTeamName()));
            holder.addressView.setText(team.getAddress());
            // An image is requested only when the URL is not null; AppHelper loads it with
            // no_team_image_icon_blue as the placeholder.
            if (team.getImageUrl() != null){
                AppHelper.loadImageWithPlaceholder(context, holder.teamImageView, team.getImageUrl(), R.drawable.no_team_image_icon_blue);
            }

        }
    }

    @Override
    public TeamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mvp, parent, false);
        return new TeamListViewHolder(view);
    }

    class TeamListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        LinearLayout allTeamsLayout;
        LinearLayout joinedTeamsLayout;
        LinearLayout invitedTeamsLayout;
        TextView teamNameView;
        TextView addressView;
        TextView chatMsgView;
        ImageView teamImageView;

        TeamListViewHolder(View itemView) {
            super(itemView);

            allTeamsLayout = itemView.findViewById(R.id.allTeams);
            joinedTeamsLayout = itemView.findViewById(R.id.show_joined_teams1);
            invitedTeamsLayout = itemView.findViewById(R.id.teams_invitie);
            teamNameView = itemView.findViewById(R.id.team_name);
            addressView = itemView.findViewById(R.id.address);
            chatMsgView = itemView.findViewById(R.id.chat_msg);
            teamImageView = itemView.findViewById(R.id.show_team_image);

            // Runs once for each holder created and overwrites the adapter-wide preferences and
            // userId fields each time.
            preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            userId = preferences.getString("USER_ID", "");

            // Address visibility is fixed when the holder is created, so a change to the setting
            // only affects holders made afterwards.
            if (AppHelper.isTeamAddressVisible(context)){
                addressView.setVisibility(View.VISIBLE);
            }else {
                addressView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) is skipped, while position 0, the all-teams row, is reported like
            // any other.
            int position = getAdapterPosition();
            Bundle bundle = new Bundle();
            if (TeamListAdapter.this.itemClickListener != null && position >= 0) {
                TeamListAdapter.this.itemClickListener.onItemClick(position);
            }

        }
    }

    /**
     * Receives the tapped adapter position, an index into the list given to the constructor, where
     * 0 is the all-teams row.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
