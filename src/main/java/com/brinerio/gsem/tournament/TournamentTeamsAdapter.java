/*
 * Binds a list of TeamDetails to row_tournament_teams rows in a RecyclerView. Each row shows
 * either a joined layout with name, address and image, or an invite layout, and the entry's extra
 * info decides which. Taps on either layout go to a TeamActionListener with the row's adapter
 * position. The holder constructor also reads the user id from shared preferences and sets address
 * visibility.
 */
package com.brinerio.gsem.tournament;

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

import java.util.ArrayList;

public class TournamentTeamsAdapter extends RecyclerView.Adapter<TournamentTeamsAdapter.TeamViewHolder> {

    private ArrayList<TeamDetails> teams;
    private Context context;
    private TeamActionListener listener;
    private SharedPreferences prefs;
    private String userId = "";
    private String listTag = "ListFriends";
    private int selectedPosition;
    private String label;

    class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout joinedTeamsLayout, invitedLayout;

        TextView teamNameView;
        TextView addressView;
        TextView chatMsgView;
        ImageView teamImageView;

        TeamViewHolder(View view) {
            super(view);
            joinedTeamsLayout = view.findViewById(R.id.show_joined_teams1);
            invitedLayout = view.findViewById(R.id.teams_invitie);
            teamNameView = view.findViewById(R.id.team_name);
            addressView = view.findViewById(R.id.address);
            chatMsgView = view.findViewById(R.id.chat_msg);
            teamImageView = view.findViewById(R.id.show_team_image);
            // Every new holder reloads prefs and userId into the adapter's fields. The code uses
            // the adapter's context, so the constructor must have set it before any holder is
            // created.
            prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            userId = prefs.getString("USER_ID", "");
            // Address visibility is decided once per holder rather than on each bind, so a change
            // to this setting only shows on rows created afterwards.
            if (AppHelper.isTeamAddressVisible(context)) {
                addressView.setVisibility(View.VISIBLE);
            } else {
                addressView.setVisibility(View.GONE);
            }
            invitedLayout.setOnClickListener(this);
            joinedTeamsLayout.setOnClickListener(this);
            chatMsgView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION, a negative value, for a row that is being
            // removed or is not yet laid out, so clicks on such rows are dropped.
            int position = getAdapterPosition();
            Bundle args = new Bundle();
            if (listener != null && position >= 0) {
                // chatMsgView also gets this listener but matches neither branch, so its taps do
                // nothing.
                if (v == invitedLayout) {
                    listener.onInviteClicked(position);
                } else if (v == joinedTeamsLayout) {
                    listener.onTeamClicked(position);
                }
            }
        }
    }

    public interface TeamActionListener {
        void onTeamClicked(int position);

        void onInviteClicked(int position);
    }

    public interface TeamItemTag {
    }

    public TournamentTeamsAdapter(ArrayList<TeamDetails> teams, Context context, String strreason, int items, TeamActionListener listener) {
        this.teams = teams;
        this.context = context;
        this.listener = listener;
        this.label = strreason;
        this.selectedPosition = items;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        TeamDetails team = teams.get(position);
        // Each bind first resets the row to the invite state, because holders are recycled and a
        // row may still carry the joined state of an earlier team.
        holder.invitedLayout.setVisibility(View.VISIBLE);
        holder.joinedTeamsLayout.setVisibility(View.INVISIBLE);
        // Only an exact "show", case included, selects the joined layout. In the invite state the
        // name, address and image views are not rewritten.
        if (team.getExtraInfo().equals("show")) {
            holder.invitedLayout.setVisibility(View.INVISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.VISIBLE);
            // Team names are parsed as HTML, so markup or entities in them are rendered rather
            // than shown as raw text.
            holder.teamNameView.setText(Html.fromHtml(team.getTeamName()));
            holder.addressView.setText(team.getAddress());
            if (team.getImageUrl() != null)
                AppHelper.loadImageWithPlaceholder(context, holder.teamImageView, team.getImageUrl(), R.drawable.team_icon_big);
        }
        //Hide chat, always.
        holder.chatMsgView.setVisibility(View.GONE);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_teams, parent, false);
        return new TeamViewHolder(view);
    }

    public void setSelectedPosition(int selPos) {
        this.selectedPosition = selPos;
    }
}
