/*
 * Shows a list of teams in a RecyclerView, one row per Team with its name, address and round
 * image, and reports taps on the image to the caller's OnTeamClickListener. The adapter reads the
 * list passed to its constructor directly. Each holder binds its views through ButterKnife before
 * it attaches its click listener, since the image field is only set by that binding.
 */
package com.brinerio.gsem.tournament;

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

import java.util.ArrayList;

public class TournamentTeamListAdapter extends RecyclerView.Adapter<TournamentTeamListAdapter.MyViewHolder> {

    private ArrayList<Team> teams;
    private Context context;
    private OnTeamClickListener listener;

    public interface OnTeamClickListener {
        void onTeamSelected(int teamId);
    }

    public TournamentTeamListAdapter(Context context, ArrayList<Team> arrayList, OnTeamClickListener onTeamClickListener) {
        this.listener = onTeamClickListener;
        this.context = context;
        // Keeps the caller's list instance, so the row count and contents follow that list.
        this.teams = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Team gsemTeam = this.teams.get(i);
        myViewHolder.txtTeamName.setText(gsemTeam.getTeamName());
        // The admin label of the shared row layout is always hidden in this list.
        myViewHolder.adminText.setVisibility(View.GONE);
        myViewHolder.txtTeamAddress.setText(gsemTeam.getAddress());


        // Without an image URL no image load is started for the row.
        if (gsemTeam.getImageUrl() != null) {
            AppHelper.loadImageWithPlaceholder(this.context, myViewHolder.imgTeam, gsemTeam.getImageUrl(), R.drawable.no_team_image_icon_blue);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the parent so the row gets its layout params, with attach false because
        // RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_player_team, viewGroup, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView adminText;
        CircleImageView imgTeam;
        TextView txtTeamAddress;
        TextView txtTeamName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the image is clickable; the rest of the row gets no listener from this holder.
            this.imgTeam.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == this.imgTeam) {
                TournamentTeamListAdapter.this.listener.onTeamSelected((teams.get(getAdapterPosition())).getTeamId());
            }
        }
    }
}
