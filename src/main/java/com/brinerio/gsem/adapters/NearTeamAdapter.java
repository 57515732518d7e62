/*
 * Shows nearby teams as RecyclerView rows with name, distance in kilometres and a circular image.
 * Tapping a row reports that team's id through OnTeamClickListener. The listener is set separately
 * from the constructor.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearTeamAdapter extends RecyclerView.Adapter<NearTeamAdapter.NearTeamHolder> {

    /**
     * Receives the team id rather than the list position, so it does not depend on the list order.
     */
    public interface OnTeamClickListener {
        void onTeamClick(int teamId);
    }

    private Context context;
    private List<Team> teams;
    private OnTeamClickListener listener;

    public NearTeamAdapter(Context context, List<Team> teams) {
        this.context = context;
        this.teams = teams;
    }

    /**
     * The row lambda reads this field at click time, so a listener set after binding still
     * receives the clicks.
     */
    public void setOnTeamClickListener(OnTeamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(NearTeamHolder holder, int position) {
        final Team team = teams.get(position);

        holder.teamName.setText(team.getTeamName());
        // The distance value is shown as stored, with " KM" appended and no rounding.
        holder.distance.setText(team.getDistance() + " KM");

        // An empty URL shows the bundled blue no-team icon in place of the Glide load.
        if (!team.getImageUrl().isEmpty()) {
            Glide.with(context).load(team.getImageUrl()).into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.no_team_image_icon_blue);
        }

        // A new click handler is attached on every bind, holding this row's Team, so recycled
        // views report the team they currently show.
        holder.rootView.setOnClickListener(v -> listener.onTeamClick(team.getTeamId()));
    }

    @Override
    public NearTeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_near_team, parent, false);

        return new NearTeamHolder(view);
    }

    class NearTeamHolder extends RecyclerView.ViewHolder {
        TextView teamName, distance;
        CircleImageView image;
        View rootView;

        NearTeamHolder(View itemView) {
            super(itemView);

            teamName = itemView.findViewById(R.id.txt_team_name);
            distance = itemView.findViewById(R.id.txt_team_distance);
            image = itemView.findViewById(R.id.img_team);

            rootView = itemView;
        }
    }
}
