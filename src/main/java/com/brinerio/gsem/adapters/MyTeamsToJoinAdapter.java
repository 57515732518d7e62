/*
 * Lists teams in a RecyclerView, with one inflated row per list entry showing the team name and
 * image. Tapping anywhere on a row passes its adapter position to the optional
 * OnTeamClickListener. The list is kept by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyTeamsToJoinAdapter extends RecyclerView.Adapter<MyTeamsToJoinAdapter.MyViewHolder> {

    private List<Team> teams;
    private Context context;
    private OnTeamClickListener listener;

    public interface OnTeamClickListener {
        void onTeamClick(int position);
    }


    @Override
    public MyTeamsToJoinAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_create_match_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public MyTeamsToJoinAdapter(Context context, List<Team> teams, OnTeamClickListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyTeamsToJoinAdapter.MyViewHolder holder, int position) {

        Team team = teams.get(position);
        holder.teamName.setText(team.getTeamName());

        // A remote image is loaded only for a non-empty URL other than the base URL followed by a
        // slash. For example, an empty string or exactly baseUrl + "/" shows the blue no-team
        // icon.
        if (!team.getImageUrl().isEmpty() && !team.getImageUrl().equals(AppHelper.baseUrl + "/")) {
            AppHelper.loadImageWithPlaceholder(context, holder.teamImage, team.getImageUrl(), R.drawable.no_team_image_icon_blue);
        } else {
            holder.teamImage.setImageResource(R.drawable.no_team_image_icon_blue);
        }
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView teamImage;
        TextView teamName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, through the itemView inherited from ViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A null listener is allowed, and taps are then ignored.
            if (listener != null) {
                listener.onTeamClick(position);
            }
        }
    }
}
